/*
 * Binds the views of SubSaleManagerActivity to its fields and routes taps on two layouts to its
 * methods. When the activity calls ButterKnife.inject(this), inject receives the activity as both
 * target and view source, and reset clears the same fields. Each lookup uses findRequiredView, so
 * a layout that lacks any of these ids fails during injection rather than at first use.
 */
package cn.jalmetia.wfenxiao.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.views.MenuDialog;
import cn.jalmetia.wfenxiao.views.RiseNumberTextView;

public class SubSaleManagerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SubSaleManagerActivity target, Object source) {
    View view;
    // The quoted description names the field or method being bound and appears only in the error
    // raised when the id cannot be found.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'titleBar'");
    target.titleBar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.sales_amount_month, "field 'salesAmountMonth'");
    target.salesAmountMonth = (RiseNumberTextView) view;
    view = finder.findRequiredView(source, R.id.sales_amount_total, "field 'salesAmountTotal'");
    target.salesAmountTotal = (RiseNumberTextView) view;
    view = finder.findRequiredView(source, R.id.subshops_month, "field 'subshopsMonth'");
    target.subshopsMonth = (RiseNumberTextView) view;
    view = finder.findRequiredView(source, R.id.subshops_count, "field 'subshopCount'");
    target.subshopCount = (RiseNumberTextView) view;
    view = finder.findRequiredView(source, R.id.menuDialog, "field 'menuDialog'");
    target.menuDialog = (MenuDialog) view;
    // Both layouts get debouncing listeners, so a burst of rapid taps reaches subshopRank or
    // gotoSubShopsDetail only once.
    view = finder.findRequiredView(source, R.id.sales_amount_month_layout, "method 'subshopRank'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.subshopRank();
        }
      });
    view = finder.findRequiredView(source, R.id.subshopTotalLayout, "method 'gotoSubShopsDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.gotoSubShopsDetail();
        }
      });
  }

  /**
   * Nulls the same six view fields that inject assigned.
   */
  public static void reset(SubSaleManagerActivity target) {
    target.titleBar = null;
    target.salesAmountMonth = null;
    target.salesAmountTotal = null;
    target.subshopsMonth = null;
    target.subshopCount = null;
    target.menuDialog = null;
  }
}

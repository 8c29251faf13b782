/*
 * Binds AccountActivity's toolbar, three commission number views and menu dialog to their layout
 * views. Taps on the withdrawn and available rows go to the activity's handlers. reset clears the
 * view fields again.
 */
package cn.jalmetia.wfenxiao.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalmetia.wfenxiao.R;

public class AccountActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final cn.jalmetia.wfenxiao.ui.AccountActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing, so every view
    // looked up here must exist in the source's layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'titleBar'");
    target.titleBar = (android.support.v7.widget.Toolbar) view;
    view = finder.findRequiredView(source, R.id.commission_available_total, "field 'availableTotalCommission'");
    target.availableTotalCommission = (cn.jalmetia.wfenxiao.views.RiseNumberTextView) view;
    view = finder.findRequiredView(source, R.id.commission_withdraw_total, "field 'withdrawTotalCommission'");
    target.withdrawTotalCommission = (cn.jalmetia.wfenxiao.views.RiseNumberTextView) view;
    view = finder.findRequiredView(source, R.id.commission_total, "field 'totalCommission'");
    target.totalCommission = (cn.jalmetia.wfenxiao.views.RiseNumberTextView) view;
    view = finder.findRequiredView(source, R.id.menuDialog, "field 'menuDialog'");
    target.menuDialog = (cn.jalmetia.wfenxiao.views.MenuDialog) view;
    view = finder.findRequiredView(source, R.id.withdrawLayout, "method 'withdrawLayout'");
    // The debouncing listener ignores repeat taps that arrive before the first one is handled, so
    // a quick double tap opens the next screen once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.withdrawLayout();
        }
      });
    view = finder.findRequiredView(source, R.id.availableLayout, "method 'availableLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.availableLayout();
        }
      });
  }
  /**
   * Only the field references are nulled; the click listeners set in inject stay attached to their
   * views.
   */
  public static void reset(cn.jalmetia.wfenxiao.ui.AccountActivity target) {
    target.titleBar = null;
    target.availableTotalCommission = null;
    target.withdrawTotalCommission = null;
    target.totalCommission = null;
    target.menuDialog = null;
  }
}

/*
 * Connects SaleQueryActivity's annotated fields and click methods to views in its layout;
 * ButterKnife.inject in the activity hands off to inject here. inject looks up each required id
 * and casts the toolbar and the two date pickers into fields. It also wraps the this-month,
 * last-month and query buttons in DebouncingOnClickListener so that each one calls the matching
 * activity method. reset clears only the three view fields; the click listeners stay on the views.
 */
package cn.jalmetia.wfenxiao.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.views.DatePicker;

public class SaleQueryActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SaleQueryActivity target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted text names the
    // member in that failure message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'titleBar'");
    target.titleBar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.startDate, "field 'startDate'");
    target.startDate = (DatePicker) view;
    view = finder.findRequiredView(source, R.id.endDate, "field 'endDate'");
    target.endDate = (DatePicker) view;
    view = finder.findRequiredView(source, R.id.thisMonth, "method 'thisMonth'");
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // starts one list screen rather than two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.thisMonth();
        }
      });
    view = finder.findRequiredView(source, R.id.lastMonth, "method 'lastMonth'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.lastMonth();
        }
      });
    view = finder.findRequiredView(source, R.id.query, "method 'query'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.query();
        }
      });
  }

  public static void reset(SaleQueryActivity target) {
    target.titleBar = null;
    target.startDate = null;
    target.endDate = null;
  }
}

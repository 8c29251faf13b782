/*
 * Wires three views of the detail screen to the activity's click handlers. inject looks up each
 * required view by id and sets a debouncing listener that calls clickOpenTuan, clickSpec or share
 * on the target. reset is empty because no view fields are assigned here.
 */
package cn.jalmetia.wfenxiao.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalmetia.wfenxiao.R;

public class TuanDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TuanDetailActivity target, Object source) {
    View view;
    // The description string names the bound method, so a missing view is reported against that
    // method.
    view = finder.findRequiredView(source, R.id.openTuan, "method 'clickOpenTuan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickOpenTuan();
        }
      });
    view = finder.findRequiredView(source, R.id.specLayout, "method 'clickSpec'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickSpec();
        }
      });
    view = finder.findRequiredView(source, R.id.share, "method 'share'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.share();
        }
      });
  }

  public static void reset(TuanDetailActivity target) {
  }
}

/*
 * Binds the gift order screen's clicks: viewswitcher calls selectAddress and commitOrder calls
 * commitOrder, each through a debouncing listener that ignores rapid repeat clicks.
 */
package cn.jalmetia.wfenxiao.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalmetia.wfenxiao.R;

public class GiftCommitActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GiftCommitActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewswitcher, "method 'selectAddress'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.selectAddress();
          }
        });
    view = finder.findRequiredView(source, R.id.commitOrder, "method 'commitOrder'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.commitOrder();
          }
        });
  }

  /**
   * Nothing is cleared here because only click listeners are bound, not fields.
   */
  public static void reset(GiftCommitActivity target) {
  }
}

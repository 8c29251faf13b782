/*
 * Wires three clicks on the order checkout screen to OrderCommitActivity: the address switcher
 * opens address selection, the commit button submits the order, and the discount row opens the
 * coupon picker. Each listener extends DebouncingOnClickListener, so rapid repeated taps are
 * collapsed.
 */
package cn.jalmetia.wfenxiao.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalmetia.wfenxiao.R;

public class OrderCommitActivity$$ViewInjector {
  /**
   * Each view is looked up with findRequiredView, which fails if the layout lacks that id. The
   * quoted method name is used only in that failure message.
   */
  public static void inject(ButterKnife.Finder finder, final OrderCommitActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewswitcher, "method 'selectAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectAddress();
        }
      });
    view = finder.findRequiredView(source, R.id.commitOrder, "method 'commitOrder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.commitOrder();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_youhui, "method 'getYouhui'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.getYouhui();
        }
      });
  }

  /**
   * No fields are bound here, so there is nothing to clear.
   */
  public static void reset(OrderCommitActivity target) {
  }
}

/*
 * Wires the two click targets of GiftDetailActivity. It finds the checkOut and share views in the
 * source and gives each a debouncing listener that calls the activity's checkOut() or share()
 * method. reset() has nothing to clear, because no view fields are bound.
 */
package cn.jalmetia.wfenxiao.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalmetia.wfenxiao.R;

public class GiftDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GiftDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkOut, "method 'checkOut'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.checkOut();
        }
      });
    view = finder.findRequiredView(source, R.id.share, "method 'share'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.share();
        }
      });
  }

  public static void reset(GiftDetailActivity target) {
  }
}

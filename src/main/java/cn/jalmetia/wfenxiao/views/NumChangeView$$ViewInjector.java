/*
 * Binds NumChangeView's minus and plus images, its number text and two spacers, and sends taps on
 * the number text to clickTvNum(); reset() clears all five references.
 */
package cn.jalmetia.wfenxiao.views;

import android.view.View;

import butterknife.ButterKnife;

import cn.jalmetia.wfenxiao.R;

public class NumChangeView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.jalmetia.wfenxiao.views.NumChangeView target, Object source) {
    View view;
    // minus and plus get no listeners here; NumChangeView.setClickEvent() attaches them, and the
    // constructor calls it only for the cart style.
    view = finder.findRequiredView(source, R.id.minus, "field 'minus'");
    target.minus = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'numText' and method 'clickTvNum'");
    target.numText = (android.widget.TextView) view;
    // The debouncing listener drops a repeat tap that arrives before the first one is handled.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.clickTvNum();
        }
      });
    view = finder.findRequiredView(source, R.id.plus, "field 'plus'");
    target.plus = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.space1, "field 'space1'");
    target.space1 = (android.widget.Space) view;
    view = finder.findRequiredView(source, R.id.space2, "field 'space2'");
    target.space2 = (android.widget.Space) view;
  }

  public static void reset(cn.jalmetia.wfenxiao.views.NumChangeView target) {
    target.minus = null;
    target.numText = null;
    target.plus = null;
    target.space1 = null;
    target.space2 = null;
  }
}

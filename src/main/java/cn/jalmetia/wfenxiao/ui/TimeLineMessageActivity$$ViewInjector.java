/*
 * Binds the toolbar and the look-product image of TimeLineMessageActivity to its fields, and
 * routes taps on that image to lookProduct, so one id serves as both a field and a click target.
 * reset nulls the two fields.
 */
package cn.jalmetia.wfenxiao.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalmetia.wfenxiao.R;

public class TimeLineMessageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TimeLineMessageActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.lookProduct, "field 'lookProductView' and method 'lookProduct'");
    target.lookProductView = (ImageView) view;
    // A debouncing listener lets only the first of several rapid taps open the product.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.lookProduct();
        }
      });
  }

  public static void reset(TimeLineMessageActivity target) {
    target.toolbar = null;
    target.lookProductView = null;
  }
}

/*
 * Binds PayActivity's toolbar and total-price text to the views with those ids in the given
 * source, failing with the quoted field name if either is missing; reset clears both fields.
 */
package cn.jalmetia.wfenxiao.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jalmetia.wfenxiao.R;

public class PayActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PayActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'titleBar'");
    target.titleBar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.totalPrice, "field 'totalPrice'");
    target.totalPrice = (TextView) view;

  }

  public static void reset(PayActivity target) {
    target.titleBar = null;
    target.totalPrice = null;

  }
}

/*
 * Binds AddAlipayActivity's toolbar and its name and account text fields to their layout views.
 * Debounced taps on the save button go to the activity's save method. reset nulls the three fields
 * but leaves the save listener attached.
 */
package cn.jalmetia.wfenxiao.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalmetia.wfenxiao.R;

public class AddAlipayActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final cn.jalmetia.wfenxiao.ui.AddAlipayActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'titleBar'");
    target.titleBar = (android.support.v7.widget.Toolbar) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.account, "field 'account'");
    target.account = (android.widget.EditText) view;
    // The missing-view message names the save method, because this view is bound only for its
    // click handler.
    view = finder.findRequiredView(source, R.id.save, "method 'save'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.save();
        }
      });
  }
  public static void reset(cn.jalmetia.wfenxiao.ui.AddAlipayActivity target) {
    target.titleBar = null;
    target.name = null;
    target.account = null;
  }
}

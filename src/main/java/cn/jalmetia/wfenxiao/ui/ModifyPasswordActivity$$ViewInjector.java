/*
 * Binds ModifyPasswordActivity's toolbar field and its submit handler to views found under source;
 * inject needs the layout to exist already, and reset clears the field again.
 */
package cn.jalmetia.wfenxiao.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalmetia.wfenxiao.R;

public class ModifyPasswordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.jalmetia.wfenxiao.ui.ModifyPasswordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'titleBar'");
    target.titleBar = (Toolbar) view;
    // The submit click is wrapped in a debouncing listener, so a burst of quick taps calls
    // setBtn_sure once rather than several times.
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'setBtn_sure'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setBtn_sure();
        }
      });
  }

  public static void reset(cn.jalmetia.wfenxiao.ui.ModifyPasswordActivity target) {
    target.titleBar = null;
  }
}

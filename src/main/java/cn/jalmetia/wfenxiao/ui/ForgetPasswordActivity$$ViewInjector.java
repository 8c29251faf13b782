/*
 * Looks up the required toolbar view in the source and stores it in the activity's titleBar field;
 * reset sets that field back to null.
 */
package cn.jalmetia.wfenxiao.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import cn.jalmetia.wfenxiao.R;

public class ForgetPasswordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ForgetPasswordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'titleBar'");
    target.titleBar = (Toolbar) view;
  }

  public static void reset(ForgetPasswordActivity target) {
    target.titleBar = null;
  }
}

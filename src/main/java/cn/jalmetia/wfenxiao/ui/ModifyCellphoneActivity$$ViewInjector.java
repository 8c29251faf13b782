/*
 * Butter Knife view binding for ModifyCellphoneActivity: inject finds the required R.id.toolbar
 * view in the source and stores it in titleBar as a Toolbar, and reset sets titleBar back to null.
 */
package cn.jalmetia.wfenxiao.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import cn.jalmetia.wfenxiao.R;

// Generated code from Butter Knife. Do not modify!
public class ModifyCellphoneActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ModifyCellphoneActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'titleBar'");
    target.titleBar = (Toolbar) view;
  }

  public static void reset(ModifyCellphoneActivity target) {
    target.titleBar = null;
  }
}

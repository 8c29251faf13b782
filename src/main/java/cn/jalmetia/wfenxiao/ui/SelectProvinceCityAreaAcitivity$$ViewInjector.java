/*
 * Binds the view found under R.id.toolbar in the given source to the activity's titleBar field as
 * a Toolbar, and reset clears that field again.
 */
package cn.jalmetia.wfenxiao.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import cn.jalmetia.wfenxiao.R;

public class SelectProvinceCityAreaAcitivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectProvinceCityAreaAcitivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'titleBar'");
    target.titleBar = (Toolbar) view;
  }

  public static void reset(SelectProvinceCityAreaAcitivity target) {
    target.titleBar = null;
  }
}

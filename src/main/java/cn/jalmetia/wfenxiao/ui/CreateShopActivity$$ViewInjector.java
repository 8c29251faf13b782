/*
 * ButterKnife view binding for CreateShopActivity: inject finds the required toolbar in the source
 * and stores it in titleBar, and reset clears that field.
 */
package cn.jalmetia.wfenxiao.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import cn.jalmetia.wfenxiao.R;

public class CreateShopActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CreateShopActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'titleBar'");
    target.titleBar = (Toolbar) view;
  }

  public static void reset(CreateShopActivity target) {
    target.titleBar = null;
  }
}

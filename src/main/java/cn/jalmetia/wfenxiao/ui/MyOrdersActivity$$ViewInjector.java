/*
 * Binds the three views of MyOrdersActivity that carry InjectView, looking each up by id in the
 * given source and casting it to the field's type. findRequiredView throws if an id is not found,
 * and the quoted field name goes into that error message. reset sets the same three fields back to
 * null.
 */
package cn.jalmetia.wfenxiao.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import cn.jalmetia.wfenxiao.R;

public class MyOrdersActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyOrdersActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'titleBar'");
    target.titleBar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = (ViewPager) view;
  }

  public static void reset(MyOrdersActivity target) {
    target.titleBar = null;
    target.tabLayout = null;
    target.vp = null;
  }
}

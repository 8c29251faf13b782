/*
 * Binds the toolbar, tab strip and pager of SubShopsActivity to its fields when the activity calls
 * ButterKnife.inject, and reset nulls the same three fields. Every id is required, so a layout
 * missing any of them fails during injection.
 */
package cn.jalmetia.wfenxiao.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import cn.jalmetia.wfenxiao.R;

public class SubShopsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SubShopsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'titleBar'");
    target.titleBar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = (ViewPager) view;
  }

  public static void reset(SubShopsActivity target) {
    target.titleBar = null;
    target.tabLayout = null;
    target.vp = null;
  }
}

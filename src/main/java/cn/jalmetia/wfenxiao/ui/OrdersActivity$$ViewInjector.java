/*
 * Binds OrdersActivity's toolbar, tab layout and view pager fields to the views with the matching
 * ids in the given source, and clears them again. inject must run after the layout is set, because
 * every lookup is required and the quoted field name describes a missing view; reset nulls the
 * three fields.
 */
package cn.jalmetia.wfenxiao.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import cn.jalmetia.wfenxiao.R;

public class OrdersActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrdersActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'titleBar'");
    target.titleBar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = (ViewPager) view;
  }

  public static void reset(OrdersActivity target) {
    target.titleBar = null;
    target.tabLayout = null;
    target.vp = null;
  }
}

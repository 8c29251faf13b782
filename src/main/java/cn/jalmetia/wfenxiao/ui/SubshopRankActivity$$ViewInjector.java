/*
 * Binds five views of SubshopRankActivity to its fields: the toolbar, tab strip, pager, a cover
 * view and the title text; reset nulls the same five. No clicks are wired here, because the
 * activity sets its own listeners on title and cover after injection.
 */
package cn.jalmetia.wfenxiao.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jalmetia.wfenxiao.R;

public class SubshopRankActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SubshopRankActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'titleBar'");
    target.titleBar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.cover, "field 'cover'");
    // cover is stored as a plain View with no cast.
    target.cover = view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
  }

  public static void reset(SubshopRankActivity target) {
    target.titleBar = null;
    target.tabLayout = null;
    target.vp = null;
    target.cover = null;
    target.title = null;
  }
}

/*
 * Binds PhotoActivity's pager container, ViewPagerFixed pager, index label and toolbar to the
 * views with the matching ids in the given source. Every lookup is required, so a missing id fails
 * with the quoted field name. reset nulls all four fields again, in the order they were set.
 */
package cn.jalmetia.wfenxiao.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.views.ViewPagerFixed;

public class PhotoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PhotoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.big_pager_layout, "field 'bigviewpagerLayout'");
    target.bigviewpagerLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.big_view_pager, "field 'bigviewpager'");
    target.bigviewpager = (ViewPagerFixed) view;
    view = finder.findRequiredView(source, R.id.big_view_pager_index, "field 'bigindexText'");
    target.bigindexText = (TextView) view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'titleBar'");
    target.titleBar = (Toolbar) view;
  }

  public static void reset(PhotoActivity target) {
    target.bigviewpagerLayout = null;
    target.bigviewpager = null;
    target.bigindexText = null;
    target.titleBar = null;
  }
}

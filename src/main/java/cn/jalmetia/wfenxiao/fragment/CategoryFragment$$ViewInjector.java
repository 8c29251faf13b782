/*
 * Binds CategoryFragment's three view fields to views found by id in the given source, and reset
 * clears them again. findRequiredView fails with the quoted field description when an id is
 * absent, so the layout must contain list, emptyView and swipe_container.
 */
package cn.jalmetia.wfenxiao.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.views.EmptyDatePage;
import cn.jalmetia.wfenxiao.views.PullToRefreshLayout;

public class CategoryFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.jalmetia.wfenxiao.fragment.CategoryFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = (ListView) view;
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyDatePage'");
    target.emptyDatePage = (EmptyDatePage) view;
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (PullToRefreshLayout) view;
  }

  /**
   * Nulls each bound field so the fragment no longer references these views.
   */
  public static void reset(cn.jalmetia.wfenxiao.fragment.CategoryFragment target) {
    target.listView = null;
    target.emptyDatePage = null;
    target.swipeRefreshLayout = null;
  }
}

/*
 * Binds ShopDetailProductFragment's three views by id. inject finds each required view in source
 * and casts it into the matching package-visible field, and reset sets those same fields back to
 * null.
 */
package cn.jalmetia.wfenxiao.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.views.EmptyDatePage;
import cn.jalmetia.wfenxiao.views.LoadMoreListView;
import cn.jalmetia.wfenxiao.views.PullToRefreshLayout;

public class ShopDetailProductFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.jalmetia.wfenxiao.fragment.ShopDetailProductFragment target, Object source) {
    View view;
    // The description string names the field in the error ButterKnife raises when the id is not
    // found.
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = (LoadMoreListView) view;
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyDatePage'");
    target.emptyDatePage = (EmptyDatePage) view;
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (PullToRefreshLayout) view;
  }

  public static void reset(cn.jalmetia.wfenxiao.fragment.ShopDetailProductFragment target) {
    target.listView = null;
    target.emptyDatePage = null;
    target.swipeRefreshLayout = null;
  }
}

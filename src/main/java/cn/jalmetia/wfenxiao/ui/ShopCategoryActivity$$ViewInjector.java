/*
 * Looks up the required views with ids searchView and ptrWebView in the source, casts them to
 * SearchView and PtrWebViewWithProgressBar, and stores them in the activity's fields. reset sets
 * both fields back to null.
 */
package cn.jalmetia.wfenxiao.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.views.PtrWebViewWithProgressBar;
import cn.jalmetia.wfenxiao.views.SearchView;

public class ShopCategoryActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShopCategoryActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.searchView, "field 'searchView'");
    target.searchView = (SearchView) view;
    view = finder.findRequiredView(source, R.id.ptrWebView, "field 'ptrWebView'");
    target.ptrWebView = (PtrWebViewWithProgressBar) view;
  }

  public static void reset(ShopCategoryActivity target) {
    target.searchView = null;
    target.ptrWebView = null;
  }
}

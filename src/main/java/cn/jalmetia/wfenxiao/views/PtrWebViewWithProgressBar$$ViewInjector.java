/*
 * Binds the webView, progressBar and swipeContainer fields of a PtrWebViewWithProgressBar to views
 * looked up by id in source, and reset sets all three back to null.
 */
package cn.jalmetia.wfenxiao.views;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import cn.jalmetia.wfenxiao.R;

public class PtrWebViewWithProgressBar$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PtrWebViewWithProgressBar target, Object source) {
    View view;
    // findRequiredView fails with an error quoting this field description if the id is absent, so
    // all three views must exist in the layout.
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = (WebView) view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = (PullToRefreshLayout) view;
  }

  public static void reset(PtrWebViewWithProgressBar target) {
    target.webView = null;
    target.progressBar = null;
    target.swipeContainer = null;
  }
}

/*
 * Wires a ShopProductListActivity's five view fields and its search-layout click handler to views
 * found in the given source, and clears those fields again in reset. ButterKnife calls inject
 * after the layout is set, and each lookup must succeed or the binding fails.
 */
package cn.jalmetia.wfenxiao.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.views.CustomViewSwitcher;
import cn.jalmetia.wfenxiao.views.PtrWebViewWithProgressBar;

public class ShopProductListActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final cn.jalmetia.wfenxiao.ui.ShopProductListActivity target, Object source) {
        View view;
        // findRequiredView throws if the id is absent, and the quoted description names the field
        // in that error, so any layout used with this activity must contain all six ids.
        view = finder.findRequiredView(source, R.id.customSwitcher, "field 'viewSwitcher'");
        target.viewSwitcher = (CustomViewSwitcher) view;
        view = finder.findRequiredView(source, R.id.searchEdit, "field 'searchText'");
        target.searchText = (TextView) view;
        view = finder.findRequiredView(source, R.id.toolbarbar, "field 'toolbarbar'");
        target.toolbarbar = (Toolbar) view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) view;
        view = finder.findRequiredView(source, R.id.ptrWebView, "field 'ptrWebView'");
        target.ptrWebView = (PtrWebViewWithProgressBar) view;
        view = finder.findRequiredView(source, R.id.searchLayout, "method 'clickSearchLayout'");
        // DebouncingOnClickListener drops rapid repeat clicks before doClick runs, so one tap
        // triggers clickSearchLayout once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.clickSearchLayout();
                    }
                });
    }

    /**
     * Only the five view fields are nulled; the click listener set in inject is not removed here.
     */
    public static void reset(cn.jalmetia.wfenxiao.ui.ShopProductListActivity target) {
        target.viewSwitcher = null;
        target.searchText = null;
        target.toolbarbar = null;
        target.toolbar = null;
        target.ptrWebView = null;
    }
}

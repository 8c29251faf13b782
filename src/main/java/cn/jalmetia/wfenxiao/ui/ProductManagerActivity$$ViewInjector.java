/*
 * Binds ProductManagerActivity's views and click handlers through ButterKnife's Finder, and clears
 * the bound fields again. inject looks up each required view by id and casts it into the matching
 * field on the target. It wires the search and category layouts to clickSearch and clickCategory
 * through debouncing listeners. reset nulls the five view fields but leaves the click listeners on
 * the views.
 */
package cn.jalmetia.wfenxiao.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalmetia.wfenxiao.R;

public class ProductManagerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.jalmetia.wfenxiao.ui.ProductManagerActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source; the quoted text names the
    // field or method in that error.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.viewswitcher, "field 'viewSwitcher'");
    target.viewSwitcher = (ViewSwitcher) view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.searchEdit, "field 'searchEdit'");
    target.searchEdit = (TextView) view;
    // The layout is only given a listener and is stored in no field, so reset has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.searchLayout, "method 'clickSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickSearch();
        }
      });
    view = finder.findRequiredView(source, R.id.categoryLayout, "method 'clickCategory'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickCategory();
        }
      });
  }

  public static void reset(cn.jalmetia.wfenxiao.ui.ProductManagerActivity target) {
    target.toolbar = null;
    target.tabLayout = null;
    target.viewSwitcher = null;
    target.viewPager = null;
    target.searchEdit = null;
  }
}

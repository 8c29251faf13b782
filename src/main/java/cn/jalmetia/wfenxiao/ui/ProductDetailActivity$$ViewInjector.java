/*
 * Wires seven click targets in the product detail layout to methods on ProductDetailActivity. The
 * static inject method looks up each view by id in the given source and attaches a listener that
 * calls the matching target method. Activity fields are looked up but none are assigned, and no
 * views are stored, so reset has nothing to clear. ButterKnife.inject(this) in the activity's
 * onCreate reaches this class.
 */
package cn.jalmetia.wfenxiao.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalmetia.wfenxiao.R;

// Generated code from Butter Knife. Do not modify!
public class ProductDetailActivity$$ViewInjector {
  /**
   * Each lookup is required, so a layout missing any of these ids fails here; the quoted method
   * name is passed along for the library's error message.
   */
  public static void inject(ButterKnife.Finder finder, final ProductDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cart, "method 'gotoShoppingCart'");
    // DebouncingOnClickListener drops repeated taps that come in too quickly, so a double tap
    // starts at most one activity or request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.gotoShoppingCart();
        }
      });
    view = finder.findRequiredView(source, R.id.shop, "method 'gotoShopIndex'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.gotoShopIndex();
        }
      });
    view = finder.findRequiredView(source, R.id.checkOut, "method 'checkOut'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.checkOut();
        }
      });
    view = finder.findRequiredView(source, R.id.addShopCart, "method 'addShopCart'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.addShopCart();
        }
      });
    view = finder.findRequiredView(source, R.id.specLayout, "method 'clickSpec'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickSpec();
        }
      });
    view = finder.findRequiredView(source, R.id.couponLayout, "method 'clickCouponLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickCouponLayout();
        }
      });
    view = finder.findRequiredView(source, R.id.share, "method 'share'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.share();
        }
      });
  }

  /**
   * Empty because inject keeps no view references on the target that would need releasing.
   */
  public static void reset(ProductDetailActivity target) {
  }
}

/*
 * Binds the views of a SelectSpecDialog's layout to its fields and wires four buttons to its click
 * methods, looking each id up in the source view through ButterKnife's Finder. inject must run
 * after the layout is inflated and before any bound field is read. reset clears the nine view
 * fields again.
 */
package cn.jalmetia.wfenxiao.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalmetia.wfenxiao.R;

public class SelectSpecDialog$$ViewInjector {
  /**
   * Every lookup is required: ButterKnife throws if an id is absent from source, and the quoted
   * field or method name appears in that error.
   */
  public static void inject(ButterKnife.Finder finder, final cn.jalmetia.wfenxiao.views.SelectSpecDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'productIcon'");
    target.productIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_product_spec_info, "field 'productSpecInfo'");
    target.productSpecInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_product_inventory, "field 'productInventory'");
    target.productInventory = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_product_price, "field 'productPrice'");
    target.productPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.specLayout, "field 'specLayout'");
    target.specLayout = (SpecLayout) view;
    view = finder.findRequiredView(source, R.id.numchange, "field 'numChangeView'");
    target.numChangeView = (NumChangeView) view;
    view = finder.findRequiredView(source, R.id.btnSwitcher, "field 'btnSwitcher'");
    target.btnSwitcher = (CustomViewSwitcher) view;
    view = finder.findRequiredView(source, R.id.specLine, "field 'specLine'");
    target.specLine = view;
    // Same as the steps above, written in one statement without going through the shared view
    // variable.
    target.invalidButton = (Button) finder.findRequiredView(source, R.id.invalid_desc, "field 'invalidButton'");
    view = finder.findRequiredView(source, R.id.bt_ok, "method 'clickDone'");
    // DebouncingOnClickListener ignores a repeat tap that arrives before the previous tap has been
    // handled, so a double tap on bt_ok runs clickDone once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickDone();
        }
      });
    view = finder.findRequiredView(source, R.id.addShopCart, "method 'clickAddCart'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickAddCart();
        }
      });
    view = finder.findRequiredView(source, R.id.checkOut, "method 'clickBuyNow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickBuyNow();
        }
      });
    view = finder.findRequiredView(source, R.id.bt_open_tuan, "method 'clickOpenTuan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickOpenTuan();
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay attached to
   * their views.
   */
  public static void reset(cn.jalmetia.wfenxiao.views.SelectSpecDialog target) {
    target.productIcon = null;
    target.productSpecInfo = null;
    target.productInventory = null;
    target.productPrice = null;
    target.specLayout = null;
    target.numChangeView = null;
    target.btnSwitcher = null;
    target.specLine = null;
    target.invalidButton = null;
  }
}

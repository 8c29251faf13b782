/*
 * Binds EmptyDatePage's image and text fields from its inflated layout, throwing if either id is
 * missing; reset() clears both references.
 */
package cn.jalmetia.wfenxiao.views;

import android.view.View;

import butterknife.ButterKnife;

import cn.jalmetia.wfenxiao.R;

public class EmptyDatePage$$ViewInjector {
  /**
   * ButterKnife.inject(this, localView) in EmptyDatePage leads here, with the inflated view as
   * source.
   */
  public static void inject(ButterKnife.Finder finder, final cn.jalmetia.wfenxiao.views.EmptyDatePage target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.emptyImage, "field 'emptyImg'");
    target.emptyImg = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.emptyText, "field 'emptyText'");
    target.emptyText = (android.widget.TextView) view;
  }

  public static void reset(cn.jalmetia.wfenxiao.views.EmptyDatePage target) {
    target.emptyImg = null;
    target.emptyText = null;
  }
}

/*
 * Wires the photo-source dialog's three buttons (camera, gallery and cancel) to their target
 * methods. No view is kept in a field, so reset has nothing to clear.
 */
package cn.jalmetia.wfenxiao.views;

import android.view.View;

import butterknife.ButterKnife;

import cn.jalmetia.wfenxiao.R;

public class SelectPicDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.jalmetia.wfenxiao.views.SelectPicDialog target, Object source) {
    View view;
    // Each lookup throws if the id is absent from the source. Each listener holds the final
    // target, so it calls back into that same dialog instance.
    view = finder.findRequiredView(source, R.id.btn_camare, "method 'selectPicFromCameral'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.selectPicFromCameral();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_pic, "method 'selectPicFromGallery'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.selectPicFromGallery();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'cancelDialog'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.cancelDialog();
        }
      });
  }

  public static void reset(cn.jalmetia.wfenxiao.views.SelectPicDialog target) {
  }
}

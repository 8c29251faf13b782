/*
 * Binds EditViewDialog's four view fields from the dialog's inflated layout and sends taps on the
 * OK and cancel buttons to the dialog's ok() and cancle(); reset() clears the field references
 * again.
 */
package cn.jalmetia.wfenxiao.views;

import android.view.View;

import butterknife.ButterKnife;

import cn.jalmetia.wfenxiao.R;

public class EditViewDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.jalmetia.wfenxiao.views.EditViewDialog target, Object source) {
    View view;
    // findRequiredView throws an exception that names the quoted field when the id is missing, so
    // the dialog layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.button_ok, "field 'okBtn' and method 'ok'");
    target.okBtn = (android.widget.TextView) view;
    // The debouncing listener drops a repeat tap that arrives before the first one is handled, so
    // a double tap does not run ok() twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.ok();
        }
      });
    view = finder.findRequiredView(source, R.id.button_cancel, "field 'cancleBtn' and method 'cancle'");
    target.cancleBtn = (android.widget.TextView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.cancle();
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'titleTextView'");
    target.titleTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.edit, "field 'editText'");
    target.editText = (android.widget.EditText) view;
  }

  /**
   * Only the fields are cleared; the click listeners set by inject stay on the views.
   */
  public static void reset(cn.jalmetia.wfenxiao.views.EditViewDialog target) {
    target.okBtn = null;
    target.cancleBtn = null;
    target.titleTextView = null;
    target.editText = null;
  }
}

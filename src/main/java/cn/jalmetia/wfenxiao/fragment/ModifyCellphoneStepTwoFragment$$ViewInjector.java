/*
 * Wires a ModifyCellphoneStepTwoFragment to its inflated views. inject looks up the two text
 * fields and the verify button inside source, stores them in the fragment's fields, and attaches
 * debounced click listeners that call getVerifyCode and submit. reset nulls the stored views
 * again.
 */
package cn.jalmetia.wfenxiao.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalmetia.wfenxiao.R;

public class ModifyCellphoneStepTwoFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.jalmetia.wfenxiao.fragment.ModifyCellphoneStepTwoFragment target, Object source) {
    View view;
    // The description string names the field in the error raised when the id is missing from
    // source.
    view = finder.findRequiredView(source, R.id.text_current_cellphone, "field 'currentCellphone'");
    target.currentCellphone = (EditText) view;
    view = finder.findRequiredView(source, R.id.text_verify, "field 'verifyCode'");
    target.verifyCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_get_verify, "field 'btnGetVerify' and method 'getVerifyCode'");
    target.btnGetVerify = (TextView) view;
    // DebouncingOnClickListener drops a click that arrives right after one it already handled, so
    // a quick double tap runs getVerifyCode once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.getVerifyCode();
        }
      });
    // btn_sure is bound only to a method, so no field holds it and reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.btn_sure, "method 'submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.submit();
        }
      });
  }

  public static void reset(cn.jalmetia.wfenxiao.fragment.ModifyCellphoneStepTwoFragment target) {
    target.currentCellphone = null;
    target.verifyCode = null;
    target.btnGetVerify = null;
  }
}

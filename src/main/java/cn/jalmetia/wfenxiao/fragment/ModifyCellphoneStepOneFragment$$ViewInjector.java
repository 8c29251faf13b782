/*
 * Binds ModifyCellphoneStepOneFragment's views. inject finds each required view by id in source,
 * stores the current-cellphone and code EditTexts and the get-code TextView on the target, and
 * sets debouncing click listeners that call getVerifyCode and submit. reset clears the three
 * fields.
 */
package cn.jalmetia.wfenxiao.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalmetia.wfenxiao.R;

public class ModifyCellphoneStepOneFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.jalmetia.wfenxiao.fragment.ModifyCellphoneStepOneFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_current_cellphone, "field 'currentCellphone'");
    // The current cellphone view is cast to EditText here, matching this fragment's field type,
    // whereas the password-reset binder uses TextView.
    target.currentCellphone = (EditText) view;
    view = finder.findRequiredView(source, R.id.text_verify, "field 'verifyCode'");
    target.verifyCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_get_verify, "field 'btnGetVerify' and method 'getVerifyCode'");
    target.btnGetVerify = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.getVerifyCode();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_sure, "method 'submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.submit();
        }
      });
  }
  public static void reset(cn.jalmetia.wfenxiao.fragment.ModifyCellphoneStepOneFragment target) {
    target.currentCellphone = null;
    target.verifyCode = null;
    target.btnGetVerify = null;
  }
}

/*
 * Binds ForgetPasswordOneFragment's phone, captcha image and code fields by id and attaches
 * debounced click handlers. A tap on the captcha image calls regetVerify, and btn_sure calls
 * setBtn_sure. btn_sure is looked up only to attach its listener, so it has no field and reset
 * leaves it alone.
 */
package cn.jalmetia.wfenxiao.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalmetia.wfenxiao.R;

public class ForgetPasswordOneFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.jalmetia.wfenxiao.fragment.ForgetPasswordOneFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_phone, "field 'text_phone'");
    target.text_phone = (EditText) view;
    // The description names both the field and the method, so a missing image_code is reported for
    // both.
    view = finder.findRequiredView(source, R.id.image_code, "field 'image_code' and method 'regetVerify'");
    target.image_code = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.regetVerify();
        }
      });
    view = finder.findRequiredView(source, R.id.text_verify, "field 'text_verify'");
    target.text_verify = (EditText) view;
    // Required even without a field, so the layout must contain btn_sure.
    view = finder.findRequiredView(source, R.id.btn_sure, "method 'setBtn_sure'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.setBtn_sure();
        }
      });
  }

  /**
   * Only the three fields are cleared; both click listeners stay attached.
   */
  public static void reset(cn.jalmetia.wfenxiao.fragment.ForgetPasswordOneFragment target) {
    target.text_phone = null;
    target.image_code = null;
    target.text_verify = null;
  }
}

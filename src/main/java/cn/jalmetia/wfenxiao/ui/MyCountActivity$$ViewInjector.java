/*
 * Connects MyCountActivity's toolbar field and five clickable views to the activity's handler
 * methods, looking up each view under source. Every lookup is required, so a layout missing any of
 * these ids makes inject fail instead of leaving a handler unbound.
 */
package cn.jalmetia.wfenxiao.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalmetia.wfenxiao.R;

public class MyCountActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.jalmetia.wfenxiao.ui.MyCountActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'titleBar'");
    target.titleBar = (Toolbar) view;
    // Each handler is wrapped in a debouncing listener, so a quick double tap on quit or on a
    // navigation row starts the action once rather than twice.
    view = finder.findRequiredView(source, R.id.btn_quit, "method 'setBtn_quit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setBtn_quit();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_password, "method 'setChangePassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setChangePassword();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_cellphone, "method 'setChangeCellphone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setChangeCellphone();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_user_info, "method 'setLayoutUserInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setLayoutUserInfo();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_nickName, "method 'modifyNickName'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.modifyNickName();
        }
      });
  }

  /**
   * Only the toolbar field is cleared; the click listeners stay attached to their views and still
   * reference target.
   */
  public static void reset(cn.jalmetia.wfenxiao.ui.MyCountActivity target) {
    target.titleBar = null;
  }
}

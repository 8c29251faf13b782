/*
 * Binds the coupon ListView of a SelectUserCouponDialog and wires its cancel and confirm buttons
 * to selectBtnCancel and selectBtnSure. reset clears only the list field, and the button listeners
 * stay attached.
 */
package cn.jalmetia.wfenxiao.views;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalmetia.wfenxiao.R;

public class SelectUserCouponDialog$$ViewInjector {
  /**
   * Each lookup is required, so a missing id throws, naming the quoted field or method.
   */
  public static void inject(ButterKnife.Finder finder, final cn.jalmetia.wfenxiao.views.SelectUserCouponDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'selecListView'");
    target.selecListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'selectBtnCancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectBtnCancel();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_sure, "method 'selectBtnSure'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectBtnSure();
        }
      });
  }

  public static void reset(cn.jalmetia.wfenxiao.views.SelectUserCouponDialog target) {
    target.selecListView = null;
  }
}

/*
 * Binds CompleteShopFragment's title, finish and img_tip fields to views found by id in the
 * source, and sends clicks on button_finish to cancleClick. DebouncingOnClickListener drops clicks
 * that follow each other too quickly, so a double tap does not finish the activity twice.
 */
package cn.jalmetia.wfenxiao.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalmetia.wfenxiao.R;

public class CompleteShopFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.jalmetia.wfenxiao.fragment.CompleteShopFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.button_finish, "field 'finish' and method 'cancleClick'");
    target.finish = (TextView) view;
    // The listener holds the final target, so the click calls cancleClick on the same fragment
    // that was bound.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.cancleClick();
        }
      });
    view = finder.findRequiredView(source, R.id.img_tip, "field 'img_tip'");
    target.img_tip = (ImageView) view;
  }

  /**
   * Only the fields are cleared; the click listener stays on the button.
   */
  public static void reset(cn.jalmetia.wfenxiao.fragment.CompleteShopFragment target) {
    target.title = null;
    target.finish = null;
    target.img_tip = null;
  }
}

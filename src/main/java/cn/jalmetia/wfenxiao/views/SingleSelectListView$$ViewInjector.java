/*
 * Binds the inner layout of a SingleSelectListView and makes a tap on its title call clickTitle.
 * reset clears only the layout field.
 */
package cn.jalmetia.wfenxiao.views;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalmetia.wfenxiao.R;

public class SingleSelectListView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.jalmetia.wfenxiao.views.SingleSelectListView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = (LinearLayout) view;
    // The title view has no field; only its click is bound.
    view = finder.findRequiredView(source, R.id.title, "method 'clickTitle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickTitle();
        }
      });
  }

  public static void reset(cn.jalmetia.wfenxiao.views.SingleSelectListView target) {
    target.layout = null;
  }
}

/*
 * Binds MenuDialog's refresh label and progress bar from its layout and makes a tap anywhere on
 * the MenuDialog itself call clickRefresh().
 */
package cn.jalmetia.wfenxiao.views;

import android.view.View;

import butterknife.ButterKnife;

import cn.jalmetia.wfenxiao.R;

public class MenuDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.jalmetia.wfenxiao.views.MenuDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'refreshView'");
    target.refreshView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = (android.widget.ProgressBar) view;
    // The bare @OnClick carries no id, so the listener goes on the target view rather than on a
    // child, and the label and progress bar share one tap area.
    view = target;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.clickRefresh();
        }
      });
  }

  public static void reset(cn.jalmetia.wfenxiao.views.MenuDialog target) {
    target.refreshView = null;
    target.progressBar = null;
  }
}

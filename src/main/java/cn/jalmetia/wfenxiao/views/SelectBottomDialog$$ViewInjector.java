/*
 * Connects the bottom dialog's views to its target. Each of the three option buttons is stored in
 * a TextView field and wired to its select method, and the cancel button only calls cancelDialog.
 * reset nulls the three fields and leaves the listeners attached.
 */
package cn.jalmetia.wfenxiao.views;

import android.view.View;

import butterknife.ButterKnife;

import cn.jalmetia.wfenxiao.R;

public class SelectBottomDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.jalmetia.wfenxiao.views.SelectBottomDialog target, Object source) {
    View view;
    // One looked-up view serves both the field and the listener, so btn_first must be a TextView
    // or a subclass of it in the layout for the cast to succeed.
    view = finder.findRequiredView(source, R.id.btn_first, "field 'first' and method 'selectFirst'");
    target.first = (android.widget.TextView) view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before it calls doClick.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.selectFirst();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_second, "field 'second' and method 'selectSecond'");
    target.second = (android.widget.TextView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.selectSecond();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_third, "field 'third' and method 'selectThird'");
    target.third = (android.widget.TextView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.selectThird();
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

  public static void reset(cn.jalmetia.wfenxiao.views.SelectBottomDialog target) {
    target.first = null;
    target.second = null;
    target.third = null;
  }
}

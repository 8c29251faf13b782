/*
 * Binds SelectBankActivity's toolbar and list view fields to their layout views when
 * ButterKnife.inject runs, and throws if either id is missing; reset sets both fields back to
 * null.
 */
package cn.jalmetia.wfenxiao.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.jalmetia.wfenxiao.R;

public class SelectBankActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectBankActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'titleBar'");
    target.titleBar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) view;
  }

  public static void reset(SelectBankActivity target) {
    target.titleBar = null;
    target.listView = null;
  }
}

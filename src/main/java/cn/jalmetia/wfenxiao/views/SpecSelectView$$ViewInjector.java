/*
 * Binds SpecSelectView's name label and flow layout to views looked up by id in the given source,
 * and clears them again on reset.
 */
package cn.jalmetia.wfenxiao.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jalmetia.wfenxiao.R;

public class SpecSelectView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.jalmetia.wfenxiao.views.SpecSelectView target, Object source) {
    View view;
    // findRequiredView reports a missing view using the given field description rather than
    // returning null.
    view = finder.findRequiredView(source, R.id.tv_spec_key, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.spec_flow_layout, "field 'flowLayoutView'");
    target.flowLayoutView = (FlowLayoutView) view;
  }

  public static void reset(cn.jalmetia.wfenxiao.views.SpecSelectView target) {
    target.name = null;
    target.flowLayoutView = null;
  }
}

package cn.jalmetia.wfenxiao.wxapi;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jalmetia.wfenxiao.R;

public class WXPayEntryActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.jalmetia.wfenxiao.wxapi.WXPayEntryActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'textView'");
    target.textView = (TextView) view;
  }

  public static void reset(cn.jalmetia.wfenxiao.wxapi.WXPayEntryActivity target) {
    target.textView = null;
  }
}

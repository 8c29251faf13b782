/*
 * Attaches the screen's three click handlers, one each for the address switcher, the discount row
 * and the submit button. Each view is looked up as required, and each debounced listener forwards
 * the tap to the matching method on the target activity.
 */
package cn.jalmetia.wfenxiao.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jalmetia.wfenxiao.R;

public class OpenTuanPayActivity$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final cn.jalmetia.wfenxiao.ui.OpenTuanPayActivity target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.viewswitcher, "method 'selectAddress'");
			view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override public void doClick(
						View p0
					) {
							target.selectAddress();
					}
				});
		view = finder.findRequiredView(source, R.id.layout_youhui, "method 'getYouhui'");
			view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override public void doClick(
						View p0
					) {
							target.getYouhui();
					}
				});
		view = finder.findRequiredView(source, R.id.commitOrder, "method 'commitOrder'");
			view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override public void doClick(
						View p0
					) {
							target.commitOrder();
					}
				});
	}

	/**
	 * Nothing is bound to fields, so there is nothing to clear here.
	 */
	public static void reset(cn.jalmetia.wfenxiao.ui.OpenTuanPayActivity target) {
	}
}

/*
 * Binds the amount-picker dialog's views. inject looks up the grid and the two buttons in the
 * given source, stores the grid in the target's selectGridView field and sends each button's
 * clicks to a target method. reset clears that field again. findRequiredView fails when an id is
 * absent, so the dialog's layout must contain all three ids.
 */
package cn.jalmetia.wfenxiao.views;

import android.view.View;

import butterknife.ButterKnife;

import cn.jalmetia.wfenxiao.R;

public class SelectApplyMoneyDialog$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final cn.jalmetia.wfenxiao.views.SelectApplyMoneyDialog target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.gridView, "field 'selectGridView'");
        target.selectGridView = (android.widget.GridView) view;
        // This button view is not stored in any field. Only its click listener keeps the target,
        // which is declared final so the anonymous listener can capture it.
        view = finder.findRequiredView(source, R.id.btn_cancel, "method 'selectBtnCancel'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.selectBtnCancel();
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_sure, "method 'selectBtnSure'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.selectBtnSure();
                    }
                });

    }

    public static void reset(cn.jalmetia.wfenxiao.views.SelectApplyMoneyDialog target) {
        target.selectGridView = null;
    }
}

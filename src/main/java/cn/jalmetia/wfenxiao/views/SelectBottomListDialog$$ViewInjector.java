/*
 * Binds the list dialog's views. inject stores the ListView in the target's ls field and sends
 * cancel-button clicks to cancelDialog. reset nulls ls and leaves the cancel listener attached.
 */
package cn.jalmetia.wfenxiao.views;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.jalmetia.wfenxiao.R;

public class SelectBottomListDialog$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final cn.jalmetia.wfenxiao.views.SelectBottomListDialog target, Object source) {
        View view;
        // findRequiredView throws when the source has no view with this id, so the layout must
        // define both list and btn_cancel.
        view = finder.findRequiredView(source, R.id.list, "field 'ls'");
        target.ls = (ListView) view;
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
    public static void reset(cn.jalmetia.wfenxiao.views.SelectBottomListDialog target) {
        target.ls = null;
    }
}

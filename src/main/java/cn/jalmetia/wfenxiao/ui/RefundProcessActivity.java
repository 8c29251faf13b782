/*
 * Shows the processing history of one refund as a pull-to-refresh list. The refund id comes from
 * the intent, and an `ActivityRefundProcessVM` bound to the layout loads the data as soon as the
 * screen is built.
 */
package cn.jalmetia.wfenxiao.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ActivityRefundProcessBinding;
import cn.jalmetia.wfenxiao.viewmodels.ActivityRefundProcessVM;

public class RefundProcessActivity extends BaseActivity {
    ActivityRefundProcessBinding binding;
    ActivityRefundProcessVM model;
    int refundId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_refund_process);
        binding.titleBar.toolbar.setTitle(getString(R.string.refundProcess));
        setSupportActionBar(binding.titleBar.toolbar);
        binding.titleBar.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        binding.titleBar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Tells the pull-to-refresh container which child list it wraps, so pull gestures reach
        // that list.
        binding.ptrLayout.setInnerView(binding.listView);
        // A missing "refundId" extra yields 0, which is passed on to the view model unchanged.
        refundId=getIntent().getIntExtra("refundId",0);
        model = new ActivityRefundProcessVM(getApp(),refundId);
        binding.setModel(model);
        model.getDate();

    }


}

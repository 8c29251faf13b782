/*
 * Shows the logistics of one order. It reads orderId from the intent (0 if absent), binds
 * LogisticsViewModel with this activity as its listener, sets the title and back button, and then
 * asks the model to load. The model reaches the activity back through getContext and
 * setViewSwitcher.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ActivityLogisticsBinding;
import cn.jalmetia.wfenxiao.viewmodels.LogisticsViewModel;

public class LogisticsActivity extends BaseActivity implements LogisticsViewModel.LogisticsListenner {
    ActivityLogisticsBinding binding;
    private int orderId;
    LogisticsViewModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_logistics);
        orderId = getIntent().getIntExtra("orderId", 0);
        model = new LogisticsViewModel(this, orderId);
        binding.setModel(model);
        binding.titleBar.toolbar.setTitle("物流信息");
        setSupportActionBar(binding.titleBar.toolbar);
        binding.titleBar.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        binding.titleBar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        model.getLogisticsByOrder();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setViewSwitcher(int position) {
        binding.switcher.setDisplayedChild(position);
    }
}

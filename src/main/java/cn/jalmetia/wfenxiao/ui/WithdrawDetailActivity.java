/*
 * Shows one withdrawal taken from the serializable "withdraw" extra. The data-binding layout reads
 * the fields from the Withdraw object, and the total is set as text from its amount text.
 */
package cn.jalmetia.wfenxiao.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.WithdrawDetailBinding;
import cn.jalmetia.wfenxiao.models.Withdraw;

/**
 * One withdrawal (the "withdraw" extra): amount, state, code, time and payout account; the reason
 * shows when it failed.
 */
public class WithdrawDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil.setContentView inflates the layout, makes it the content view and
        // returns the generated binding. The toolbar is reached through the binding of the
        // included title bar.
        WithdrawDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw_detail);
        binding.titileBar.toolbar.setTitle(R.string.title_withdraw_detail);
        setSupportActionBar(binding.titileBar.toolbar);
        binding.titileBar.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        binding.titileBar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        Withdraw withdraw = (Withdraw) getIntent().getSerializableExtra("withdraw");
        binding.setWithdraw(withdraw);
        binding.withdrawTotal.setText(withdraw.getAmountText());
    }
}

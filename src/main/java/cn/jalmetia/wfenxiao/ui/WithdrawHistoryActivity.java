/*
 * Lists a shop's withdrawals through WithdrawHistoryViewModel. The activity binds the model to the
 * layout, links the list's load-more callback to model.loadMoreHistory, then asks the model for
 * the first page for the shop named in the intent.
 */
package cn.jalmetia.wfenxiao.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ActivityWithdrawHistoryBinding;
import cn.jalmetia.wfenxiao.viewmodels.WithdrawHistoryViewModel;
import cn.jalmetia.wfenxiao.views.BaseRecyclerView;

/**
 * A shop's withdrawals (extra "shopId"), newest pages loaded as the list is scrolled, under the
 * total already withdrawn (extra "withdrawTotal"). A row opens its detail.
 */
public class WithdrawHistoryActivity extends BaseActivity {

    /**
     * Kept in a field because the load-more listener made in onCreate calls it later, each time
     * the list wants another page.
     */
    private WithdrawHistoryViewModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWithdrawHistoryBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw_history);
        binding.toolbar.setTitle(R.string.title_withdraw_history);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        int shopId = getIntent().getIntExtra("shopId", 0);
        // AccountActivity passes the total as a BigDecimal.
        String withdrawTotal = String.valueOf(getIntent().getSerializableExtra("withdrawTotal"));
        // withdrawTotal is the extra's toString text. If the extra is absent, String.valueOf gives
        // the text "null".
        model = new WithdrawHistoryViewModel(this, withdrawTotal);
        binding.setModel(model);
        binding.recyclerView.setLoadmoreListenner(new BaseRecyclerView.LoadmoreListenner() {
            @Override
            public void loadMore() {
                model.loadMoreHistory();
            }
        });
        // Starts the first load. A missing "shopId" extra reads as 0.
        model.getWithdraws(shopId);
    }
}

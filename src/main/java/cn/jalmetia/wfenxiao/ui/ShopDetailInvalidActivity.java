package cn.jalmetia.wfenxiao.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ActivityShopDetailInvalidBinding;

/**
 * Shown instead of the shop's page while the shop (the "shopName" extra) is under review.
 */
public class ShopDetailInvalidActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityShopDetailInvalidBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_detail_invalid);
        String shopName = getIntent().getStringExtra("shopName");
        binding.toolbarVM.toolbar.setTitle(shopName);
        setSupportActionBar(binding.toolbarVM.toolbar);
        binding.toolbarVM.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        binding.toolbarVM.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.setShopName(shopName);
    }
}

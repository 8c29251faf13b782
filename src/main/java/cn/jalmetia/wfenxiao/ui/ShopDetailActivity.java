package cn.jalmetia.wfenxiao.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ActivityShopDetailBinding;
import cn.jalmetia.wfenxiao.fragment.CategoryFragment;
import cn.jalmetia.wfenxiao.fragment.ShopDetailFragment;
import cn.jalmetia.wfenxiao.fragment.ShopDetailProductFragment;
import cn.jalmetia.wfenxiao.models.Category;
import cn.jalmetia.wfenxiao.models.Shop;

/**
 * A head shop's native page for the "shop" extra: the shop's products in the content frame and its
 * categories in a drawer at the end. "needCheck" asks the server whether the user may apply to
 * distribute the shop. The search bar in the toolbar opens the product search.
 */
public class ShopDetailActivity extends BaseActivity implements CategoryFragment.CategoryListenner {

    private ActivityShopDetailBinding binding;
    private Shop shop;
    private boolean needCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_detail);
        shop = (Shop) getIntent().getSerializableExtra("shop");
        needCheck = getIntent().getBooleanExtra("needCheck", false);
        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShopDetailActivity.this, SearchProductActivity.class);
                intent.putExtra("shop", shop);
                startActivity(intent);
            }
        });
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, ShopDetailFragment.newInstance(shop, needCheck))
                .replace(R.id.category_frame, CategoryFragment.newInstance(shop.getShopId()))
                .commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_shop_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_category) {
            binding.drawerLayout.openDrawer(GravityCompat.END);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The id-0 entry ("全部分类") brings back the shop's page; any other category lists its
     * products.
     */
    @Override
    public void itemClick(Category category) {
        Fragment fragment = category.getId() == 0 ? ShopDetailFragment.newInstance(shop, needCheck)
                : ShopDetailProductFragment.newInstance(shop, category.getId());
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        binding.drawerLayout.closeDrawer(GravityCompat.END);
    }
}

/*
 * Shows one shop's products in two fragments that a tab bar hides and shows, and refreshes both
 * with a new category and query returned from ShopCategoryActivity. onCreate reads the intent
 * extras and calls process once with isFirst true, which creates and adds the fragments. The
 * search and category clicks launch ShopCategoryActivity for a result. onActivityResult passes the
 * returned extras back through process with isFirst false, so the existing fragments are reused.
 * The bundle field holds the last returned extras, and the next launch sends that filter back out.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.adapters.FragmentAdapter;
import cn.jalmetia.wfenxiao.fragment.ProductManagerFragment;
import cn.jalmetia.wfenxiao.models.Category;

/**
 * Product list for one shop, filtered by a category and a search query that are picked on
 * ShopCategoryActivity. The two tabs show atSaleFragment and atRepertoryFragment; the tab titles
 * are rewritten by setAtSaleCount and setAtRepertoryCount.
 */
public class ProductManagerActivity extends BaseActivity {
    @InjectView(R.id.tablayout)
    TabLayout tabLayout;
    @InjectView(R.id.viewswitcher)
    ViewSwitcher viewSwitcher;
    @InjectView(R.id.viewPager)
    ViewPager viewPager;
    @InjectView(R.id.searchEdit)
    TextView searchEdit;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    FragmentAdapter adapter;
    ProductManagerFragment atSaleFragment;
    ProductManagerFragment atRepertoryFragment;

    private int shopId;
    /**
     * Read only from the launching intent in onCreate; each fragment receives it when created and
     * it is never changed afterwards.
     */
    private boolean isAllowProductOnSale;
    private Category category;
    private String q;
    /**
     * Null until the first click or result. After a result it holds the returned extras, so
     * clickSearch and clickCategory resend the last category and q along with their own keys.
     */
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_manager);
        // Injection must come before any use of toolbar and the other view fields, which stay null
        // until then.
        ButterKnife.inject(ProductManagerActivity.this);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // This local shadows the bundle field, so the field stays null after onCreate.
        Bundle bundle = getIntent().getExtras();
        isAllowProductOnSale = bundle.getBoolean("isAllowProductOnSale");
        // Runs only when the activity is recreated from saved state, before process adds a fresh
        // pair of fragments.
        if (savedInstanceState != null) {
            removeRestoredFragments();
        }
        process(bundle, true);
    }

    /**
     * Reads shopId, category and q from the bundle. When isFirst is true it attaches the two tabs'
     * fragments; otherwise it pushes the new filter into both. It must run once with isFirst true
     * before any call with false, or the fragments are null.
     */
    private void process(Bundle bundle, boolean isFirst) {
        shopId = bundle.getInt("shopId");
        category = (Category) bundle.getSerializable("category");
        // A missing category is replaced with id 0, no children, parent, named 全部分类, so the
        // fragments never receive null.
        if (category == null) {
            category = new Category();
            category.setId(0);
            category.setHasChildren(false);
            category.setIsParent(true);
            category.setName("全部分类");
        }
        q = bundle.getString("q");
        // Every call, including each refresh from a result, puts the switcher back on its first
        // child.
        viewSwitcher.setDisplayedChild(0);

        if (isFirst) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // The last argument picks the listing, 0 for atRepertoryFragment and 1 for
            // atSaleFragment. The repertory fragment is added hidden, so the sale fragment is
            // visible first.
            atRepertoryFragment = ProductManagerFragment.newInstance(shopId, category, q, isAllowProductOnSale, 0);
            atSaleFragment = ProductManagerFragment.newInstance(shopId, category, q, isAllowProductOnSale, 1);
            ft.add(R.id.container, atRepertoryFragment).hide(atRepertoryFragment);
            ft.add(R.id.container, atSaleFragment);
            ft.commit();
            // Each tab shows its own list: 在售商品 (listing 1) or 仓库中的商品 (listing 0).
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    // Tab 0 shows atSaleFragment and any other position shows atRepertoryFragment,
                    // matching the tab texts set by setAtSaleCount and setAtRepertoryCount.
                    if (tab.getPosition() == 0) {
                        transaction.hide(atRepertoryFragment).show(atSaleFragment);
                    } else {
                        transaction.hide(atSaleFragment).show(atRepertoryFragment);
                    }
                    transaction.commit();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        } else {
            // Later calls only push the new filter into both fragments, which must already exist
            // from the first call.
            atSaleFragment.setDate(category, q);
            atRepertoryFragment.setDate(category, q);
        }

    }

    public void setAtSaleCount(int num) {
        // Replaces the title of tab 0 with the label plus the count; for example, num 12 gives
        // "在售商品 12".
        tabLayout.getTabAt(0).setText("在售商品 " + num);
    }

    public void setAtRepertoryCount(int num) {
        // Same for tab 1; num 0 gives "仓库中的商品 0".
        tabLayout.getTabAt(1).setText("仓库中的商品 " + num);
    }

    @OnClick(R.id.searchLayout)
    public void clickSearch() {
        Intent intent = new Intent(ProductManagerActivity.this, ShopCategoryActivity.class);
        // Reusing the field keeps any category and q from the last result in the extras sent out.
        if (bundle == null) bundle = new Bundle();
        bundle.putInt("shopId", shopId);
        bundle.putInt("from", 1);
        // The search launch sets showIME true and the category launch sets it false; everything
        // else sent is the same.
        bundle.putBoolean("showIME", true);
        intent.putExtras(bundle);
        // Request code 0; onActivityResult checks only resultCode, never requestCode.
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.categoryLayout)
    public void clickCategory() {
        Intent intent = new Intent(ProductManagerActivity.this, ShopCategoryActivity.class);
        if (bundle == null) bundle = new Bundle();
        bundle.putInt("shopId", shopId);
        bundle.putBoolean("showIME", false);
        bundle.putInt("from", 1);
        intent.putExtras(bundle);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 100 applies the filter and shows the returned q in the search box. Result 200
        // applies the filter and restores the searchProduct placeholder. Null data and any other
        // code change nothing.
        if (resultCode == 100) {
            if (data != null) {
                bundle = data.getExtras();
                process(bundle, false);
                searchEdit.setText(bundle.getString("q"));
            }
        } else if (resultCode == 200) {
            if (data != null) {
                bundle = data.getExtras();
                process(bundle, false);
                searchEdit.setText(getString(R.string.searchProduct));
            }
        }
    }
}

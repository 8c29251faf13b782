package cn.jalmetia.wfenxiao.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.CartItem;
import cn.jalmetia.wfenxiao.models.Product;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.models.Sku;
import cn.jalmetia.wfenxiao.utils.UrlTools;
import cn.jalmetia.wfenxiao.viewmodels.ActivityShopIndexVM;
import cn.jalmetia.wfenxiao.views.PtrWebViewWithProgressBar;
import cn.jalmetia.wfenxiao.views.SelectSpecDialog;

/**
 * A shop's home page (the web page of UrlTools.getShopIndexUrl) for the "shopId" extra. Links
 * wfenxiao://cart?product_id=..&shop_id=.. add a product to the cart through the spec dialog,
 * wfenxiao://category opens the shop's category page; other wfenxiao links open their screens.
 * For one of the user's own shops (stored locally) the menu also leads to the shop's management.
 */
public class ShopIndexActivity extends BaseActivity implements ActivityShopIndexVM.ShopIndexListener,
        SelectSpecDialog.ProductSpecsListener {

    private Toolbar toolbar;
    private ActivityShopIndexVM model;
    private int shopId;
    private Shop myShop;

    private SelectSpecDialog selectSpecDialog;
    private Product product;
    private int skuId;
    private int quantity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        shopId = getIntent().getIntExtra("shopId", 0);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.title_shop_index);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        model = new ActivityShopIndexVM(this, this, getToken());
        PtrWebViewWithProgressBar ptrWebView = (PtrWebViewWithProgressBar) findViewById(R.id.ptrWebView);
        ptrWebView.setOnDispatchListener(new PtrWebViewWithProgressBar.OnDispatchListener() {
            @Override
            public void onDispatch(Uri uri) {
                if (uri.getHost().equals("cart")) {
                    int productId = Integer.parseInt(uri.getQueryParameter("product_id"));
                    int productShopId = Integer.parseInt(uri.getQueryParameter("shop_id"));
                    addCart(productId, productShopId);
                } else {
                    openCategory(false);
                }
            }
        });
        ptrWebView.loadUrl(UrlTools.getInstance().getShopIndexUrl(shopId, getToken()));
        model.getShopInfoById(shopId);
        myShop = Shop.findByShopId(shopId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_shop_index, menu);
        menu.findItem(R.id.action_manage_shop).setVisible(myShop != null);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            openCategory(true);
            return true;
        } else if (item.getItemId() == R.id.action_manage_shop) {
            Intent intent = new Intent(this, ShopManagerActivity.class);
            intent.putExtra(Shop.class.getSimpleName(), myShop);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The category page with its search box; with showIME the keyboard opens for a search.
     */
    private void openCategory(boolean showIME) {
        Intent intent = new Intent(this, ShopCategoryActivity.class);
        intent.putExtra("from", ShopCategoryActivity.FROM_SHOP_INDEX);
        intent.putExtra("shopId", shopId);
        intent.putExtra("q", "");
        intent.putExtra("showIME", showIME);
        startActivity(intent);
    }

    private void addCart(int productId, int productShopId) {
        // The product already loaded reopens its dialog without another request.
        if (product != null && product.getId() == productId) {
            setProduct(product);
        } else {
            model.getProductById(productId, productShopId);
        }
    }

    @Override
    public void setShop(Shop shop) {
        toolbar.setTitle(shop.getName());
    }

    @Override
    public void setProduct(Product p) {
        if (product != p) {
            selectSpecDialog = new SelectSpecDialog(this, p, true);
            product = p;
        }
        // Shows the add-to-cart button; the dialog switches to ADDCARTACTION when it is tapped.
        selectSpecDialog.setAction(SelectSpecDialog.ADDCART);
        selectSpecDialog.show();
    }

    @Override
    public void addCartComplate(CartItem cartItem) {
        showToast(getString(R.string.add_cart_done, cartItem.getProductName()));
        CartItem.insertOrUpdate(currentUser(), cartItem);
    }

    @Override
    public void onSpecSelected(Sku sku, int productNum) {
        if (sku != null) {
            skuId = sku.getId();
        }
        quantity = productNum;
    }

    @Override
    public void addCartInDialog() {
        model.addShopCart(shopId, product.getId(), skuId, quantity);
        selectSpecDialog.setAction(SelectSpecDialog.NONE);
    }

    @Override
    public void buyNowInDialog() {
    }

    @Override
    public void openTuanInDialog() {
    }

    @Override
    public void updateProductNum(int num) {
    }
}

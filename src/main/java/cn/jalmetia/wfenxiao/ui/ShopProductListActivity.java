/*
 * Hosts a pull-to-refresh web page of products and lets the user add products to this shop's cart
 * from it. A deep-link URI picks the page by its host (products, category, flashsales, tuans), and
 * with no URI the page is a keyword search built from intent extras. Taps in the page arrive as
 * URIs through the web view's dispatch listener. They lead to a product fetch, a spec-selection
 * dialog and a cart request. The fields product, skuId and quantity are shared between the dialog
 * callbacks and addShopCart, so a spec must be chosen before the dialog's add-to-cart action reads
 * them.
 */
package cn.jalmetia.wfenxiao.ui;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jalmetia.wfenxiao.App;
import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.CartItem;
import cn.jalmetia.wfenxiao.models.Product;
import cn.jalmetia.wfenxiao.models.Sku;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.utils.UrlTools;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;
import cn.jalmetia.wfenxiao.views.CustomViewSwitcher;
import cn.jalmetia.wfenxiao.views.ProgressDialog;
import cn.jalmetia.wfenxiao.views.PtrWebViewWithProgressBar;
import cn.jalmetia.wfenxiao.views.SelectSpecDialog;

import retrofit.client.Response;

public class ShopProductListActivity extends BaseActivity implements SelectSpecDialog.ProductSpecsListener {

    @InjectView(R.id.customSwitcher)
    CustomViewSwitcher viewSwitcher;

    @InjectView(R.id.searchEdit)
    TextView searchText;

    @InjectView(R.id.toolbarbar)
    Toolbar toolbarbar;

    @InjectView(R.id.ptrWebView)
    PtrWebViewWithProgressBar ptrWebView;

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Taken from the URI's shop_id or the "shopId" extra, defaulting to -1 in search mode; this
     * value, not the shop id in a dispatched URI, is the shop the cart item is added to.
     */
    private int shopId;
    private String keyWord;

    private int type;

    /**
     * Read only for the category host.
     */
    private int cid, sid;

    /**
     * Rebuilt only when setProduct receives a different Product object, so reopening the same
     * product keeps the existing dialog.
     */
    private SelectSpecDialog selectSpecDialog;

    private ApiClient client;

    private Product product;
    /**
     * Filled by onSpecSelected; both stay 0 until a spec is chosen, and skuId keeps its last value
     * when a null sku is reported.
     */
    private int skuId;
    private int quantity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_poduct_list);
        ButterKnife.inject(this);
        Uri uri = getIntent().getData();

        // A URI means a deep link using the toolbar header and switcher child 0; no URI means
        // search mode using toolbarbar and child 1.
        if (uri != null) {
            if (uri.getHost().equals("products")) {//商品列表
                viewSwitcher.setDisplayedChild(0);
                // A missing or non-numeric query parameter reads as 0.
                shopId = intParameter(uri, "shop_id");
                type = intParameter(uri, "type");
                ptrWebView.loadUrl(UrlTools.getInstance().getProductListUrl(shopId, type, getToken()));
                toolbar.setTitle("商品列表");
            } else if (uri.getHost().equals("category")) {
                viewSwitcher.setDisplayedChild(0);
                shopId = intParameter(uri, "shop_id");
                cid = intParameter(uri, "cid");
                sid = intParameter(uri, "sid");
                ptrWebView.loadUrl(UrlTools.getInstance().getShopProductListUrl(shopId, cid, sid, getToken()));
                toolbar.setTitle("商品列表");
            } else if (uri.getHost().equals("flashsales")) {
                viewSwitcher.setDisplayedChild(0);
                shopId = intParameter(uri, "shop_id");
                ptrWebView.loadUrl(UrlTools.getInstance().getFlashSaleUrl(shopId, getToken()));
                toolbar.setTitle("限时特卖");
            } else if (uri.getHost().equals("tuans")) {
                viewSwitcher.setDisplayedChild(0);
                shopId = intParameter(uri, "shop_id");
                ptrWebView.loadUrl(UrlTools.getInstance().getTuansUrl(shopId, getToken()));
                toolbar.setTitle("好友拼团");
            }
            // Runs for every URI, including a host that matches none of the branches above, in
            // which case no page is loaded.
            setSupportActionBar(toolbar);
            toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        } else {
            viewSwitcher.setDisplayedChild(1);
            // -1 when the extra is absent; the search text shown and searched is the "q" extra as
            // given.
            shopId = getIntent().getIntExtra("shopId", -1);
            keyWord = getIntent().getStringExtra("q");
            searchText.setText(keyWord);
            ptrWebView.loadUrl(UrlTools.getInstance().getProductSearchUrl(shopId, keyWord, getToken()));
            setSupportActionBar(toolbarbar);
            toolbarbar.setNavigationIcon(R.mipmap.ic_menu_back);
            toolbarbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
        // The client must exist before the dispatch listener below can fire, since addCart's fetch
        // uses it.
        client = new ApiClient(getToken());
        ptrWebView.setOnDispatchListener(new PtrWebViewWithProgressBar.OnDispatchListener() {
            @Override
            public void onDispatch(Uri uri) {
                // The dispatched URI's shop_id only chooses which shop's product data to fetch.
                int productId = Integer.parseInt(uri.getQueryParameter("product_id"));
                int shopId = Integer.parseInt(uri.getQueryParameter("shop_id"));
                addCart(productId, shopId);

            }
        });
    }

    @OnClick(R.id.searchLayout)
    public void clickSearchLayout() {
        // Tapping the search header closes this screen, returning to whatever screen started it.
        onBackPressed();
    }

    public void addCart(int productId, int shopId) {
        // Reuses the cached product when the ids match, so tapping product 12 twice fetches it
        // once and reopens its dialog.
        if (product != null && product.getId() == productId) {
            setProduct(product);
        } else {
            getProductById(productId, shopId);
        }
    }

    public void setProduct(Product product) {
        // Reference comparison: a freshly fetched copy of the same product still gets a new
        // dialog.
        if (this.product != product) {
            selectSpecDialog = new SelectSpecDialog(this, product, true);
            this.product = product;
        }
        // The action is reset to 2 on each opening because addCartInDialog switches it to 1.
        selectSpecDialog.setAction(2);
        showSelectSpecDialog();
    }

    public void showSelectSpecDialog() {
        if (selectSpecDialog != null) {
            selectSpecDialog.show();
        }
    }

    public void getProductById(int productId, int shopId) {
        // Both callbacks below dismiss this loading dialog, so it never stays up after a reply.
        showLoadingDialog();
        client.productApi().showProduct(productId, shopId, new ApiCallback<Product>() {
            @Override
            public void failure(ApiError apiError) {
                // The server error code is mapped through ErrorEnums to a message shown as a toast
                // with the application context.
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                ToastUtil.showToast(App.getContext(), e.getErrorMessage());
                dismissLoadingDialog();
            }

            @Override
            public void success(final Product product, Response response) {
                // The listener is set before dismissing, so the spec dialog appears only once the
                // progress dialog has closed; it then removes itself so later dismissals don't
                // reopen the dialog.
                getDialog().setDismissListener(new ProgressDialog.DismissListener() {
                    @Override
                    public void disMiss() {
                        if (product != null) {
                            setProduct(product);
                        }
                        getDialog().setDismissListener(null);
                    }
                });
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void updateProductNum(int num) {
        // do nothing
    }

    @Override
    public void onSpecSelected(Sku sku, int count) {
        if (sku != null) {
            // A null sku leaves the previous skuId in place while the count is still updated.
            skuId = sku.getId();
        }
        quantity = count;
    }

    @Override public void addCartInDialog() {
        // The cart request is sent with the current skuId and quantity before the dialog's action
        // is switched to 1.
        addShopCart();
        selectSpecDialog.setAction(1);
    }

    @Override public void openTuanInDialog() {
        //do nothing
    }

    @Override public void buyNowInDialog() {
        //do nothing
    }

    private void addShopCart() {
        //加入本店的购物车
        if (product != null) {
            addShopCart(shopId, product.getId(), skuId, quantity);
        }
    }

    public void addShopCart(int shopId, int productId, int skuId, int quantity) {
        showLoadingDialog();
        client.shoppingCartApi().addItem(shopId, productId, skuId, quantity, new ApiCallback<CartItem>() {
            @Override
            public void failure(ApiError e) {
                ErrorEnums errorEnums = ErrorEnums.getError(e.getError());
                ToastUtil.showToast(App.getContext(), errorEnums.getErrorMessage());
                dismissLoadingDialog();
            }

            @Override
            public void success(CartItem cartItem, Response response) {
                // The item is recorded before the loading dialog is dismissed.
                addCartComplate(cartItem);
                dismissLoadingDialog();
            }
        });
    }

    public void addCartComplate(CartItem item) {
        // For example, a product named "Tea" toasts "Tea" followed by the added-to-cart suffix,
        // then the item is stored locally under the current user.
        showToast(item.getProductName() + "已加入购物车");
        //插入数据库
        CartItem.insertOrUpdate(currentUser(), item);
    }

    /**
     * Example: "shop_id=7" gives 7, while "shop_id=abc" makes parseInt throw and yields 0.
     */
    private static int intParameter(Uri uri, String name) {
        try {
            return Integer.parseInt(uri.getQueryParameter(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

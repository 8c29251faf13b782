/*
 * Drives a shop detail screen: it keeps the shop's name and logo as bindable strings, fills a
 * product adapter and a flash-sale adapter from API replies, and reports progress, errors and
 * load-more state back through ShopDetailListenner. getShopIndex loads the first product page
 * together with flash sales, getProducts reloads the first page for a chosen type, and loadMore
 * appends later pages using the shared page, type and categoryId fields. Both reload paths bump
 * refreshCount, so a loadMore reply started before them is dropped instead of being appended to
 * the new list. check looks the shop up by its head-shop id and passes its state, or -1, to the
 * listener.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.jalmetia.wfenxiao.adapters.FlashSaleAdapter;
import cn.jalmetia.wfenxiao.fragment.ShopDetailFragment;
import cn.jalmetia.wfenxiao.models.FlashSale;
import cn.jalmetia.wfenxiao.models.Product;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.models.ShopIndexList;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.iview.BaseListViewListenner;
import cn.jalmetia.wfenxiao.utils.CursoredList;
import cn.jalmetia.wfenxiao.utils.databinding.BindableBoolean;
import cn.jalmetia.wfenxiao.utils.databinding.BindableString;

import java.util.List;

import retrofit.client.Response;

public class ShopDetailViewModel extends BaseViewModel implements AdapterView.OnItemClickListener {
    private ShopDetailListenner listenner;

    private ShopDetailFragment.ShopDetailProductAdapter productAdapter;
    private FlashSaleAdapter flashSaleAdapter;
    private Shop shop;

    /**
     * Page number sent with the next product-list request; both reload paths reset it to 1 and
     * loadMore raises it by one.
     */
    private int page;
    /** Goes up by one for each refresh or type switch, so earlier load-more replies can be told apart. */
    private int refreshCount;
    private int categoryId;
    /**
     * Product type sent with page requests: getShopIndex sets 1, getProducts sets the caller's
     * value, and loadMore reuses whichever was set last.
     */
    private int type;

    /**
     * True only while the flash-sale adapter holds at least one item, as decided in setFlashSales.
     */
    public BindableBoolean showLimitLayout = new BindableBoolean();
    public BindableString shopName = new BindableString();
    public BindableString shopLogo = new BindableString();
    private ApiClient apiClient;

    public ShopDetailViewModel(ShopDetailListenner listenner, Shop shop, ShopDetailFragment.ShopDetailProductAdapter adapter) {
        this.listenner = listenner;
        this.shop = shop;
        this.productAdapter = adapter;

        // The flash-sale adapter is built here for this shop's id and handed out through
        // getFlashSaleAdapter, so the listener attaches the same instance this class fills.
        this.flashSaleAdapter = new FlashSaleAdapter(listenner.getContext(), shop.getShopId());
        // The token is read once, so every request from this view model uses the token current at
        // construction.
        this.apiClient = new ApiClient(listenner.getToken());

        shopName.set(shop.getName());
        shopLogo.set(shop.getLogo());
    }

    public void setProducts(List<Product> products) {
        productAdapter.clear();
        productAdapter.addAll(products);
    }

    public void setShowLimitLayout(boolean showLimitLayout) {
        this.showLimitLayout.set(showLimitLayout);
    }

    public void setFlashSales(List<FlashSale> flashSales) {
        flashSaleAdapter.clear();
        flashSaleAdapter.addAll(flashSales);
        // The adapter is filled before the listener attaches it, and the count is read after
        // addAll, so the layout is shown only when the new list is non-empty.
        listenner.setFlashListViewAdapter();
        setShowLimitLayout(flashSaleAdapter.getCount() > 0);
    }

    public void addProducts(List<Product> products) {
        productAdapter.addAll(products);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListView listView = (ListView) parent;
        // ListView positions count header rows too; subtracting them gives the adapter index, e.g.
        // with one header a tap at position 3 reports item 2.
        listenner.clickItem(position - listView.getHeaderViewsCount());
    }

    public void check() {
        apiClient.shopApi().getShopByHeadshopId(shop.getCompid(), new ApiCallback<Shop>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                listenner.showToast(e.getErrorMessage());

            }

            @Override
            public void success(Shop shop, Response response) {
                // A null shop or a shop id of 0 counts as no shop, and -1 is passed as its state.
                listenner.setShopState(shop != null && shop.getShopId() != 0 ? shop.getState() : -1);
            }
        });
    }

    public void getShopIndex() {
        page = 1;
        type = 1;
        // Marks any loadMore still in flight as stale.
        refreshCount++;
        apiClient.productApi().getProductsIndex(shop.getShopId(), new ApiCallback<ShopIndexList>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                listenner.showToast(e.getErrorMessage());
                listenner.setSwipeRefreshComplate();
            }

            @Override
            public void success(final ShopIndexList shopIndexList, Response response) {
                // The refresh spinner is stopped before the reply is checked, so it ends even when
                // the body is null.
                listenner.setSwipeRefreshComplate();
                listenner.setSelectTab();
                if (shopIndexList != null) {
                    List<Product> products = shopIndexList.getProductList();
                    List<FlashSale> flashSales = shopIndexList.getFlashSaleList();
                    // A positive next cursor means more pages exist; zero or less turns load-more
                    // off.
                    listenner.setListViewCanLoadmore(shopIndexList.getNextCursor() > 0);
                    if (products != null) {
                        setProducts(products);
                    } else {
                        setEmtpy();
                    }

                    // A missing flash-sale list leaves the current flash sales and the limit
                    // layout as they were.
                    if (flashSales != null) {
                        setFlashSales(flashSales);
                    }
                }
            }
        });
    }

    public void getProducts(int type) {
        this.type = type;
        page = 1;
        refreshCount++;
        // Only a type switch shows the blocking dialog; the index refresh relies on the swipe
        // spinner.
        listenner.showLoadingDialog();
        apiClient.productApi().getProductsList(shop.getShopId(), categoryId, type, page, new ApiCallback<CursoredList<Product>>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                listenner.showToast(e.getErrorMessage());
                listenner.dismissLoadingDialog();
                listenner.listViewComplate();
            }

            @Override
            public void success(CursoredList<Product> products, Response response) {
                listenner.dismissLoadingDialog();
                // An empty list is handled like a null one, ending in the single placeholder row.
                if (products != null && !products.isEmpty()) {
                    setProducts(products);
                    // The list is repositioned only when real products were loaded.
                    listenner.setSelection();
                } else {
                    setEmtpy();
                }
                // Checked separately from the branch above so a null reply also disables
                // load-more.
                listenner.setListViewCanLoadmore(products != null && products.getNextCursor() > 0);
                listenner.listViewComplate();
            }
        });
    }

    /**
     * Leaves the adapter with the empty flag set and exactly one blank Product, so the list has a
     * single row to render instead of none.
     */
    private void setEmtpy() {
        productAdapter.clear();
        productAdapter.setEmpty(true);
        productAdapter.add(new Product());
    }

    public void loadMore() {
        // The page is advanced before the request, so the request asks for the next page.
        page += 1;
        // Snapshot of refreshCount taken when this request starts, compared against the live value
        // when the reply arrives.
        final int requestRefreshCount = refreshCount;
        apiClient.productApi().getProductsList(shop.getShopId(), categoryId, type, page, new ApiCallback<CursoredList<Product>>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                listenner.showToast(e.getErrorMessage());
                // The page is rolled back only if no reload happened meanwhile, since a reload has
                // already reset it to 1; e.g. a failed request for page 3 returns page to 2 so the
                // next loadMore retries page 3.
                if (requestRefreshCount == refreshCount) {
                    page --;
                }
                listenner.listViewComplate();
            }

            @Override
            public void success(CursoredList<Product> products, Response response) {
                // A reply to a request made before the latest refresh is dropped.
                if (requestRefreshCount != refreshCount) {
                    listenner.listViewComplate();
                    return;
                }
                if (products != null) {
                    addProducts(products);
                }
                listenner.setListViewCanLoadmore(products != null && products.getNextCursor() > 0);
                listenner.listViewComplate();
            }
        });
    }

    /**
     * Redraws the flash-sale rows without changing their data.
     */
    public void notifyFlashAdapter() {
        flashSaleAdapter.notifyDataSetChanged();
    }

    public FlashSaleAdapter getFlashSaleAdapter() {
        return flashSaleAdapter;
    }

    public interface ShopDetailListenner extends BaseListViewListenner {
        void setSelectTab();

        void setFlashListViewAdapter();

        void setShopState(int state);

        void setSelection();

    }
}

/*
 * Searches one shop's products for the text in searchText and pages through the results. search
 * starts again from page 1 and replaces the adapter's rows; the loadmore Runnable fetches the next
 * page of 15 and appends it, but only when the listener says more can be loaded. A shared page
 * number and refreshCount let a load-more reply that arrives after a newer search be dropped. List
 * state, toasts and progress are all reported through the BaseListViewListenner.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.view.View;
import android.widget.AdapterView;

import cn.jalmetia.wfenxiao.BR;
import cn.jalmetia.wfenxiao.adapters.ProductAdapter;
import cn.jalmetia.wfenxiao.models.Product;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.iview.BaseListViewListenner;
import cn.jalmetia.wfenxiao.utils.CursoredList;
import cn.jalmetia.wfenxiao.utils.databinding.BindableString;

import java.util.List;

import retrofit.client.Response;

/**
 * 商品vm
 */
public class ActivitySearchProductVM extends BaseViewModel implements AdapterView.OnItemClickListener {
    private static final int COUNT = 15;
    public BindableString searchText = new BindableString();
    private BaseListViewListenner listenner;
    private ProductAdapter adapter;
    private ApiClient apiClient;
    private int shopId;
    private int page;
    /** Goes up by one for each new search, so replies to earlier load-more requests can be told apart. */
    private int refreshCount;
    /**
     * Built during field setup, before the constructor assigns listenner; this works because the
     * Runnable reads the field only when it runs.
     */
    public Runnable loadmore = getLoadMore();

    public ActivitySearchProductVM(BaseListViewListenner listenner, int shopId) {
        this.listenner = listenner;
        this.shopId = shopId;
        adapter = new ProductAdapter(listenner.getContext());
        apiClient = new ApiClient(listenner.getToken());
    }


    /**
     * Goes through setAdapter so the adapter change is notified and the show state is set again.
     */
    public void setProducts(List<Product> products) {
        adapter.clear();
        adapter.addAll(products);
        setAdapter(adapter);
    }

    public void addProducts(List<Product> products) {
        adapter.addAll(products);

        notifyPropertyChanged(BR.adapter);
        // Show state is 1 when the adapter has no rows and 2 otherwise; setAdapter uses the same
        // rule.
        setShowState(adapter.getCount() <= 0 ? 1 : 2);
    }

    public ProductAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ProductAdapter adapter) {
        this.adapter = adapter;
        notifyPropertyChanged(BR.adapter);
        setShowState(adapter.getCount() <= 0 ? 1 : 2);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listenner.clickItem(position);
    }

    /**
     * The page is advanced before the request; a failure rolls it back only if no new search has
     * reset it in the meantime.
     */
    public void loadmoreHeadShops() {
        page++;
        final int requestRefreshCount = refreshCount;
        apiClient.productApi().searchProducts(shopId, searchText.get(), page, COUNT,
                new ApiCallback<CursoredList<Product>>() {
                    @Override
                    public void failure(ApiError apiError) {
                        ErrorEnums e = ErrorEnums.getError(apiError.getError());
                        listenner.showToast(e.getErrorMessage());
                        listenner.listViewComplate();
                        if (requestRefreshCount == refreshCount) {
                            page--;
                        }
                    }

                    @Override
                    public void success(CursoredList<Product> products, Response response) {
                        // A reply to a request made before the latest search is dropped.
                        if (requestRefreshCount != refreshCount) {
                            // A dropped reply still tells the list the load finished, so the
                            // loading footer stops.
                            listenner.listViewComplate();
                            return;
                        }
                        addProducts(products);
                        listenner.setListViewCanLoadmore(products.getNextCursor() > 0);
                        listenner.listViewComplate();
                    }
                });
    }

    public Runnable getLoadMore() {
        return new Runnable() {
            @Override
            public void run() {
                if (listenner.listViewCanLoadmore()) {
                    loadmoreHeadShops();
                }
            }
        };
    }

    /**
     * 搜索商品
     */
    public void search() {
        // Resetting the page and bumping refreshCount marks any load-more still in flight as
        // stale, so its reply will not be appended to the new results.
        page = 1;
        refreshCount++;
        listenner.showProgressBar();
        apiClient.productApi().searchProducts(shopId, searchText.get(), page, COUNT,
                new ApiCallback<CursoredList<Product>>() {
                    @Override
                    public void success(CursoredList<Product> products, Response response) {
                        setProducts(products);
                        listenner.hideProgressBar();
                        listenner.setListViewCanLoadmore(products.getNextCursor() > 0);
                    }

                    @Override
                    public void failure(ApiError apiError) {
                        ErrorEnums e = ErrorEnums.getError(apiError.getError());
                        listenner.showToast(e.getErrorMessage());
                        listenner.hideProgressBar();
                    }
                });
    }

    /**
     * The position indexes the adapter's current rows, as passed to onItemClick.
     */
    public int getProductIdByPosition(int position) {
        return adapter.getItem(position).getId();
    }


}

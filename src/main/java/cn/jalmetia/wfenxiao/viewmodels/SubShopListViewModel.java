/*
 * Pages through a shop's sub-shops, 15 per request with type 1, into a SubShopListAdapter it
 * creates itself, reporting progress and errors to the listener. getSubshops restarts at page 1
 * and replaces the adapter's contents; loadMoreShop requests the stored page and appends to them.
 * After each reply, page takes the server's next cursor when that cursor is positive, so the
 * following loadMoreShop asks for it; otherwise page keeps its value and the listener is told to
 * stop offering load-more.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import cn.jalmetia.wfenxiao.adapters.SubShopListAdapter;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.iview.BaseListViewListenner;
import cn.jalmetia.wfenxiao.utils.CursoredList;

import java.util.List;

import retrofit.client.Response;

public class SubShopListViewModel extends BaseViewModel {
    /**
     * Page size sent with every sub-shop request.
     */
    private static final int COUNT = 15;
    private static final int TYPE = 1;

    private BaseListViewListenner listenner;
    private SubShopListAdapter adapter;
    private int page;
    private ApiClient apiClient;

    public SubShopListViewModel(BaseListViewListenner listenner) {
        this.listenner = listenner;
        this.adapter = new SubShopListAdapter(listenner.getContext());
        this.apiClient = new ApiClient(listenner.getToken());
    }

    private void addShops(CursoredList<Shop> shops) {
        adapter.addAll(shops);
    }

    public void setShops(List<Shop> shops) {
        adapter.clear();
        adapter.addAll(shops);
    }

    public SubShopListAdapter getAdapter() {
        return adapter;
    }

    public void getSubshops(int shopId, int parentShopId) {
        // Starts the listing over from the first page.
        page = 1;
        apiClient.shopApi().getSubshopsList(shopId, page, COUNT, TYPE, parentShopId, new ApiCallback<CursoredList<Shop>>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                listenner.showToast(e.getErrorMessage());
                listenner.setSwipeRefreshComplate();
            }

            @Override
            public void success(CursoredList<Shop> shops, Response response) {
                listenner.setSwipeRefreshComplate();
                if (shops.getNextCursor() > 0) {
                    // E.g. a next cursor of 2 sets page to 2, which the next loadMoreShop sends.
                    page = (int) shops.getNextCursor();
                }
                listenner.setListViewCanLoadmore(shops.getNextCursor() > 0);
                setShops(shops);
            }
        });
    }

    public void loadMoreShop(int shopId, int parentShopId) {
        // Sends the page left by the previous reply, so getSubshops must have completed once for
        // it to point past page 1.
        apiClient.shopApi().getSubshopsList(shopId, page, COUNT, TYPE, parentShopId, new ApiCallback<CursoredList<Shop>>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                listenner.showToast(e.getErrorMessage());
                listenner.listViewComplate();
            }

            @Override
            public void success(CursoredList<Shop> shops, Response response) {
                listenner.listViewComplate();
                if (shops.getNextCursor() > 0) {
                    page = (int) shops.getNextCursor();
                }
                listenner.setListViewCanLoadmore(shops.getNextCursor() > 0);
                addShops(shops);
            }
        });
    }
}

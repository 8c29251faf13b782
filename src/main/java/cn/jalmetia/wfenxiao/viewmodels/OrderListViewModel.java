/*
 * Backs a shop's order list in one of two modes chosen by constructor: a plain mode filtered by
 * order type and sending empty date strings, and a rank mode filtered by a from/end date range.
 * getOrders and loadMore switch on isRank to the matching pair of requests. The first-page call
 * resets page to 0 and replaces the adapter contents, while load-more appends from the stored
 * cursor. All four requests go through the same getShopOrders endpoint with COUNT per page, so the
 * modes differ only in the arguments sent and in the listener calls made afterwards.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.databinding.Bindable;

import cn.jalmetia.wfenxiao.BR;
import cn.jalmetia.wfenxiao.adapters.OrderAdapter;
import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.iview.BaseListViewListenner;
import cn.jalmetia.wfenxiao.utils.CursoredList;

import java.util.List;

import retrofit.client.Response;

public class OrderListViewModel extends BaseViewModel {
    private ApiClient apiClient;
    private OrderAdapter adapter;
    private OrderListListenner listenner;

    private int shopId;
    private int page;

    /**
     * Set only by the three- and four-argument constructors; with the one-argument constructor it
     * stays false, and shopId and type stay 0.
     */
    private boolean isRank;
    private int type;
    private String fromDate;
    private String endDate;

    /**
     * Shared setup; the other constructors call it first so the adapter and client exist before
     * the mode fields are set.
     */
    public OrderListViewModel(OrderListListenner listener) {
        listenner = listener;
        adapter = new OrderAdapter(listenner.getContext());
        apiClient = new ApiClient(listenner.getToken());
    }

    public OrderListViewModel(OrderListListenner listenner, int shopId, int type) {
        this(listenner);
        this.shopId = shopId;
        this.type = type;
        isRank = false;
    }

    /**
     * Rank mode never assigns type, so its default of 0 is sent with every request.
     */
    public OrderListViewModel(OrderListListenner listenner, int shopId, String fromDate, String endDate) {
        this(listenner);
        this.shopId = shopId;
        this.fromDate = fromDate;
        this.endDate = endDate;
        isRank = true;
    }

    private static final int COUNT = 10;

    public void setOrders(List<Order> orders) {
        adapter.clear();
        adapter.addAll(orders);
        setShowState((adapter.getCount() > 0) ? 2 : 1);
    }

    public void addOrders(List<Order> orders) {
        adapter.addAll(orders);
    }

    @Bindable
    public OrderAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(OrderAdapter adapter) {
        this.adapter = adapter;
        notifyPropertyChanged(BR.adapter);
    }

    public void getOrders() {
        if (isRank) {
            getSubshopOrders();
        } else {
            getShopOrders();
        }
    }


    private void getShopOrders() {
        // Reset so the request asks for the first page.
        page = 0;
        apiClient.orderApi().getShopOrders(shopId, page, COUNT, type, "", "", new ApiCallback<CursoredList<Order>>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                listenner.showToast(e.getErrorMessage());
                listenner.setSwipeRefreshComplate();
            }

            @Override
            public void success(CursoredList<Order> orders, Response response) {
                setOrders(orders);
                listenner.setSwipeRefreshComplate();
                // When the next cursor is not positive, page keeps its old value and only the
                // load-more flag stops further paging; a positive long cursor is narrowed to int.
                if (orders.getNextCursor() > 0)
                    page = (int) orders.getNextCursor();
                adapter.setCanLoadMore(orders.getNextCursor() > 0);
                // Only plain mode reports the total order count to the listener.
                listenner.setNum(orders.getTotalNumber());
            }
        });
    }

    private void getSubshopOrders() {
        page = 0;
        apiClient.orderApi().getShopOrders(shopId, page, COUNT, type, fromDate, endDate, new ApiCallback<CursoredList<Order>>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                listenner.showToast(e.getErrorMessage());
                listenner.setSwipeRefreshComplate();
            }

            @Override
            public void success(CursoredList<Order> orders, Response response) {
                setOrders(orders);
                listenner.setSwipeRefreshComplate();
                if (orders.getNextCursor() > 0)
                    page = (int) orders.getNextCursor();
                adapter.setCanLoadMore(orders.getNextCursor() > 0);
            }
        });
    }

    /**
     * Unlike MyOrderListViewModel, this does not check the cursor and sends a request with
     * whatever page holds.
     */
    public void loadMore() {
        if (isRank) {
            subShoploadMore();
        } else {
            shoploadMore();
        }
    }

    public void shoploadMore() {
        apiClient.orderApi().getShopOrders(shopId, page, COUNT, type, "", "", new ApiCallback<CursoredList<Order>>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                listenner.showToast(e.getErrorMessage());
                // On failure the list view is allowed to load more again, and page is untouched,
                // so the same page is requested next time.
                listenner.listViewCanLoadmore();
            }

            @Override
            public void success(CursoredList<Order> orders, Response response) {
                addOrders(orders);
                listenner.listViewComplate();
                if (orders.getNextCursor() > 0)
                    page = (int) orders.getNextCursor();
                adapter.setCanLoadMore(orders.getNextCursor() > 0);
            }
        });
    }

    public void subShoploadMore() {
        apiClient.orderApi().getShopOrders(shopId, page, COUNT, type, fromDate, endDate, new ApiCallback<CursoredList<Order>>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                listenner.showToast(e.getErrorMessage());
                listenner.listViewCanLoadmore();
            }

            @Override
            public void success(CursoredList<Order> orders, Response response) {
                addOrders(orders);
                listenner.listViewComplate();
                if (orders.getNextCursor() > 0)
                    page = (int) orders.getNextCursor();

                // Rank mode hands the load-more flag to the listener, whereas plain mode sets it
                // on the adapter.
                listenner.setListViewCanLoadmore(orders.getNextCursor() > 0);
            }
        });
    }

    public interface OrderListListenner extends BaseListViewListenner {
        void autoRefresh();

        /**
         * Receives the total order count from the plain-mode first page.
         */
        void setNum(int num);
    }
}

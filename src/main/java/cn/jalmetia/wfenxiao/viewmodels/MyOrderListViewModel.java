/*
 * Drives an order list screen by fetching orders of one type from the order API in cursor-based
 * pages of COUNT, loading them into a MyOrderAdapter, and patching single entries in place after
 * user actions. getOrders must run first: it resets the shared page cursor, and loadMoreOrders
 * does nothing while that cursor is 0. Each successful response stores the server's next cursor in
 * page and sets the adapter's load-more flag from it. The listener supplies the context and token
 * at construction and receives toasts and refresh-complete signals.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.databinding.Bindable;

import cn.jalmetia.wfenxiao.BR;
import cn.jalmetia.wfenxiao.adapters.MyOrderAdapter;
import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.iview.BaseListViewListenner;
import cn.jalmetia.wfenxiao.utils.CursoredList;

import java.util.List;

import retrofit.client.Response;

public class MyOrderListViewModel extends BaseViewModel {
    private ApiClient apiClient;
    private MyOrderAdapter adapter;
    private MyOrderListListenner listenner;

    /**
     * Cursor for the next request: 0 before the first response, then whatever next cursor the last
     * successful response returned.
     */
    private long page;

    private int type;

    public MyOrderListViewModel(MyOrderListListenner listenner,
                                int type) {
        this.listenner = listenner;
        this.type = type;
        adapter = new MyOrderAdapter(listenner.getContext());
        apiClient = new ApiClient(listenner.getToken());
    }

    private static final int COUNT = 10;

    /**
     * Top-level order count at which removeOrder fetches another page to refill the list.
     */
    private static final int MIN_COUNT = 5;

    /**
     * Replaces the contents rather than appending; the show state is 2 when the adapter holds any
     * item afterwards, otherwise 1.
     */
    public void setOrders(List<Order> orders) {
        adapter.clear();
        adapter.addAll(orders);
        setShowState((adapter.getCount() > 0) ? 2 : 1);
    }

    @Bindable
    public MyOrderAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(MyOrderAdapter adapter) {
        this.adapter = adapter;
        notifyPropertyChanged(BR.adapter);
    }

    public void addOrders(List<Order> orders) {
        adapter.addAll(orders);
    }

    public void getOrders() {
        // Restarting at 0 makes a refresh ignore any cursor left by earlier paging.
        page = 0;
        apiClient.orderApi().getOrders(page, COUNT, type, new ApiCallback<CursoredList<Order>>() {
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
                // For example, a next cursor of 20 enables load-more and lets loadMoreOrders
                // request from 20, while 0 disables it and blocks loadMoreOrders.
                page = orders.getNextCursor();
                adapter.setCanLoadMore(page > 0);
            }
        });
    }


    public void loadMoreOrders() {
        // A failure leaves page unchanged, so the next call asks for the same page again.
        if (page != 0) {
            apiClient.orderApi().getOrders(page, COUNT, type, new ApiCallback<CursoredList<Order>>() {
                @Override
                public void failure(ApiError apiError) {
                    ErrorEnums e = ErrorEnums.getError(apiError.getError());
                    listenner.showToast(e.getErrorMessage());
                }

                @Override
                public void success(CursoredList<Order> orders, Response response) {
                    addOrders(orders);
                    page = orders.getNextCursor();
                    adapter.setCanLoadMore(page > 0);
                }
            });
        }
    }

    /**
     * Only top-level orders are matched by id, not sub-orders; the first match is set to state 5
     * and the list is redrawn.
     */
    public void changeOrderState(Order order) {
        List<Order> orders = adapter.getOrders();
        for (Order o : orders) {
            if (o.getId() == order.getId()) {
                o.setState(5);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    public void removeOrder(Order order) {
        List<Order> orders = adapter.getOrders();
        // The first order whose id matches is removed, whether top-level or a sub-order; the
        // labelled break ends both loops once a sub-order is removed.
        outer:
        for (int i = 0; i < orders.size(); i++) {
            Order o = orders.get(i);
            if (o.getId() == order.getId()) {
                orders.remove(o);
                break;
            } else {
                List<Order> subOrders = o.getSubOrders();
                if (subOrders != null) {
                    for (int j = 0; j < subOrders.size(); j++) {
                        Order subOrder = subOrders.get(j);
                        if (subOrder.getId() == order.getId()) {
                            subOrders.remove(subOrder);
                            break outer;
                        }
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
        // The test is exact equality, so going from 6 to 5 top-level orders loads more but going
        // from 5 to 4 does not; a sub-order removal while 5 remain also triggers it.
        if (orders.size() == MIN_COUNT) {//当前页面的Order降到这个数且可以请求更多时加载更多
            if (adapter.isCanLoadMore())
                loadMoreOrders();
        } else if (orders.size() == 0) {
            setShowState((adapter.getCount() > 0) ? 2 : 1);
        }
    }


    /**
     * Searches in the same order as removeOrder and returns null when no top-level or sub-order id
     * matches.
     */
    private Order getOrder(Order order){
        List<Order> orders = adapter.getOrders();
        Order targetOrder = null;
        for (int i = 0; i < orders.size(); i++) {
            Order o = orders.get(i);
            if (o.getId() == order.getId()) {
                targetOrder = o;
                break;
            } else {
                List<Order> subOrders = o.getSubOrders();
                if (subOrders != null) {
                    for (int j = 0; j < subOrders.size(); j++) {
                        Order subOrder = subOrders.get(j);
                        if (subOrder.getId() == order.getId()) {
                            targetOrder = subOrder;
                            return targetOrder;
                        }
                    }
                }
            }
        }
        return targetOrder;
    }


    public void modifyPayState(Order order) {
        Order targetOrder=getOrder(order);
        // Changes nothing unless both the displayed order and the incoming one are in state 10; it
        // then swaps the status text and clears the actions.
        if (targetOrder != null && targetOrder.getState() == 10&&order.getState()==10) {
            targetOrder.setStateDesc("支付处理中");
            targetOrder.setActions(null);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike modifyPayState, no state is checked, so any matching order or sub-order gets the new
     * status text.
     */
    public void modifyRefundState(Order order) {
        Order targetOrder=getOrder(order);
        if (targetOrder != null) {
            targetOrder.setStateDesc("退款处理中");
            adapter.notifyDataSetChanged();
        }
    }

    public interface MyOrderListListenner extends BaseListViewListenner {
        void autoRefresh();
    }
}

/*
 * Holds the order for a group-buy opening and runs its two server calls: freight calculation for
 * the order's first item, then creation of the group order. Both calls read the shop id, the
 * address id and the first order item from the order, so setOrder must come first and the order
 * must hold at least one item. Results go back through the Listenner callbacks, and failures
 * become a toast of the mapped error message. Every change to the order fires BR.order so the
 * bound view redraws.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.content.Context;
import android.databinding.Bindable;

import cn.jalmetia.wfenxiao.BR;
import cn.jalmetia.wfenxiao.models.Address;
import cn.jalmetia.wfenxiao.models.Logistics;
import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.models.OrderItem;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;

import java.math.BigDecimal;

import retrofit.client.Response;

public class ActivityOpenTuanPayVM extends BaseViewModel {
    private Order order;
    private ApiClient client;
    private Context context;
    private Listenner listenner;

    /**
     * Callbacks to the screen; each one fires only on a successful response.
     */
    public interface Listenner {
        void getFreightSuccess();

        void craeteOrderSuccess(Order order);
    }

    public ActivityOpenTuanPayVM(Context context, ApiClient client, Listenner listenner) {
        this.context = context;
        this.client = client;
        this.listenner = listenner;
    }

    @Bindable
    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
        notifyPropertyChanged(BR.order);
    }

    /**
     * Only the first order item is priced; the loading indicator stays up until either callback
     * hides it.
     */
    public void getFreight() {
        showLoading();
        OrderItem orderItem = order.getOrderItems().get(0);
        client.logisticsApi().calculateFreightBySku(order.getShop().getShopId(), order.getAddress().getId(), orderItem.getProductId(), orderItem.getSkuId(), orderItem.getQuantity(), new ApiCallback<Logistics>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                ToastUtil.showToast(context,e.getErrorMessage());
                hideLoading();
            }

            @Override
            public void success(Logistics logistics, Response response) {
                hideLoading();
                if (logistics.getFreight() != null) {
                    order.setFreight(logistics.getFreight());
                    // Adds the freight to the existing total, e.g. a total of 100.00 with freight
                    // 8.00 becomes 108.00; a null freight leaves the order unchanged and skips the
                    // callback.
                    order.setPriceTotal(order.getPriceTotal().add(logistics.getFreight()));
                    notifyPropertyChanged(BR.order);
                    listenner.getFreightSuccess();

                }
            }
        });
    }

    /**
     * tuanId, pattern and contact go straight to the API; the progress dialog stays modal until
     * the response arrives.
     */
    public void createOpenTuanOrder(int tuanId, String pattern, String contact) {
        showModalProgress(context);
        OrderItem orderItem = order.getOrderItems().get(0);
        client.orderApi().createTuanOrder(order.getShop().getShopId(), tuanId, orderItem.getSkuId(), orderItem.getQuantity(), order.getAddress().getId(), pattern, contact, new ApiCallback<Order>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                ToastUtil.showToast(context,e.getErrorMessage());
                dismissModalProgress();
            }

            @Override
            public void success(Order order, Response response) {
                dismissModalProgress();
                // The listener receives the server's new order; the order held in this view model
                // is not replaced.
                listenner.craeteOrderSuccess(order);
            }
        });
    }

    public void setAddress(Address defaultAddress) {
        order.setAddress(defaultAddress);
        notifyPropertyChanged(BR.order);
    }

    /**
     * Sets only the freight field; priceTotal is not changed here.
     */
    public void setFreight(BigDecimal totalItemPrice) {
        order.setFreight(totalItemPrice);
        notifyPropertyChanged(BR.order);
    }
}

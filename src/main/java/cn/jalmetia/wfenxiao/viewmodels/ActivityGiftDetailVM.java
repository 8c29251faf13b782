/*
 * Loads one gift by id and checks it out as an order, exposing the gift and its show-sales-count
 * flag to data binding. getGiftById shows a progress bar and stores the gift through setGift,
 * which also derives showSalesCount from the gift's product; it then hands the gift to the
 * listener. checkoutGift sends the gift id with the cart item's product, SKU and quantity, and
 * passes the resulting order to the listener. Failures in both calls become toast messages mapped
 * through ErrorEnums.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import cn.jalmetia.wfenxiao.BR;
import cn.jalmetia.wfenxiao.models.CartItem;
import cn.jalmetia.wfenxiao.models.Gift;
import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.iview.BaseView;
import cn.jalmetia.wfenxiao.utils.databinding.BindableString;

import retrofit.client.Response;

public class ActivityGiftDetailVM extends BaseObservable {
    private int giftId;
    public Gift gift;
    /**
     * Bound shop name, set from outside through setShopName.
     */
    public BindableString shopName = new BindableString();
    private int shopId;
    public interface GiftDetailListenner extends BaseView
    {
        void loadComplate(Gift gift);
        void checkoutComplate(Order order);
    }
    private GiftDetailListenner listenner;
    private ApiClient client;
    public void setShopName(String shopName) {
        this.shopName.set(shopName);
    }

    public void getGiftById() {
        listenner.showProgressBar();
        // The progress bar is hidden on both outcomes.
        client.giftApi().showGift(giftId, new ApiCallback<Gift>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                listenner.showToast(e.getErrorMessage());
                listenner.hideProgressBar();
            }

            @Override
            public void success(Gift gift, Response response) {
                listenner.hideProgressBar();
                setGift(gift);
                listenner.loadComplate(gift);
            }
        });
    }

    @Bindable
    public Gift getGift() { return gift; }
    /**
     * Setting the gift also recomputes showSalesCount, so the gift passed in must have a product.
     */
    public void setGift(Gift gift) {
        this.gift = gift;
        notifyPropertyChanged(BR.gift);
        setShowSalesCount();
    }

    private boolean showSalesCount;
    @Bindable
    public boolean isShowSalesCount() { return showSalesCount; }
    public void setShowSalesCount() {
        // Reads through gift.getProduct(), so calling this while gift is null throws
        // NullPointerException.
        this.showSalesCount = this.gift.getProduct().isShowSalesCount();
        notifyPropertyChanged(BR.showSalesCount);
    }
    public void checkoutGift(CartItem item)
    {

        listenner.showLoadingDialog();
        // The gift id given to the constructor is sent along with the item's product, SKU and
        // quantity.
        client.orderApi().checkoutGift(giftId,item.getProductId(),item.getSkuId(),item.getQuantity(), new ApiCallback<Order>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                listenner.showToast(e.getErrorMessage());
                listenner.dismissLoadingDialog();
            }

            @Override
            public void success(Order order, Response response) {
                // The order reaches the listener before the loading dialog is dismissed.
                listenner.checkoutComplate(order);
                listenner.dismissLoadingDialog();
            }
        });
    }
    /**
     * The listener's token builds the API client that both requests use.
     */
    public ActivityGiftDetailVM(int giftId,int shopId,GiftDetailListenner listenner){
        this.giftId = giftId;
        this.shopId = shopId;
        this.listenner = listenner;
        client  = new ApiClient(listenner.getToken());
    }

}

/*
 * Loads the payment methods a shop offers and starts payment of the held order with the method the
 * user picks. Outcomes are published as integer states through the bindable mState: request error,
 * success, or a hand-off for bank and Alipay payment. WeChat payment is started directly through
 * the injected WeChatUtil. The adapter, WeChatUtil and order must be set before use, and each
 * request builds a new ApiClient from the token given at construction.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.databinding.Bindable;

import cn.jalmetia.wfenxiao.BR;
import cn.jalmetia.wfenxiao.adapters.PayTypeAdapter;
import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.models.Pay;
import cn.jalmetia.wfenxiao.models.PayType;
import cn.jalmetia.wfenxiao.models.PayTypeItem;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.utils.tools.WeChatUtil;

import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.List;

import retrofit.client.Response;

public class ActivityPayVM extends BaseViewModel {
    /**
     * The BANK_PAY and ALI_PAY callback states tell the view to carry on with those payments
     * itself; this class does nothing more for them.
     */
    public static final int STATE_REQUEST_ERROR = 101;
    public static final int STATE_REQUEST_SUCCESS = 102;
    public static final int STATE_BANK_PAY_CALLBACK = 103;
    public static final int STATE_REQUESTING = 104;
    public static final int STATE_ALI_PAY_CALLBACK = 105;

    private String accessToken;
    private PayTypeAdapter adapter;
    private ApiClient apiClient;
    private ApiError apiError;
    private int mState;
    private Order order;
    private Pay pay;
    private WeChatUtil weChatUtil;
    private PayReq req;

    public Pay getPay() {
        return pay;
    }

    public void setPay(Pay pay) {
        this.pay = pay;
    }

    /**
     * The no-argument constructor leaves accessToken null, and that null is then passed to every
     * ApiClient built here.
     */
    public ActivityPayVM() {

    }

    public ActivityPayVM(String accessToken) {
        this.accessToken = accessToken;

    }


    public WeChatUtil getWeChatUtil() {
        return weChatUtil;
    }

    public void setWeChatUtil(WeChatUtil weChatUtil) {
        this.weChatUtil = weChatUtil;
    }

    @Bindable
    public int getmState() {
        return mState;
    }

    public void setmState(int mState) {
        this.mState = mState;
        notifyPropertyChanged(BR.mState);
    }

    public ApiError getApiError() {
        return apiError;
    }

    public void setApiError(ApiError apiError) {
        this.apiError = apiError;

    }

    @Bindable
    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
        // notifyChange refreshes every bound property, not only the order.
        notifyChange();
    }

    public PayTypeAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(PayTypeAdapter adapter) {
        this.adapter = adapter;
    }


    /**
     * When isOpenTuan is true, the pay type whose name equals the literal below is dropped before
     * the list reaches the adapter.
     */
    public void fetchPayTypes(final boolean isOpenTuan) {
        apiClient = new ApiClient(accessToken);
        apiClient.shopApi().getPaytypes(order.getShop().getShopId(), new ApiCallback<List<PayType>>() {
            @Override
            public void failure(ApiError apiError) {
                ActivityPayVM.this.setApiError(apiError);
                setmState(STATE_REQUEST_ERROR);
            }

            @Override
            public void success(List<PayType> payTypes, Response response) {

                if (isOpenTuan) {
                    for (int i = 0; i < payTypes.size(); i++) {
                        if (payTypes.get(i).getName().equals("微分销即时到帐")) {
                            payTypes.remove(i);
                        }
                    }
                }


                // setAdapter must have been called before this response arrives.
                adapter.setPayTypes(payTypes);
                adapter.notifyDataSetChanged();
                setmState(STATE_REQUEST_SUCCESS);
            }
        });

    }


    public void weixinPay(String tradeNo) {
        weChatUtil.pay(tradeNo);
    }

    public void bankPay() {
        setmState(STATE_BANK_PAY_CALLBACK);
    }

    /**
     * Sets STATE_REQUESTING first so the view can show progress, then asks the server to pay the
     * order with the chosen item's id.
     */
    public void onItemClick(PayTypeItem item) {

        setmState(STATE_REQUESTING);
        apiClient = new ApiClient(accessToken);
        apiClient.orderApi().pay(order.getId(), item.getId(), new ApiCallback<Pay>() {
            @Override
            public void failure(ApiError apiError) {
                ActivityPayVM.this.setApiError(apiError);
                setmState(STATE_REQUEST_ERROR);
            }

            @Override
            public void success(Pay pay, Response response) {
                // The pay result is stored and the success state published before dispatch, so
                // even a null pay ends in STATE_REQUEST_SUCCESS.
                setPay(pay);
                setmState(STATE_REQUEST_SUCCESS);
                if (pay == null) {
                    return;
                }

                // Only WeChat, bank and Alipay types act here; any other type ends with just the
                // success state.
                if (pay.getPayType().isWXType()) {
                    weixinPay(pay.getTradeNo());
                } else if (pay.getPayType().isBankType()) {
                    bankPay();
                } else if (pay.getPayType().isAliType()) {
                    aliPay();
                }

            }
        });

    }

    private void aliPay(){
        setmState(STATE_ALI_PAY_CALLBACK);
    }


}

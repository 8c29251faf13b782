/*
 * Runs a two-step shop opening flow. A click listener validates the invite code and name, calls
 * the shop API to create a shop by code, and keeps the shop it returns; createShop then sends that
 * shop's id with the entered name. Each step reports progress only through the integer state set
 * by setmState, and failure states come with the ApiError stored beside them. The ApiClient is
 * built from the first token passed in and reused after that.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.databinding.Bindable;
import android.view.View;

import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.utils.databinding.BindableString;

import retrofit.client.Response;

public class ActivityOpenShopVM extends BaseViewModel {
    public BindableString codeText = new BindableString();
    public BindableString shopName = new BindableString();
    /**
     * Progress codes written to mState: the NEXT values belong to the invite-code step, the CREAT
     * values to the final create step, and STATE_VALIDATE_FAILED means no request was sent.
     */
    public static final int STATE_NEXTING = 1;
    public static final int STATE_NEXT_FAILED = 2;
    public static final int STATE_NEXT_SUCCESS = 3;
    public static final int STATE_VALIDATE_FAILED = 4;
    public static final int STATE_CREATING = 5;
    public static final int STATE_CREAT_FAILED = 6;
    public static final int STATE_CREAT_SUCCESS = 7;
    private ApiError apiError;
    public int mState;
    private ApiClient apiClient;
    private Shop shop = new Shop();

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public ApiError getApiError() {
        return apiError;
    }

    public void setApiError(ApiError apiError) {
        this.apiError = apiError;
    }

    @Bindable
    public int getmState() {
        return mState;
    }

    public void setmState(int mState) {
        this.mState = mState;
        notifyPropertyChanged(mState);
    }

    /**
     * The token is used only if no ApiClient exists yet, so a different token passed later has no
     * effect.
     */
    public View.OnClickListener getNextClickListener(final String token) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (apiClient == null) {
                    apiClient = new ApiClient(token);
                }
                // Copies the bound text into the shop before validation, because
                // validateCreatShopByCode takes no arguments and checks the shop object itself.
                shop.setInviteCode(codeText.get());
                shop.setName(shopName.get());
                if (shop.validateCreatShopByCode()) {
                    setmState(STATE_NEXTING);
                    apiClient.shopApi().createByCode(codeText.get(), new ApiCallback<Shop>() {
                        @Override
                        public void failure(ApiError apiError) {
                            setApiError(apiError);
                            setmState(STATE_NEXT_FAILED);
                        }

                        @Override
                        public void success(Shop getshop, Response response) {
                            // Replaces the local shop with the server's, so the id that createShop
                            // sends comes from this response.
                            shop = getshop;
                            setmState(STATE_NEXT_SUCCESS);
                        }
                    });
                } else {
                    setmState(STATE_VALIDATE_FAILED);
                }
            }
        };
    }


    /**
     * Expects the first step to have succeeded, so that shop carries a server id; the name sent is
     * the current shopName text, not the name stored in shop.
     */
    public void createShop(String token) {
        setmState(STATE_CREATING);
        if (apiClient == null) {
            apiClient = new ApiClient(token);
        }
        apiClient.shopApi().create(shop.getShopId(), shopName.get(), new ApiCallback<Shop>() {
            @Override
            public void failure(ApiError apiError) {
                setApiError(apiError);
                setmState(STATE_CREAT_FAILED);
            }

            @Override
            public void success(Shop shop, Response response) {
                setmState(STATE_CREAT_SUCCESS);
            }
        });
    }


}

/*
 * Fetches the signed-in user's shops from the shop API and stores them locally, through two entry
 * points that differ only in the progress UI they drive: getShops shows and hides a loading
 * indicator, while fetchShops ends a pull-to-refresh. Each call builds a new ApiClient from the
 * given user's access token. On success, syncShops deletes every shop the adapter currently holds
 * and saves each received shop linked to the user; setShops is the separate step that fills the
 * adapter and toggles the empty view.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.support.annotation.WorkerThread;

import cn.jalmetia.wfenxiao.App;
import cn.jalmetia.wfenxiao.adapters.common.CommonListAdapter;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;

import java.util.List;

import retrofit.client.Response;

public class ShopListViewModel extends PtrLayoutViewModel {
    private ApiClient client;
    private CommonListAdapter adapter;

    public ShopListViewModel(CommonListAdapter adapter) {
        this.adapter = adapter;
    }

    public void setShops(List<Shop> shops) {
        adapter.clear();
        adapter.addAll(shops);
        // The empty view is shown exactly when the new list has no shops.
        if (shops.isEmpty()) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    public void getShops(final User user) {
        showLoading();
        // Rebuilt on every call so the request carries this user's token.
        client = new ApiClient(user.getAccessToken());
        client.shopApi().mine(new ApiCallback<List<Shop>>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                ToastUtil.showToast(App.getContext(), e.getErrorMessage());
                hideLoading();
            }

            @Override
            public void success(List<Shop> shops, Response response) {
                hideLoading();
                // A null reply leaves the stored shops untouched.
                if (shops != null) {
                    syncShops(user, shops);
                }
            }
        });
    }

    public void fetchShops(final User user) {
        client = new ApiClient(user.getAccessToken());
        client.shopApi().mine(new ApiCallback<List<Shop>>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                ToastUtil.showToast(App.getContext(), e.getErrorMessage());
                refreshComplete();
            }

            @Override
            public void success(List<Shop> shops, Response response) {
                if (shops != null) {
                    syncShops(user, shops);
                }
                // The refresh is ended after the sync finishes, on success as well as on failure.
                refreshComplete();
            }
        });
    }

    @WorkerThread
    private void syncShops(User user, List<Shop> shops) {
        // if has local data, delete them.
        List<Shop> localShops = adapter.getList();
        // A null adapter list means there is nothing stored to delete.
        if (localShops != null) {
            for (Shop shop : localShops) {
                shop.delete();
            }
        }

        for (Shop shop : shops) {
            // The owner is set before saving so each stored shop is linked to the user who fetched
            // it.
            shop.setUser(user);
            shop.save();
        }
    }
}

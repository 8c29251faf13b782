/*
 * Shows one shop's withdrawal history in pages of 15 through a WithdrawHistoryAdapter built from
 * the listener's context. getWithdraws records the shop id, asks for page 1 with a progress bar,
 * replaces the adapter's contents and sets isEmpty for the bound layout. loadMoreHistory reuses
 * the recorded shop id and page and appends what comes back. After either reply, page becomes the
 * server's next cursor, or 0 for a null reply, and the adapter may offer load-more only while that
 * value is positive.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;

import cn.jalmetia.wfenxiao.BR;
import cn.jalmetia.wfenxiao.adapters.WithdrawHistoryAdapter;
import cn.jalmetia.wfenxiao.models.Withdraw;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.iview.BaseView;
import cn.jalmetia.wfenxiao.utils.CursoredList;
import cn.jalmetia.wfenxiao.utils.databinding.BindableString;

import java.util.List;

import retrofit.client.Response;

public class WithdrawHistoryViewModel extends BaseViewModel {
    private BaseView listenner;
    private int page;

    private static final int COUNT = 15;
    public WithdrawHistoryAdapter adapter;
    /**
     * Starts true so the empty state shows before the first reply arrives.
     */
    public ObservableBoolean isEmpty = new ObservableBoolean(true);
    public BindableString withdrawTotal = new BindableString();

    private ApiClient apiClient;
    private int shopId;

    public WithdrawHistoryViewModel(BaseView listenner, String withdrawTotal) {
        this.listenner = listenner;
        adapter = new WithdrawHistoryAdapter(listenner.getContext());
        apiClient = new ApiClient(listenner.getToken());
        // The total arrives preformatted from the caller and is shown as given.
        this.withdrawTotal.set(withdrawTotal);
    }

    public void setWithdraws(List<Withdraw> withdraws) {
        adapter.clear();
        adapter.addAll(withdraws);
    }

    private void addWithdraws(CursoredList<Withdraw> withdraws) {
        adapter.addAll(withdraws);
    }

    @Bindable
    public WithdrawHistoryAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WithdrawHistoryAdapter adapter) {
        this.adapter = adapter;
        // Notifying through BR.adapter makes bound views pick up the replacement adapter.
        notifyPropertyChanged(BR.adapter);
    }

    public void getWithdraws(int shopId) {
        // Kept so loadMoreHistory can page the same shop without being given its id again.
        this.shopId = shopId;
        page = 1;
        listenner.showProgressBar();
        apiClient.commissionApi().withdrawHistories(shopId, page, COUNT, new ApiCallback<CursoredList<Withdraw>>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                listenner.showToast(e.getErrorMessage());
                listenner.hideProgressBar();
            }

            @Override
            public void success(CursoredList<Withdraw> withdraws, Response response) {
                listenner.hideProgressBar();
                // A null or zero-size reply clears any older rows and marks the history empty.
                if (withdraws == null || withdraws.size() == 0) {
                    adapter.clear();
                    isEmpty.set(true);
                } else {
                    setWithdraws(withdraws);
                    isEmpty.set(false);
                }

                // E.g. a next cursor of 2 sets page to 2 and enables load-more; a cursor of 0 or a
                // null reply sets page to 0 and disables it.
                page = withdraws != null ? (int) withdraws.getNextCursor() : 0;
                adapter.setCanLoadMore(page > 0);
            }
        });
    }

    public void loadMoreHistory() {
        // Depends on getWithdraws having run first, since shopId and page are only set from there
        // and from earlier replies.
        apiClient.commissionApi().withdrawHistories(shopId, page, COUNT, new ApiCallback<CursoredList<Withdraw>>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                listenner.showToast(e.getErrorMessage());
                listenner.hideProgressBar();
            }

            @Override
            public void success(CursoredList<Withdraw> withdraws, Response response) {
                listenner.hideProgressBar();
                if (withdraws != null) {
                    addWithdraws(withdraws);
                }
                // Same cursor rule as the first load, so a null reply also ends paging.
                page = withdraws != null ? (int) withdraws.getNextCursor() : 0;
                adapter.setCanLoadMore(page > 0);
            }
        });
    }
}

/*
 * Drives the paged list of the user's gifts: requestDate loads the first page in place of the
 * current rows and loadmore appends the following pages. Both read and update the shared page
 * cursor and share the adapter shown by the gift list screen. A next cursor above zero is stored
 * as page and enables load-more; otherwise load-more is turned off. Errors show the message mapped
 * from the error code as a toast and end the refresh or load-more indicator.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.content.Context;

import cn.jalmetia.wfenxiao.models.Gift;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.MyGiftListActivity;
import cn.jalmetia.wfenxiao.utils.CursoredList;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;

import retrofit.client.Response;

public class ActivityMyGiftListVM extends BaseListViewVM {

    /**
     * Number of gifts requested per page.
     */
    private static final int COUNT = 15;
    private long page = 1;
    private Context context;

    private MyGiftListActivity.BunddyGroupAdapter adapter;

    private ApiClient apiClient;

    public ActivityMyGiftListVM(Context context, String token) {
        super(context);

        this.context = context;

        adapter = new MyGiftListActivity.BunddyGroupAdapter(context);
        apiClient = new ApiClient(token);
    }

    @Override
    protected void requestDate() {
        page = 1;
        apiClient.giftApi().getMyGiftList(page, COUNT, new ApiCallback<CursoredList<Gift>>() {
            @Override
            public void failure(ApiError apiError) {
                hideLoading();
                swipeRefreshComplate();
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                ToastUtil.showToast(context, e.getErrorMessage());
            }

            @Override
            public void success(CursoredList<Gift> gifts, Response response) {
                hideLoading();
                swipeRefreshComplate();
                setGifts(gifts);
                // page changes only when a further page exists; with a cursor of 0 it keeps its
                // previous value.
                if (gifts.getNextCursor() > 0) {
                    setListViewCanLoadmore(true);
                    page = gifts.getNextCursor();
                } else {
                    setListViewCanLoadmore(false);
                }
            }
        });
    }

    @Override
    protected void loadmore() {
        // Requests whatever page holds without checking it, so it depends on the load-more flag
        // set by the previous response.
        apiClient.giftApi().getMyGiftList(page, COUNT, new ApiCallback<CursoredList<Gift>>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                ToastUtil.showToast(context, e.getErrorMessage());
                listViewComplate();
            }

            @Override
            public void success(CursoredList<Gift> gifts, Response response) {
                addGifts(gifts);
                listViewComplate();
                if (gifts.getNextCursor() > 0) {
                    setListViewCanLoadmore(true);
                    page = gifts.getNextCursor();
                } else {
                    setListViewCanLoadmore(false);
                }
            }
        });
    }

    /**
     * Clears before adding so a reload never keeps rows from earlier pages; an empty result shows
     * the empty view.
     */
    private void setGifts(CursoredList<Gift> gifts) {
        adapter.clear();
        if (gifts.isEmpty()) {
            showEmptyView();
        } else {
            adapter.addAll(gifts);
            hideEmptyView();
        }
    }

    private void addGifts(CursoredList<Gift> gifts) {
        adapter.addAll(gifts);
    }

    @Override
    public MyGiftListActivity.BunddyGroupAdapter getAdapter() {
        return adapter;
    }

    /**
     * Replaces the field only; unlike the coupon list, no binding notification is sent.
     */
    public void setAdapter(MyGiftListActivity.BunddyGroupAdapter adapter) {
        this.adapter = adapter;
    }
}

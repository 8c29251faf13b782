/*
 * Drives the paged list of group buys the user opened: requestDate reloads from page 1 and
 * loadmore appends the next page, both through the tuan API with the token given at construction.
 * The shared page cursor advances only when a response's next cursor is above zero, which also
 * enables load-more; otherwise load-more is disabled. The adapter belongs to the open-tuan list
 * activity and is reset on reload. Errors end the refresh or load-more indicator and show the
 * mapped message as a toast.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.content.Context;

import cn.jalmetia.wfenxiao.models.OpenTuan;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.MyOpenTuanListActivity;
import cn.jalmetia.wfenxiao.utils.CursoredList;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;

import retrofit.client.Response;

public class ActivityMyTuanListVM extends BaseListViewVM {

    private static final int COUNT = 15;
    /**
     * Next page to request; it starts at 1 and is set to 1 again by every reload.
     */
    private long page = 1;
    private Context context;

    private MyOpenTuanListActivity.BunddyGroupAdapter adapter;

    private ApiClient apiClient;

    public ActivityMyTuanListVM(Context context, String token) {
        super(context);

        this.context = context;

        adapter = new MyOpenTuanListActivity.BunddyGroupAdapter(context);
        apiClient = new ApiClient(token);
    }

    @Override
    protected void requestDate() {
        page = 1;
        apiClient.tuanApi().getMyOpenTuanList(page, COUNT, new ApiCallback<CursoredList<OpenTuan>>() {
            @Override
            public void failure(ApiError apiError) {
                // On failure the adapter keeps its current rows; only the loading and refresh
                // indicators stop.
                hideLoading();
                swipeRefreshComplate();
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                ToastUtil.showToast(context, e.getErrorMessage());
            }

            @Override
            public void success(CursoredList<OpenTuan> openTuans, Response response) {
                hideLoading();
                swipeRefreshComplate();
                setOpenTuans(openTuans);
                if (openTuans.getNextCursor() > 0) {
                    setListViewCanLoadmore(true);
                    page = openTuans.getNextCursor();
                } else {
                    setListViewCanLoadmore(false);
                }
            }
        });
    }

    @Override
    protected void loadmore() {
        // No page check here: the request uses the last stored cursor, such as page 2 after a
        // first page that returned next cursor 2.
        apiClient.tuanApi().getMyOpenTuanList(page, COUNT, new ApiCallback<CursoredList<OpenTuan>>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                ToastUtil.showToast(context, e.getErrorMessage());
                listViewComplate();
            }

            @Override
            public void success(CursoredList<OpenTuan> openTuans, Response response) {
                addOpenTuans(openTuans);
                listViewComplate();
                if (openTuans.getNextCursor() > 0) {
                    setListViewCanLoadmore(true);
                    page = openTuans.getNextCursor();
                } else {
                    setListViewCanLoadmore(false);
                }
            }
        });
    }

    /**
     * An empty reload clears the adapter and shows the empty view.
     */
    private void setOpenTuans(CursoredList<OpenTuan> openTuans) {
        adapter.clear();
        if (openTuans.isEmpty()) {
            showEmptyView();
        } else {
            adapter.addAll(openTuans);
            hideEmptyView();
        }
    }

    private void addOpenTuans(CursoredList<OpenTuan> openTuans) {
        adapter.addAll(openTuans);
    }


    @Override
    public MyOpenTuanListActivity.BunddyGroupAdapter getAdapter() {
        return adapter;
    }

    /**
     * Swaps the field without a binding notification.
     */
    public void setAdapter(MyOpenTuanListActivity.BunddyGroupAdapter adapter) {
        this.adapter = adapter;
    }
}

/*
 * Fetches a paged timeline into a TimeLineAdapter and reports progress and errors through a
 * BaseListViewListenner, which also supplies the token and the context. getTimelines restarts at
 * page 1, bumps refreshCount and replaces the rows, while loadMoreTimeLines advances page locally
 * and appends. Each load-more reply compares its captured refreshCount with the live one, so a
 * reply that arrives after a refresh does not roll back the page counter. Whether more can be
 * loaded is set from each reply by checking for a positive next cursor.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.databinding.Bindable;

import cn.jalmetia.wfenxiao.BR;
import cn.jalmetia.wfenxiao.adapters.TimeLineAdapter;
import cn.jalmetia.wfenxiao.models.TimeLine;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.iview.BaseListViewListenner;
import cn.jalmetia.wfenxiao.utils.CursoredList;

import java.util.List;

import retrofit.client.Response;

public class FragmentTimeLineVM extends BaseViewModel {

    /**
     * Last page requested. A refresh sets it to 1, each load-more raises it before asking, and a
     * failed load-more lowers it again.
     */
    private long page;
    /** Goes up by one for each refresh, so replies to earlier load-more requests can be told apart. */
    private int refreshCount;
    private static final int COUNT = 15;

    private BaseListViewListenner listenner;
    private ApiClient apiClient;
    private TimeLineAdapter adapter;

    public FragmentTimeLineVM(BaseListViewListenner listenner) {
        this.listenner = listenner;
        apiClient = new ApiClient(listenner.getToken());
        adapter = new TimeLineAdapter(listenner.getContext());
    }

    public void getTimelines() {
        page = 1;
        // Bumped before the request, so any load-more still in flight sees a different count when
        // it returns.
        refreshCount++;
        apiClient.shopApi().timelineList(page, COUNT, new ApiCallback<CursoredList<TimeLine>>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                listenner.showToast(e.getErrorMessage());
                listenner.setSwipeRefreshComplate();
            }

            @Override
            public void success(CursoredList<TimeLine> timeLines, Response response) {
                setTimeLines(timeLines);
                listenner.setSwipeRefreshComplate();
                adapter.setCanLoadMore(timeLines.getNextCursor() > 0);
            }
        });
    }

    public void loadMoreTimeLines() {
        // Raised before the request, so after a refresh two load-mores ask for pages 2 and 3.
        page = page + 1;
        // Captured now and compared in the callbacks with the live counter.
        final int requestRefreshCount = refreshCount;
        apiClient.shopApi().timelineList(page, COUNT, new ApiCallback<CursoredList<TimeLine>>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                listenner.showToast(e.getErrorMessage());
                listenner.setSwipeRefreshComplate();
                // The increment is undone only if no refresh has reset page in the meantime.
                // Example: a load-more asks for page 3, a refresh then sets page to 1, and the
                // failure arrives afterwards; page stays 1.
                if (requestRefreshCount == refreshCount) {
                    page--;
                }
            }

            @Override
            public void success(CursoredList<TimeLine> timeLines, Response response) {
                // Appends without touching the show state or the swipe refresh. A reply to a
                // request made before the latest refresh is dropped.
                if (requestRefreshCount != refreshCount) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                adapter.addAll(timeLines);
                adapter.setCanLoadMore(timeLines.getNextCursor() > 0);
            }
        });
    }

    @Bindable
    public TimeLineAdapter getAdapter() {
        return adapter;
    }

    /**
     * Bound views are notified before the show state is recomputed from the new adapter's row
     * count.
     */
    public void setAdapter(TimeLineAdapter adapter) {
        this.adapter = adapter;
        notifyPropertyChanged(BR.adapter);
        // show state: 2 = content, 1 = empty
        setShowState(adapter.getCount() > 0 ? 2 : 1);
    }

    /**
     * Called on each refresh success; an empty reply leaves the adapter empty and the show state
     * at empty.
     */
    public void setTimeLines(List<TimeLine> timeLines) {
        adapter.clear();
        adapter.addAll(timeLines);
        setShowState(adapter.getCount() > 0 ? 2 : 1);
    }
}

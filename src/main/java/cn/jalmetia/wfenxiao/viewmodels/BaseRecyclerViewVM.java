/*
 * Gives screens backed by a BaseRecyclerViewAdapter the same refresh and load-more flow as the
 * ListView base. The view runs the loadmore and refresh runnables. Subclasses fetch data in
 * requestDate and loadmore and signal completion through the protected helpers.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;

import cn.jalmetia.wfenxiao.adapters.BaseRecyclerViewAdapter;
import cn.jalmetia.wfenxiao.utils.tools.NetworkUtil;

public abstract class BaseRecyclerViewVM extends BaseViewModel {

    /**
     * Created during field initialization, before context is set; context is read only inside run,
     * after construction.
     */
    public Runnable loadmore = getLoadMore();
    public Runnable refresh = getOnRefresh();
    public ObservableBoolean swipeRefreshComplate = new ObservableBoolean();
    public ObservableBoolean listViewComplate = new ObservableBoolean();
    public ObservableBoolean listViewCanLoadMore = new ObservableBoolean();
    public ObservableInt ptrAutoRefresh = new ObservableInt(0);
    protected Context context;

    public BaseRecyclerViewVM(Context context) {
        this.context = context;
    }

    protected abstract void requestDate();//请求数据

    protected abstract BaseRecyclerViewAdapter getAdapter();

    /**
     * Flips the flag so every call changes its value, which ObservableBoolean needs before it
     * notifies. It also clears the no-internet view once a connection exists.
     */
    protected void swipeRefreshComplate() {
        swipeRefreshComplate.set(!swipeRefreshComplate.get());
        if (NetworkUtil.isNetworkConnected(context)) {
            hideNoInternetView();
        }
    }

    /**
     * Bumping the counter gives each trigger a fresh value, so repeated triggers each notify.
     */
    protected void ptrAutoRefresh() {
        ptrAutoRefresh.set(ptrAutoRefresh.get() + 1);
    }

    protected void listViewComplate() {
        listViewComplate.set(!listViewComplate.get());
    }

    protected void setListViewCanLoadmore(boolean canLoadMore) {
        listViewCanLoadMore.set(canLoadMore);
    }

    private Runnable getLoadMore() {
        return new Runnable() {
            @Override
            public void run() {

                loadmore();
            }
        };
    }

    private Runnable getOnRefresh() {
        return new Runnable() {
            @Override
            public void run() {
                refresh(false);
            }
        };
    }

    protected abstract void loadmore();

    public void getDate() {
        refresh(true);
    }

    /**
     * When connected, the loading indicator is shown only for getDate, then requestDate runs. When
     * offline, no request is sent, the no-internet view shows only if the adapter is empty, and
     * the swipe refresh is ended so the spinner stops.
     */
    private void refresh(boolean isShowLoading) {
        if (NetworkUtil.isNetworkConnected(context)) {
            if (isShowLoading) {
                showLoading();
            }
            requestDate();
        } else {
            if(getAdapter().getCount()==0){
                showNoInternetView();
            }
            swipeRefreshComplate();
        }
    }


}

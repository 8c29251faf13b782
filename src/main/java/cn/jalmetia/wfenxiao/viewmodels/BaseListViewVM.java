/*
 * Base for list screens that load data into a ListAdapter with pull-to-refresh and load-more. The
 * view runs the public refresh and loadmore runnables. Subclasses implement requestDate and
 * loadmore, then report back through the protected helpers, which change observable fields the
 * layout watches. When offline, the request is skipped and only the refresh is ended.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.widget.ListAdapter;

import cn.jalmetia.wfenxiao.utils.tools.NetworkUtil;

public abstract class BaseListViewVM extends BaseViewModel {

    /**
     * These are built in field initializers, before the constructor sets context; the runnables
     * read context only when run.
     */
    public Runnable loadmore = getLoadMore();
    public Runnable refresh = getOnRefresh();
    public ObservableBoolean swipeRefreshComplate = new ObservableBoolean();
    public ObservableBoolean listViewComplate = new ObservableBoolean();
    public ObservableBoolean listViewCanLoadMore = new ObservableBoolean();
    public ObservableInt ptrAutoRefresh = new ObservableInt(0);
    protected Context context;

    public BaseListViewVM(Context context) {
        this.context = context;
    }

    protected abstract void requestDate();//请求数据

    protected abstract ListAdapter getAdapter();

    /**
     * The flag is inverted rather than set to true because ObservableBoolean notifies only when
     * the value changes, so every call signals the view.
     */
    protected void swipeRefreshComplate() {
        swipeRefreshComplate.set(!swipeRefreshComplate.get());
        if (NetworkUtil.isNetworkConnected(context)) {
            hideNoInternetView();
        }
    }

    protected void ptrAutoRefresh() {
        // Incrementing gives each request a new value, so each one fires a change.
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

    /**
     * The initial load shows the loading indicator, while pull-to-refresh goes through
     * refresh(false) and does not.
     */
    public void getDate() {
        refresh(true);
    }

    private void refresh(boolean isShowLoading) {
        if (NetworkUtil.isNetworkConnected(context)) {
            if (isShowLoading) {
                showLoading();
            }
            requestDate();
        } else {
            // When offline, the no-internet view appears only when there is nothing to show, so
            // existing rows stay visible.
            if(getAdapter().getCount()==0){
                showNoInternetView();
            }
            swipeRefreshComplate();
        }
    }


}

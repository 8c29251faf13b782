/*
 * An isLoading flag is shared between onScrolled, which sets it and calls loadMore, and an
 * AdapterDataObserver on the current adapter, which clears it on any data change. setAdapter moves
 * the observer from the old adapter to the new one and resets the flag. If a load ends without
 * changing the adapter's data, isLoading stays true. No further loadMore is then sent until the
 * data changes or setAdapter runs again.
 */
package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import cn.jalmetia.wfenxiao.adapters.BaseRecyclerViewAdapter;

/**
 * Vertical RecyclerView that asks for the next page when its last item (the adapter's load-more
 * footer) comes into view while the adapter can load more. It asks once per load: the next change
 * to the adapter's data ends the load.
 */
public class BaseRecyclerView extends RecyclerView {
    private LoadmoreListenner loadmoreListenner;
    private boolean isLoading;
    private final AdapterDataObserver loadEndObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            isLoading = false;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            isLoading = false;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            isLoading = false;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            isLoading = false;
        }
    };

    public BaseRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // onScrolled casts the layout manager to LinearLayoutManager, so any layout manager set
        // later must be one.
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setLoadmoreListenner(LoadmoreListenner loadmoreListenner) {
        this.loadmoreListenner = loadmoreListenner;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(loadEndObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(loadEndObserver);
        }
        isLoading = false;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        Adapter adapter = getAdapter();
        if (loadmoreListenner == null || isLoading || !(adapter instanceof BaseRecyclerViewAdapter)
                || !((BaseRecyclerViewAdapter) adapter).isCanLoadMore()) {
            return;
        }
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        // Example: with 20 items, loading starts when position 19 is the last one visible. The
        // last position is -1 when nothing is visible, and the first check excludes that case.
        if (last >= 0 && last == adapter.getItemCount() - 1) {
            isLoading = true;
            loadmoreListenner.loadMore();
        }
    }

    public interface LoadmoreListenner {
        void loadMore();
    }
}

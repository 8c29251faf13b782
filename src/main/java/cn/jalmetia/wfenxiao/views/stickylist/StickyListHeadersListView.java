/*
 * Lays a pinned section header over a LoadMoreListView. A SectionAdapter wraps the caller's
 * adapter and puts the caller's header view above each row whose header id differs from the row
 * before. Each scroll also runs updateStickyHeader, which adds, swaps or hides the pinned view and
 * sets the list's top padding. Load-more, selection and header calls go straight to the inner
 * list.
 */
package cn.jalmetia.wfenxiao.views.stickylist;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.jalmetia.wfenxiao.views.LoadMoreListView;

/**
 * Load-more list whose rows come in sections: the adapter's header view is shown above the first
 * row of each header id. While headers are sticky, the header of the section at the top stays
 * pinned over the list once its own header has scrolled out of sight.
 */
public class StickyListHeadersListView extends FrameLayout {
    private LoadMoreListView list;
    private StickyListHeadersAdapter adapter;
    private View stickyHeader;
    /**
     * Header id of the pinned view; null means none is built, so the next update builds one.
     */
    private Long stickyHeaderId;
    private boolean areHeadersSticky = true;
    private boolean drawingListUnderStickyHeader = true;
    /**
     * Kept so that setAdapter can unregister it from the old adapter.
     */
    private DataSetObserver adapterObserver;

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LoadMoreListView(context) {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                if (adapter != null) {
                    updateStickyHeader(firstVisibleItem);
                }
            }
        };
        // Added first, so the pinned header added later draws on top of the list.
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(StickyListHeadersAdapter adapter) {
        if (this.adapter != null && adapterObserver != null) {
            this.adapter.unregisterDataSetObserver(adapterObserver);
            adapterObserver = null;
        }
        this.adapter = adapter;
        stickyHeaderId = null;
        // Building a SectionAdapter registers its observer on this.adapter, so the field must be
        // set before this line.
        list.setAdapter(new SectionAdapter());
    }

    public void addHeaderView(View view) {
        list.addHeaderView(view);
    }

    public int getFirstVisiblePosition() {
        return list.getFirstVisiblePosition();
    }

    public void setSelection(int position) {
        list.setSelection(position);
    }

    public void setAreHeadersSticky(boolean areHeadersSticky) {
        this.areHeadersSticky = areHeadersSticky;
        // Applies the change at once, without waiting for a scroll.
        updateStickyHeader(list.getFirstVisiblePosition());
    }

    /**
     * true: the list runs on under the pinned header; false: the list starts below it.
     */
    public void setDrawingListUnderStickyHeader(boolean drawingListUnderStickyHeader) {
        this.drawingListUnderStickyHeader = drawingListUnderStickyHeader;
        updateStickyHeader(list.getFirstVisiblePosition());
    }

    public void setLoadMoreListenner(LoadMoreListView.OnLoadMoreListener listener) {
        list.setOnLoadMoreListener(listener);
    }

    public void setCanLoadMore(boolean canLoadMore) {
        list.setCanLoadMore(canLoadMore);
    }

    public boolean ismCanLoadMore() {
        return list.ismCanLoadMore();
    }

    public void onLoadMoreComplete() {
        list.onLoadMoreComplete();
    }

    /**
     * Scrolling is the inner list's, so pull-to-refresh asks the list whether it is at its top.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return list.canScrollVertically(direction);
    }

    private void updateStickyHeader(int firstVisibleItem) {
        // List positions include the list's own header views; subtracting them gives the caller's
        // adapter position, which is negative while a list header is at the top.
        int position = firstVisibleItem - list.getHeaderViewsCount();
        View first = list.getChildAt(0);
        // Pinned only once the top row's own header is partly out of sight, or the row has none.
        boolean show = areHeadersSticky && adapter != null && position >= 0 && position < adapter.getCount()
                && first != null && !(first.getTop() >= 0 && isSectionStart(position));
        // Example: a section starts at position 5 and that row's top is at -10, so the section's
        // header is pinned. Once that row's top is 0 or more, its own header shows and the pinned
        // view hides.
        if (show) {
            long headerId = adapter.getHeaderId(position);
            // Long against long unboxes, so ids compare by value. A new view is built only when
            // the section changes.
            if (stickyHeaderId == null || stickyHeaderId != headerId) {
                if (stickyHeader != null) {
                    removeView(stickyHeader);
                }
                stickyHeader = adapter.getHeaderView(position, null, this);
                addView(stickyHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                stickyHeaderId = headerId;
            }
            stickyHeader.setVisibility(VISIBLE);
        } else if (stickyHeader != null) {
            stickyHeader.setVisibility(GONE);
        }
        // The padding equals the header's height only when the list must start below it; the
        // height reads 0 until the header is laid out.
        int top = !drawingListUnderStickyHeader && show ? stickyHeader.getHeight() : 0;
        // Sets the padding only when it changes, since setPadding asks for a new layout.
        if (list.getPaddingTop() != top) {
            list.setPadding(list.getPaddingLeft(), top, list.getPaddingRight(), list.getPaddingBottom());
        }
    }

    private boolean isSectionStart(int position) {
        // Example: header ids 1, 1, 2 make positions 0 and 2 the section starts.
        return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
    }

    /**
     * A list row: the section header (only on a section's first row) over the adapter's row.
     */
    private static class SectionRow extends LinearLayout {
        /**
         * Views from the last getView, passed back to the caller's adapter as convertViews.
         */
        private View header;
        private View item;

        SectionRow(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }
    }

    private class SectionAdapter extends BaseAdapter {

        SectionAdapter() {
            adapterObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    // The pinned header is made again from the new data.
                    stickyHeaderId = null;
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            };
            adapter.registerDataSetObserver(adapterObserver);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row or creates a new one. Children are cleared below because the
            // adapter may return new views, and a row may gain or lose its header.
            SectionRow row = convertView instanceof SectionRow ? (SectionRow) convertView : new SectionRow(getContext());
            View header = isSectionStart(position) ? adapter.getHeaderView(position, row.header, row) : null;
            View item = adapter.getView(position, row.item, row);
            row.removeAllViews();
            if (header != null) {
                row.addView(header);
            }
            row.addView(item);
            // A row with no section start stores a null header, so next time getHeaderView gets no
            // stale view to reuse.
            row.header = header;
            row.item = item;
            return row;
        }
    }
}

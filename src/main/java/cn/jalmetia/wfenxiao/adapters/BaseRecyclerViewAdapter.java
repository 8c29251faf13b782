/*
 * Adds an optional load-more footer row after a subclass's items. Subclasses supply getCount,
 * baseCreateViewHolder and onItemBindViewHolder, and may override getBaseItemViewType. While
 * canLoadMore is true, getItemCount reports one extra row, the last position becomes TYPE_FOOTER,
 * and that row gets the footer layout and is never passed to onItemBindViewHolder.
 */
package cn.jalmetia.wfenxiao.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalmetia.wfenxiao.R;

public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected static final int TYPE_ITEM = 0; // 普通item
    protected static final int TYPE_FOOTER = 1; // 尾部
    protected boolean canLoadMore;


    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        // A full refresh is needed because toggling the flag adds or removes the footer row, which
        // changes the item count by one.
        notifyDataSetChanged();
    }

    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    /**
     * The number of real items, not counting the footer.
     */
    public abstract int getCount();

    public int getItemViewType(int position) {
        // Example: with getCount() of 5 and canLoadMore true, getItemCount is 6, position 5 is
        // TYPE_FOOTER and positions 0 to 4 go to getBaseItemViewType. A subclass type equal to 1
        // would be taken for the footer while canLoadMore is true.
        return canLoadMore ? position + 1 == getItemCount() ? TYPE_FOOTER : getBaseItemViewType(position) : getBaseItemViewType(position);
    }

    protected int getBaseItemViewType(int position) {
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        if (canLoadMore) {
            // 自定义的加载更多
            if (viewType == TYPE_FOOTER) {
                // The view is inflated without a parent, so it gets no layout params from the
                // RecyclerView; the next line sets full width explicitly.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_load_more_footer, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder = new FooterViewHolder(view);
            } else {
                holder = baseCreateViewHolder(parent, viewType);
            }
        } else {
            holder = baseCreateViewHolder(parent, viewType);
        }

        return holder;
    }

    public abstract RecyclerView.ViewHolder baseCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer view holds no data, so binding is skipped for it.
        if (!(holder instanceof FooterViewHolder)) {
            onItemBindViewHolder(holder, position);
        }
    }

    public abstract void onItemBindViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return canLoadMore ? getCount() + 1 : getCount();
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }

    }
}

/*
 * Shows order items in a RecyclerView, one ItemRecyclerViewBinding row per item, and reports row
 * taps by position to an optional OnItemClickLitener. The constructor also writes the default
 * display's metrics into the static sOutMetrics.
 */
package cn.jalmetia.wfenxiao.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.jalmetia.wfenxiao.databinding.ItemRecyclerViewBinding;
import cn.jalmetia.wfenxiao.models.OrderItem;

import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ItemViewHolder> {

    /**
     * Held by reference, not copied; getItemCount and binding read it directly, so changes to the
     * caller's list show up here.
     */
    private List<OrderItem> orderItems;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Static, so every instance writes into this same object, and a reader sees the metrics from
     * the most recently built adapter.
     */
    public static DisplayMetrics sOutMetrics=new DisplayMetrics();
    private Context context;


    public RecyclerAdapter(Context context, List<OrderItem> orderItems) {
        this.orderItems = orderItems;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(sOutMetrics);

        this.context = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout parameters.
        ItemRecyclerViewBinding mBinding = ItemRecyclerViewBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new ItemViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.binding.setOrderItem(orderItems.get(position));

        // The listener reports the position this row was bound at, copied into a final local so
        // the anonymous class can use it.
        final int pos = position;
        //设置点击监听
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return orderItems.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private ItemRecyclerViewBinding binding;

        public ItemViewHolder(ItemRecyclerViewBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }

    /**
     * Can be called before or after rows are bound, because the field is read only when a tap
     * happens.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(int position);
    }
}

/*
 * Shows a list of prize image strings as square cells, each a quarter of the available screen
 * width. The screen size is read into a shared static DisplayMetrics when the adapter is built,
 * and every holder's image is sized from it in onCreateViewHolder. Taps report the item position
 * to an optional OnItemClickLitener.
 */
package cn.jalmetia.wfenxiao.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ItemPrizeImageRecyclerViewBinding;
import cn.jalmetia.wfenxiao.utils.tools.DeviceUtil;

import java.util.List;

public class ItemPrizeImageRecyclerAdapter extends RecyclerView.Adapter<ItemPrizeImageRecyclerAdapter.ItemViewHolder> {

    /**
     * Static and shared by all instances; each constructor call overwrites it with the current
     * display metrics.
     */
    public static DisplayMetrics sOutMetrics = new DisplayMetrics();
    private List<String> prizeImages;
    private OnItemClickLitener mOnItemClickLitener;
    private Context context;

    public ItemPrizeImageRecyclerAdapter(Context context, List<String> prizeImages) {
        this.prizeImages = prizeImages;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(sOutMetrics);
        this.context = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPrizeImageRecyclerViewBinding mBinding = ItemPrizeImageRecyclerViewBinding.inflate(LayoutInflater.from(context), parent, false);
        // The cell side is the screen width minus content_padding on both sides and 2dp on both
        // sides, divided by 4 with truncation. Example: 1080 px, 30 px padding and 6 px for 2dp
        // give (1080 - 60 - 12) / 4 = 252. ItemPullActivitiesRecyclerAdapter sizes its strip
        // height with the same formula.
        int widthPixels = (sOutMetrics.widthPixels - context.getResources().getDimensionPixelSize(R.dimen.content_padding) * 2 - DeviceUtil.dp2px(context, 2) * 2) / 4;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(widthPixels, widthPixels);
        mBinding.prizeImg.setLayoutParams(lp);
        return new ItemViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        holder.binding.setPrizeImage(prizeImages.get(position));
        // The click listener is replaced on every bind so it reports the position of the item now
        // shown.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // prizeImages must not be null; the constructor stores it without any check.
        return prizeImages.size();
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(int position);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private ItemPrizeImageRecyclerViewBinding binding;

        public ItemViewHolder(ItemPrizeImageRecyclerViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}

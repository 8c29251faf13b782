/*
 * Shows one timeline entry's products as equal square thumbnails in the horizontal strip of a
 * TimeLineAdapter card, and reports taps by position to a listener. The constructor refreshes the
 * screen metrics, onCreateViewHolder sizes each item from them, and onBindViewHolder binds a
 * product and wires its tap.
 */
package cn.jalmetia.wfenxiao.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ItemTimeLineRecyclerViewBinding;
import cn.jalmetia.wfenxiao.models.Product;
import cn.jalmetia.wfenxiao.utils.tools.DeviceUtil;

import java.util.List;

public class TimeLineRecyclerAdapter extends RecyclerView.Adapter<TimeLineRecyclerAdapter.ItemViewHolder> {
    /**
     * This is static, so every instance shares one metrics object, and each constructor overwrites
     * it with the default display's current metrics.
     */
    public static DisplayMetrics sOutMetrics = new DisplayMetrics();
    private List<Product> products;
    private Context context;
    private OnItemClickLitener mOnItemClickLitener;

    public TimeLineRecyclerAdapter(Context context, List<Product> products) {
        this.products = products;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(sOutMetrics);
        this.context = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTimeLineRecyclerViewBinding mBinding = ItemTimeLineRecyclerViewBinding.inflate(LayoutInflater.from(context), parent, false);
        // One third of the screen width after padding on both sides and two 2 dp gaps, matching
        // the strip height in TimeLineAdapter; for example (1080 - 48 - 12) / 3 = 340 px.
        int widthPixels = (sOutMetrics.widthPixels - context.getResources().getDimensionPixelSize(R.dimen.content_padding) * 2 - DeviceUtil.dp2px(context, 2) * 2) / 3;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(widthPixels, widthPixels);
        mBinding.shareImg.setLayoutParams(lp);
        // The price label gets the same width as the square image.
        RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) mBinding.price.getLayoutParams();
        llp.width = widthPixels;
        mBinding.price.setLayoutParams(llp);
        return new ItemViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        holder.binding.setProduct(products.get(position));
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set do nothing; the position passed is the one
                // captured when this holder was bound.
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The product list given to the constructor must not be null, or this throws.
        return products.size();
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private ItemTimeLineRecyclerViewBinding binding;

        public ItemViewHolder(ItemTimeLineRecyclerViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(int position);
    }

}

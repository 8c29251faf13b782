/*
 * ListView adapter whose rows each show a PullActivityPrize above a horizontal RecyclerView of
 * that prize's images. On each bind, the row's inner list gets a fresh RecyclerLayoutManager and
 * ItemPrizeImageRecyclerAdapter. The inner list's height is set to the same size as one square
 * image cell, so a single row of images fits. setPullActivityPrizeList copies the given prizes
 * into the adapter's own list and refreshes the view.
 */
package cn.jalmetia.wfenxiao.adapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ItemPullactivitiesRecyclerviewBinding;
import cn.jalmetia.wfenxiao.models.PullActivityPrize;
import cn.jalmetia.wfenxiao.utils.tools.DeviceUtil;
import cn.jalmetia.wfenxiao.views.RecyclerLayoutManager;
import cn.jalmetia.wfenxiao.views.SampleDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * Item列表
 */
public class ItemPullActivitiesRecyclerAdapter extends BaseAdapter {
    /**
     * Owned by the adapter; the setter copies entries in, so later changes to the caller's list
     * are not seen.
     */
    private List<PullActivityPrize> pullActivityPrizeList;
    private Context context;
    private int screenWidth;

    public ItemPullActivitiesRecyclerAdapter(Context context) {
        this.context = context;
        screenWidth = DeviceUtil.getScreenWidth(context);
        this.pullActivityPrizeList = new ArrayList<>();
    }

    public void setPullActivityPrizeList(List<PullActivityPrize> pullActivityPrizeList) {
        // Cleared and then refilled, so each call replaces the contents rather than appending.
        // Passing null throws from addAll after the old entries are already gone.
        this.pullActivityPrizeList.clear();
        this.pullActivityPrizeList.addAll(pullActivityPrizeList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pullActivityPrizeList.size();
    }

    @Override
    public Object getItem(int position) {
        // Items are not exposed this way; this returns null for every position, and getView reads
        // pullActivityPrizeList directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so they shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            ItemPullactivitiesRecyclerviewBinding binding = ItemPullactivitiesRecyclerviewBinding.inflate(LayoutInflater.from(context));
            convertView = binding.getRoot();
            convertView.setTag(binding);
            // Added once per row view, since a recycled row is bound again.
            binding.recyclerView.addItemDecoration(new SampleDivider(context, DeviceUtil.dp2px(context, 2), 0));
        }

        ItemPullactivitiesRecyclerviewBinding binding = (ItemPullactivitiesRecyclerviewBinding) convertView.getTag();
        binding.setPullActivityPrize(pullActivityPrizeList.get(position));

        /*--------------GridView的实现Recycler实现， 实现居左效果---------------------*/
        LinearLayoutManager layoutManager = new RecyclerLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The cast requires the RecyclerView's parent in the row layout to be a RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.recyclerView.getLayoutParams();
        // Same formula as the image cell side in ItemPrizeImageRecyclerAdapter, so the strip is
        // exactly one square cell tall.
        lp.height = (screenWidth - context.getResources().getDimensionPixelSize(R.dimen.content_padding) * 2 - DeviceUtil.dp2px(context, 2) * 2) / 4;
        binding.recyclerView.setLayoutParams(lp);
        ItemPrizeImageRecyclerAdapter adapter = new ItemPrizeImageRecyclerAdapter(context, pullActivityPrizeList.get(position).getPrizeImages());
        binding.recyclerView.setAdapter(adapter);

        return convertView;
    }
}

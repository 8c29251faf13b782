/*
 * Lists withdrawal records in a RecyclerView, one bound card per entry, and opens a detail screen
 * for the tapped record. The list is filled through clear and addAll, read by getCount and
 * getItem, and indexed by position in onItemBindViewHolder.
 */
package cn.jalmetia.wfenxiao.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalmetia.wfenxiao.WithdrawBinding;
import cn.jalmetia.wfenxiao.models.Withdraw;
import cn.jalmetia.wfenxiao.ui.WithdrawDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class WithdrawHistoryAdapter extends BaseRecyclerViewAdapter {
    private List<Withdraw> withdrawList = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;

    public WithdrawHistoryAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder baseCreateViewHolder(ViewGroup parent, int viewType) {
        // Every item uses the same layout, so viewType is ignored.
        WithdrawBinding binding = WithdrawBinding.inflate(layoutInflater, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onItemBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Fetched before the holder check, so an out-of-range position throws whatever the holder
        // type.
        final Withdraw withdraw = withdrawList.get(position);
        if (holder instanceof ItemViewHolder) {
            WithdrawBinding binding = ((ItemViewHolder) holder).binding;
            binding.setWithdraw(withdraw);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null entry or one with id 0 opens no detail screen; otherwise the record
                    // is passed whole as an extra.
                    if (withdraw != null && withdraw.getId() != 0) {
                        Intent intent = new Intent();
                        intent.setClass(context, WithdrawDetailActivity.class);
                        intent.putExtra("withdraw", withdraw);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public int getCount() {
        return withdrawList.size();
    }

    public void clear() {
        withdrawList.clear();
    }

    public void addAll(List<Withdraw> withdraws) {
        // Appends after the existing entries, keeping their order.
        withdrawList.addAll(withdraws);
    }

    public Withdraw getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return withdrawList.get(position);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private WithdrawBinding binding;

        public ItemViewHolder(WithdrawBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

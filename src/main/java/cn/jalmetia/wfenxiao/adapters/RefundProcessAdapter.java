/*
 * Draws refund progress steps as a vertical timeline from an ArrayAdapter of RefundProcess,
 * reusing rows through the binding kept in each view's tag. Position decides the decoration: the
 * first step gets a red icon and no line above, later steps a gray icon with both lines, and the
 * last step loses its line below.
 */
package cn.jalmetia.wfenxiao.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ItemRefundProcessBinding;
import cn.jalmetia.wfenxiao.models.RefundProcess;

public class RefundProcessAdapter extends ArrayAdapter<RefundProcess> {

    public RefundProcessAdapter(Context context) {
        super(context, -1);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (null == view) {
            ItemRefundProcessBinding binding = ItemRefundProcessBinding.inflate(LayoutInflater.from(getContext()));
            view = binding.getRoot();
            view.setTag(binding);
        }

        ItemRefundProcessBinding binding = (ItemRefundProcessBinding) view.getTag();
        binding.setRefundProcess(getItem(position));
        // Both branches set all three decorations, because a recycled row may still carry another
        // position's state.
        if (position == 0) {
            binding.icon.setImageResource(R.mipmap.ic_refundprocess_red);
            binding.topLine.setVisibility(View.INVISIBLE);
            binding.bottomLine.setVisibility(View.VISIBLE);
        }
        else {
            binding.icon.setImageResource(R.mipmap.ic_refundprocess_gray);
            binding.topLine.setVisibility(View.VISIBLE);
            binding.bottomLine.setVisibility(View.VISIBLE);
        }
        // Checked after the first branch, so a one-step list (count 1, position 0) gets the red
        // icon with both lines hidden.
        if (position == getCount() - 1) {
            binding.bottomLine.setVisibility(View.INVISIBLE);
        }

        return view;
    }
}

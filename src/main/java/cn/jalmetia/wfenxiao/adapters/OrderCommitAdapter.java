/*
 * Shows each OrderItem through an OrderCommitProductBinding kept in its row view's tag. A recycled
 * row only gets setOrderItem with the item at its new position.
 */
package cn.jalmetia.wfenxiao.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import cn.jalmetia.wfenxiao.OrderCommitProductBinding;
import cn.jalmetia.wfenxiao.models.OrderItem;

/**
 * Product rows of an order being committed, one item_order_commit_product binding each.
 */
public class OrderCommitAdapter extends ArrayAdapter<OrderItem> {

    public OrderCommitAdapter(Context context) {
        // Resource -1 goes unused, because the overridden getView inflates
        // OrderCommitProductBinding instead.
        super(context, -1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            OrderCommitProductBinding binding = OrderCommitProductBinding.inflate(LayoutInflater.from(getContext()));
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }
        OrderCommitProductBinding binding = (OrderCommitProductBinding) convertView.getTag();
        binding.setOrderItem(getItem(position));
        return convertView;
    }
}

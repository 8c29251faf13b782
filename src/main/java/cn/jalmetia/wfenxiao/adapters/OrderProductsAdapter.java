/*
 * Shows the OrderItems of a list handed in at construction, each through an OrderProductBinding
 * kept in the row view's tag, so recycled rows only rebind the item. The caller's list is held,
 * not copied, so changes made to it through that reference show once the adapter is told its data
 * changed.
 */
package cn.jalmetia.wfenxiao.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.jalmetia.wfenxiao.OrderProductBinding;
import cn.jalmetia.wfenxiao.models.OrderItem;

import java.util.List;

/**
 * Lists the products of one order, one item_order_product binding each.
 */
public class OrderProductsAdapter extends BaseAdapter {

    List<OrderItem> orderItems;
    Context context;

    public OrderProductsAdapter(List<OrderItem> orderItems, Context context) {
        this.orderItems = orderItems;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list throws here on the first count. An empty list shows no rows.
        return orderItems.size();
    }

    @Override
    public OrderItem getItem(int position) {
        return orderItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an item's id changes if items before it are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            OrderProductBinding binding = OrderProductBinding.inflate(LayoutInflater.from(context));
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }
        OrderProductBinding binding = (OrderProductBinding) convertView.getTag();
        binding.setOrderItem(orderItems.get(position));
        return convertView;
    }
}

/*
 * Lists the sub-orders of a multi-sub-order row from OrderAdapter, binding each to an ItemOrderVM
 * with a nested list of its products. Rows are reused through the OrderSubOrderBinding stored in
 * the view's tag. Each getView makes a new view model and product adapter, and a tap on the row
 * opens that sub-order through its view model.
 */
package cn.jalmetia.wfenxiao.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.jalmetia.wfenxiao.OrderSubOrderBinding;
import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.models.OrderItem;
import cn.jalmetia.wfenxiao.viewmodels.ItemOrderVM;

import java.util.List;

public class SubOrdersAdapter extends BaseAdapter {

    /**
     * Kept by reference from the caller; getCount calls size on it, so it must not be null.
     */
    List<Order> subOrders;
    Context context;

    public SubOrdersAdapter(List<Order> subOrders, Context context) {
        this.subOrders = subOrders;
        this.context = context;
    }

    @Override
    public int getCount() {
        return subOrders.size();
    }

    @Override
    public Order getItem(int position) {
        return subOrders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the sub-order's id as the row id rather than its position.
        return getItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            OrderSubOrderBinding binding = OrderSubOrderBinding.inflate(LayoutInflater.from(context));
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }

        OrderSubOrderBinding binding = (OrderSubOrderBinding) convertView.getTag();

        Order o = subOrders.get(position);
        // Final so the tap listener can capture it; building it on every bind keeps a recycled row
        // from showing a previous sub-order.
        final ItemOrderVM orderVM = new ItemOrderVM(context, o);
        binding.setOrderVm(orderVM);

        List<OrderItem> orderItems = o.getOrderItems();
        // When orderItems is null, the nested list is left without a product adapter.
        if (orderItems != null) {
            OrderProductsAdapter adapter = new OrderProductsAdapter(orderItems, context);
            binding.list.setAdapter(adapter);
            binding.list.setIntercept(true);
        } else {
            binding.list.setAdapter(null);
        }

        // Set again on every bind so a recycled row opens the sub-order now bound to it, not the
        // one it showed before.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderVM.showOrder(v.getContext());
            }
        });

        return convertView;
    }
}

/*
 * Lists the sub-orders of one order in an AdapterView, binding each row to an ItemMyOrderVM with a
 * nested list of that sub-order's products. Rows are reused through the MyOrderSubOrderBinding
 * kept in the view's tag. Each getView builds a new view model and product adapter, and a row tap
 * opens that sub-order through its view model.
 */
package cn.jalmetia.wfenxiao.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.jalmetia.wfenxiao.MyOrderSubOrderBinding;
import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.models.OrderItem;
import cn.jalmetia.wfenxiao.viewmodels.ItemMyOrderVM;

import java.util.List;

public class SubMyOrdersAdapter extends BaseAdapter {

    /**
     * Held by reference; getCount and getView read it directly, so a null list fails on the first
     * getCount.
     */
    List<Order> subOrders;
    Context context;

    public SubMyOrdersAdapter(List<Order> subOrders, Context context) {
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
        // The row id is the sub-order's own id, not its position.
        return getItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            MyOrderSubOrderBinding binding = MyOrderSubOrderBinding.inflate(LayoutInflater.from(context));
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }

        MyOrderSubOrderBinding binding = (MyOrderSubOrderBinding) convertView.getTag();

        Order o = subOrders.get(position);
        // Final so the tap listener below can use it; a new one is made on every bind, so nothing
        // from a recycled row's earlier sub-order is kept.
        final ItemMyOrderVM orderVM = new ItemMyOrderVM(context, o);
        binding.setOrderVM(orderVM);

        List<OrderItem> orderItems = o.getOrderItems();
        // When orderItems is null, the nested list's adapter is cleared.
        if (orderItems != null) {
            OrderProductsAdapter adapter = new OrderProductsAdapter(orderItems, context);
            binding.list.setAdapter(adapter);
            binding.list.setIntercept(true);
        } else {
            binding.list.setAdapter(null);
        }

        // The listener is replaced on every bind, so a reused row always opens the sub-order it
        // currently shows.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderVM.showOrder(v.getContext());
            }
        });

        return convertView;
    }
}

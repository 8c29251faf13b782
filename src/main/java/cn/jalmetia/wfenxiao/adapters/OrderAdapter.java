/*
 * Shows a list of orders in a RecyclerView through the hooks of BaseRecyclerViewAdapter, choosing
 * one of two row layouts for each order. An order with more than one sub-order gets the
 * item_order_sub row, and SubOrdersAdapter fills its nested list. Any other order gets the
 * item_order row, with its products in OrderProductsAdapter and a tap that opens it through
 * ItemOrderVM. The orders list is the state they share: callers fill it with clear and addAll, and
 * getCount, the view-type choice and binding all index into it by position.
 */
package cn.jalmetia.wfenxiao.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalmetia.wfenxiao.OrderType1Binding;
import cn.jalmetia.wfenxiao.OrderType2Binding;
import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.models.OrderItem;
import cn.jalmetia.wfenxiao.viewmodels.ItemOrderVM;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends BaseRecyclerViewAdapter {

    /**
     * View-type codes that getBaseItemViewType returns and baseCreateViewHolder switches on to
     * pick a layout.
     */
    private final static int WITH_SUB_ORDERS = 1000;
    private final static int NO_SUB_ORDERS = 1001;
    private LayoutInflater layoutInflater;
    /**
     * Package-visible and mutable; getOrders and getList hand out this same instance, so changes
     * made through them show up in the adapter.
     */
    List<Order> orders = new ArrayList<Order>();
    private Context context;

    public OrderAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Neither clear nor addAll sends a change notification itself, so the view is not told about
     * the new contents here.
     */
    public void clear() {
        orders.clear();
    }

    public void addAll(List<Order> orderList) {
        orders.addAll(orderList);
    }

    public List<Order> getOrders() {
        return orders;
    }

    @Override
    protected int getBaseItemViewType(int position) {
        // An order counts as having sub-orders only with two or more; a null list, an empty list
        // or exactly one sub-order all give NO_SUB_ORDERS, e.g. size 1 gives NO_SUB_ORDERS and
        // size 2 gives WITH_SUB_ORDERS.
        Order o = orders.get(position);
        return (o.getSubOrders() != null && o.getSubOrders().size() > 1) ? WITH_SUB_ORDERS : NO_SUB_ORDERS;
    }

    @Override
    public RecyclerView.ViewHolder baseCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case NO_SUB_ORDERS:
                OrderType1Binding binding = (OrderType1Binding) DataBindingUtil.inflate(layoutInflater, R.layout.item_order, parent, false);
                holder = new Item1ViewHolder(binding);
                break;
            case WITH_SUB_ORDERS:
                OrderType2Binding binding2 = (OrderType2Binding) DataBindingUtil.inflate(layoutInflater, R.layout.item_order_sub, parent, false);
                holder = new Item2ViewHolder(binding2);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onItemBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Order order = orders.get(position);
        // A lone sub-order is shown in place of its parent, so an order with exactly one sub-order
        // looks like an ordinary order; the view model, products and tap all come from that
        // sub-order.
        if (order.getSubOrders() != null && order.getSubOrders().size() == 1) {
            order = order.getSubOrders().get(0);
        }
        final ItemOrderVM orderVM = new ItemOrderVM(context, order);

        if (holder instanceof Item1ViewHolder) {
            OrderType1Binding binding = ((Item1ViewHolder) holder).binding;
            binding.setOrderVm(orderVM);
            // Applies the bound values to the views now rather than on the next frame, so a reused
            // holder shows this order's data at once.
            binding.executePendingBindings();

            List<OrderItem> orderItems = order.getOrderItems();
            if (orderItems != null) {
                OrderProductsAdapter adapter = new OrderProductsAdapter(orderItems, context);
                binding.list.setAdapter(adapter);
                binding.list.setIntercept(true);
            } else {
                // With no order items, a fresh empty product adapter replaces whatever a recycled
                // row showed before.
                binding.list.setAdapter(new OrderProductsAdapter(new ArrayList<OrderItem>(), context));
            }
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderVM.showOrder(v.getContext());
                }
            });
        }
        else if (holder instanceof Item2ViewHolder) {
            OrderType2Binding binding = ((Item2ViewHolder) holder).binding;
            // This row binds the Order itself rather than a view model and sets no tap listener on
            // the row.
            binding.setOrder(order);

            List<Order> subOrders = order.getSubOrders();
            SubOrdersAdapter adapter = new SubOrdersAdapter(subOrders, context);
            binding.list.setAdapter(adapter);
            binding.list.setIntercept(false);
        }
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    public List getList() {
        return orders;
    }

    /**
     * The holders only carry their binding so onItemBindViewHolder can reach the generated views;
     * the holder's class tells which layout was inflated.
     */
    static class Item1ViewHolder extends RecyclerView.ViewHolder {
        private OrderType1Binding binding;

        public Item1ViewHolder(OrderType1Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class Item2ViewHolder extends RecyclerView.ViewHolder {
        private OrderType2Binding binding;

        public Item2ViewHolder(OrderType2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

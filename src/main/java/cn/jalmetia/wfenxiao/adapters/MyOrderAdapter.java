/*
 * Lists orders on top of BaseRecyclerViewAdapter, which adds the load-more footer. An order with
 * two or more sub orders uses the item_my_order_sub layout with a nested SubMyOrdersAdapter. Other
 * orders use item_my_order, bound through an ItemMyOrderVM with a nested OrderProductsAdapter of
 * their items, and an order with exactly one sub order is shown as that sub order. clear and
 * addAll do not notify, so the caller must refresh the view after changing the list.
 */
package cn.jalmetia.wfenxiao.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalmetia.wfenxiao.MyOrderType1Binding;
import cn.jalmetia.wfenxiao.MyOrderType2Binding;
import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.models.OrderItem;
import cn.jalmetia.wfenxiao.viewmodels.ItemMyOrderVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单  适配器
 */
public class MyOrderAdapter extends BaseRecyclerViewAdapter {
    /**
     * Type values chosen apart from the base class's TYPE_ITEM 0 and TYPE_FOOTER 1, so an order
     * row is never mistaken for the footer.
     */
    private static final int WITH_SUB_ORDERS = 1000;
    private static final int NO_SUB_ORDERS = 1001;
    private Context context;
    /**
     * The same list is returned by getOrders and getList, so changes made by callers go straight
     * into the adapter's data.
     */
    List<Order> orders = new ArrayList<>();
    private LayoutInflater layoutInflater;

    public MyOrderAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }


    /**
     * Empties the data without a notify call; the caller has to refresh the view.
     */
    public void clear() {
        orders.clear();
    }

    public void addAll(List<Order> orders) {
        this.orders.addAll(orders);
    }

    public List<Order> getOrders() {
        return orders;
    }

    @Override
    protected int getBaseItemViewType(int position) {
        Order o = orders.get(position);
        // Example: null, empty, or a single sub order gives NO_SUB_ORDERS, while two or more gives
        // WITH_SUB_ORDERS.
        return o.getSubOrders() != null && o.getSubOrders().size() > 1 ? WITH_SUB_ORDERS : NO_SUB_ORDERS;
    }

    @Override
    public RecyclerView.ViewHolder baseCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case WITH_SUB_ORDERS:
                MyOrderType2Binding binding2 = DataBindingUtil
                        .inflate(layoutInflater, R.layout.item_my_order_sub, parent, false);
                holder = new Item2ViewHolder(binding2);
                break;
            case NO_SUB_ORDERS:
                MyOrderType1Binding binding = DataBindingUtil
                        .inflate(layoutInflater, R.layout.item_my_order, parent, false);
                holder = new Item1ViewHolder(binding);
                break;
        }
        return holder;
    }

    @Override
    public void onItemBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Order order = orders.get(position);
        // A single sub order is shown in place of its parent
        if (order.getSubOrders() != null && order.getSubOrders().size() == 1) {
            order = order.getSubOrders().get(0);
        }
        final ItemMyOrderVM orderVM = new ItemMyOrderVM(context, order);

        if (holder instanceof Item1ViewHolder) {

            MyOrderType1Binding binding = ((Item1ViewHolder) holder).binding;
            binding.setOrderVm(orderVM);
            // Applies the view model to the views immediately instead of on the next frame, so the
            // row measures with its new data during recycling.
            binding.executePendingBindings();
            List<OrderItem> orderItems = order.getOrderItems();
            if (orderItems != null) {
                OrderProductsAdapter adapter = new OrderProductsAdapter(orderItems, context);
                binding.list.setAdapter(adapter);
                binding.list.setIntercept(true);
            } else {
                // An order with no item list still gets an empty adapter, so a recycled row does
                // not show the products of its previous order.
                binding.list.setAdapter(new OrderProductsAdapter(new ArrayList<OrderItem>(), context));
            }
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only single-order rows get a tap handler here, and it opens the order
                    // through the view model.
                    orderVM.showOrder(v.getContext());
                }
            });

        } else if (holder instanceof Item2ViewHolder) {
            MyOrderType2Binding binding = ((Item2ViewHolder) holder).binding;
            binding.setOrder(order);
            List<Order> subOrders = order.getSubOrders();
            // The nested list shows every sub order of this parent order.
            SubMyOrdersAdapter adapter = new SubMyOrdersAdapter(subOrders, context);
            binding.list.setAdapter(adapter);
            binding.list.setIntercept(false);
        }
    }


    @Override
    public int getCount() {
        // Feeds the base class, which adds one to this for the footer when loading more is
        // enabled.
        return orders.size();
    }

    public List getList() {
        return orders;
    }

    static class Item1ViewHolder extends RecyclerView.ViewHolder {

        private MyOrderType1Binding binding;

        public Item1ViewHolder(MyOrderType1Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class Item2ViewHolder extends RecyclerView.ViewHolder {
        private MyOrderType2Binding binding;

        public Item2ViewHolder(MyOrderType2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

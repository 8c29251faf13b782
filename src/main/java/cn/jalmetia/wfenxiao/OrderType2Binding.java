/*
 * Binds the item_order_sub layout to a plain Order, writing the order code, formatted through
 * R.string.orderCode, into its only bound TextView. The Order is not observed, so edits to an
 * existing Order show only after setOrder is called again or the binding is invalidated. Pending
 * work is tracked in mDirtyFlags under synchronized(this), and executeBindings takes and clears it
 * in one step.
 */
package cn.jalmetia.wfenxiao;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.views.SimpleListView;

public class OrderType2Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    public final SimpleListView list;

    private Order mOrder;

    private final LinearLayout mboundView0;
    private final TextView mboundView1;

    /**
     * Bits: 0x1 means the order was replaced and 0x2 means full invalidation. The value is -1
     * until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only list is located by id, in slot 2, after the tagged root and text view.
        sViewsWithIds.put(R.id.list, 2);
    }

    public OrderType2Binding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: the order is stored but never registered for change callbacks.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.list = (SimpleListView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Variable id 37 is the only one accepted, and every other id returns false without
            // storing anything.
            case 37 :
                setOrder((cn.jalmetia.wfenxiao.models.Order) variable);
                return true;
        }
        return false;
    }

    public void setOrder(Order Order) {
        // There is no updateRegistration here, so later changes inside this Order do not trigger a
        // rebind.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public Order getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared together so that a setOrder during this pass schedules
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderCode = null;
        java.lang.String stringOrderCode = null;
        cn.jalmetia.wfenxiao.models.Order order = mOrder;

        // Either bit (mask 0x3) rebuilds the text, and a null order formats the resource with a
        // null code.
        if ((dirtyFlags & 0x3L) != 0) {
                if (order != null) {
                    // read order.code
                    orderCode = order.getCode();
                }
            // read @string/orderCode
            stringOrderCode = getRoot().getResources().getString(R.string.orderCode, orderCode);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, stringOrderCode);
        }
    }

    public static OrderType2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OrderType2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates item_order_sub with a parent. The cast holds only when that layout maps to this
        // class.
        return (OrderType2Binding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_order_sub, root, attachToRoot, bindingComponent);
    }
    public static OrderType2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static OrderType2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Detached inflation goes through bind, so the tag check below applies.
        return bind(inflater.inflate(R.layout.item_order_sub, null, false), bindingComponent);
    }
    public static OrderType2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OrderType2Binding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root not tagged layout/item_order_sub_0; for example, an item_order root
        // tagged layout/item_order_0 throws here.
        if (!"layout/item_order_sub_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderType2Binding(bindingComponent, view);
    }
}

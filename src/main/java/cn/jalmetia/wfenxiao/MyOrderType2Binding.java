/*
 * Binds the item_my_order_sub layout to a plain Order and shows only its code, formatted through
 * the orderCode string resource, in one text view; the list view is exposed for callers to fill.
 * The Order is not observed: no slot is registered and onFieldChange returns false. Changes inside
 * the same Order therefore appear only after setOrder or invalidateAll requests another
 * executeBindings pass.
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

public class MyOrderType2Binding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Only the list view has an id without a bound expression, and it takes slot 2 of the
     * three-slot array from mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.list, 2);
    }
    // views
    public final SimpleListView list;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    // variables
    private Order mOrder;

    /**
     * Bit 0x1 means setOrder was called and 0x2 means invalidateAll. Starting at -1 keeps the
     * binding pending until the constructor narrows it.
     */
    private long mDirtyFlags = -1;

    public MyOrderType2Binding(DataBindingComponent bindingComponent, View root) {
        // Zero observed-object slots, since the Order is held without any listener.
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
        synchronized(this) {
                // Leaves only bit 0x2, which the 0x3 mask in executeBindings accepts, so the first
                // pass writes the code text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 37 is the only variable accepted. Other ids return false, and a non-Order value for
        // 37 throws ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 37 :
                setOrder((Order) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setOrder(Order Order) {
        // The Order is stored without updateRegistration, so mutations made to it later raise no
        // rebind by themselves.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the bits together under the lock keeps a setOrder that arrives
            // mid-pass from being dropped.
            mDirtyFlags = 0;
        }
        String orderCode = null;
        Order order = mOrder;
        String orderCodeStringOrderCode = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null order leaves orderCode null, and the orderCode format is still applied
                // with that null argument.
                if (order != null) {
                    // read order.code
                    orderCode = order.getCode();
                }


                // read @string/orderCode with order.code
                orderCodeStringOrderCode = getRoot().getResources().getString(R.string.orderCode, orderCode);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setOrder gives bits 0x1 and invalidateAll gives 0x2. Either one passes the
            // 0x3 mask, so the text is rewritten in both cases.
            TextViewBindingAdapter.setText(this.mboundView1, orderCodeStringOrderCode);
        }
    }

    public static MyOrderType2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MyOrderType2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_my_order_sub and attaches it to root only when
        // attachToRoot is true.
        return (MyOrderType2Binding)DataBindingUtil.inflate(inflater, R.layout.item_my_order_sub, root, attachToRoot, bindingComponent);
    }
    public static MyOrderType2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MyOrderType2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent and then checked by bind.
        return bind(inflater.inflate(R.layout.item_my_order_sub, null, false), bindingComponent);
    }
    public static MyOrderType2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MyOrderType2Binding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects with RuntimeException any view whose tag is not layout/item_my_order_sub_0.
        if (!"layout/item_my_order_sub_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyOrderType2Binding(bindingComponent, view);
    }
}

/*
 * Binds one row of the item_my_order layout to an ItemMyOrderVM. It copies the order code, state
 * text, quantity, freight and total price from the view model's Order into five text views, and
 * the view model fills the action bar. Setting the view model, a property notification from it, or
 * invalidateAll each sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the object lock, then refreshes only the views whose mask matches.
 * The static inflate and bind methods are how an instance tied to that layout is obtained.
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
import cn.jalmetia.wfenxiao.viewmodels.ItemMyOrderVM;
import cn.jalmetia.wfenxiao.views.SimpleListView;

import java.math.BigDecimal;

public class MyOrderType1Binding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression, keyed to the slot they take in the array
     * mapBindings returns: list 7, freight 8, pay 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.list, 7);
        sViewsWithIds.put(R.id.freight, 8);
        sViewsWithIds.put(R.id.pay, 9);
    }
    // views
    public final TextView freight;
    public final TextView freightPrice;
    public final SimpleListView list;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    public final LinearLayout orderActions;
    public final TextView pay;
    public final TextView totalNum;
    public final TextView totalPrice;
    // variables
    private ItemMyOrderVM mOrderVm;

    /**
     * Dirty bits: 0x1 means the view model was replaced or reported field id 0, 0x2 means it
     * reported field id 37, and 0x4 means invalidateAll. Starting at -1 keeps hasPendingBindings
     * true until the constructor's invalidateAll narrows it.
     */
    private long mDirtyFlags = -1;

    public MyOrderType1Binding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot, and slot 0 holds the view model that setOrderVm
        // registers.
        super(bindingComponent, root, 1);
        // Ten slots in all: 0 to 6 are the bound views and 7 to 9 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.freight = (TextView) bindings[8];
        this.freightPrice = (TextView) bindings[4];
        // Each bound view's tag is cleared once it is captured. Views taken only by id (freight,
        // list, pay) keep theirs.
        this.freightPrice.setTag(null);
        this.list = (SimpleListView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.orderActions = (LinearLayout) bindings[6];
        this.orderActions.setTag(null);
        this.pay = (TextView) bindings[9];
        this.totalNum = (TextView) bindings[3];
        this.totalNum.setTag(null);
        this.totalPrice = (TextView) bindings[5];
        this.totalPrice.setTag(null);
        // invalidateAll comes last, so the first rebind is requested only after every view field
        // has been assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which drops the initial -1 to just bit 0x4. That
                // bit matches both masks in executeBindings, so every view is filled on the next
                // pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set counts as pending, including one added while a pass was running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 40 returns false, so the caller can tell the variable does not belong
        // to this layout. A value of the wrong type for 40 fails with ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 40 :
                setOrderVm((ItemMyOrderVM) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setOrderVm(ItemMyOrderVM OrderVm) {
        // Moves the change listener in slot 0 from the previous view model to this one, so
        // onFieldChange hears only from the current object.
        updateRegistration(0, OrderVm);
        this.mOrderVm = OrderVm;
        synchronized(this) {
            // Bit 0x1 matches both the text mask 0x7 and the actions mask 0x5, so a new view model
            // refreshes every bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public ItemMyOrderVM getOrderVm() {
        return mOrderVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is observed. Any other slot is ignored and reported as
        // unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderVm((ItemMyOrderVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderVm(ItemMyOrderVM OrderVm, int fieldId) {
        // Field id 0 is handled like replacing the whole view model (bit 0x1). Id 37 sets bit 0x2,
        // which refreshes the text views but not the action bar. Any other id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 37: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock. A change reported while the
            // views are being written then sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String orderVmOrderCode = null;
        String orderVmOrderStateDesc = null;
        String orderVmFreightToStri = null;
        String orderVmPriceTotalToStri = null;
        BigDecimal orderVmOrderPriceTotal = null;
        BigDecimal orderVmOrderFreight = null;
        Order orderVmOrder = null;
        int orderVmOrderQuantityTotal = 0;
        ItemMyOrderVM orderVm = mOrderVm;
        String orderVmFreightToString = null;
        String orderVmPriceTotalToString = null;
        String orderVmPriceTotalStringPTotalQuantityTot = null;

        // With no view model, or one whose order is null, every string stays null and the quantity
        // stays 0. Those values still go through the resource formats below.
        if ((dirtyFlags & 0x7L) != 0) {
                if (orderVm != null) {
                    // read orderVm.order
                    orderVmOrder = orderVm.getOrder();
                }


                if ((dirtyFlags & 0x7L) != 0) {
                    if (orderVmOrder != null) {
                        // read orderVm.order.freight
                        orderVmOrderFreight = orderVmOrder.getFreight();
                        // read orderVm.order.stateDesc
                        orderVmOrderStateDesc = orderVmOrder.getStateDesc();
                        // read orderVm.order.priceTotal
                        orderVmOrderPriceTotal = orderVmOrder.getPriceTotal();
                        // read orderVm.order.code
                        orderVmOrderCode = orderVmOrder.getCode();
                        // read orderVm.order.quantityTotal
                        orderVmOrderQuantityTotal = orderVmOrder.getQuantityTotal();
                    }


                    // The BigDecimal amounts are turned into strings before formatting. A null
                    // amount therefore hands null to the price format instead of failing.
                    if (orderVmOrderFreight != null) {
                        // read orderVm.order.freight.toString()
                        orderVmFreightToString = orderVmOrderFreight.toString();
                    }
                    if (orderVmOrderPriceTotal != null) {
                        // read orderVm.order.priceTotal.toString()
                        orderVmPriceTotalToString = orderVmOrderPriceTotal.toString();
                    }


                    // read @string/orderCode with orderVm.order.code
                    orderVmOrderCode = getRoot().getResources().getString(R.string.orderCode, orderVmOrderCode);
                    // read @string/totalNum with orderVm.order.quantityTotal
                    orderVmPriceTotalStringPTotalQuantityTot = getRoot().getResources().getString(R.string.totalNum, orderVmOrderQuantityTotal);
                    // read @string/price with orderVm.order.freight.toString()
                    orderVmFreightToStri = getRoot().getResources().getString(R.string.price, orderVmFreightToString);
                    // read @string/price with orderVm.order.priceTotal.toString()
                    orderVmPriceTotalToStri = getRoot().getResources().getString(R.string.price, orderVmPriceTotalToString);
                }
        }
        // Example: after setOrderVm the bits are 0x1, and 0x1 & 0x7 is non-zero, so all five texts
        // are written. After a field 37 notification the bits are 0x2, which passes this test too.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.freightPrice, orderVmFreightToStri);
            TextViewBindingAdapter.setText(this.mboundView1, orderVmOrderCode);
            TextViewBindingAdapter.setText(this.mboundView2, orderVmOrderStateDesc);
            TextViewBindingAdapter.setText(this.totalNum, orderVmPriceTotalStringPTotalQuantityTot);
            TextViewBindingAdapter.setText(this.totalPrice, orderVmPriceTotalToStri);
        }
        // The action bar is rebuilt only for bit 0x1 or 0x4. With only 0x2 set, 0x2 & 0x5 is 0 and
        // setOrderActions is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
                ItemMyOrderVM.setOrderActions(this.orderActions, orderVm, false);
        }
    }

    public static MyOrderType1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MyOrderType1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_my_order, builds this binding for it, and adds the view to
        // root when attachToRoot is true.
        return (MyOrderType1Binding)DataBindingUtil.inflate(inflater, R.layout.item_my_order, root, attachToRoot, bindingComponent);
    }
    public static MyOrderType1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MyOrderType1Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout parameters are applied, and then passes the
        // view through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_my_order, null, false), bindingComponent);
    }
    public static MyOrderType1Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MyOrderType1Binding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must be exactly layout/item_my_order_0. A view from another layout, or one
        // with no tag, is rejected with RuntimeException before the constructor casts anything.
        if (!"layout/item_my_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyOrderType1Binding(bindingComponent, view);
    }
}

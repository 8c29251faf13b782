/*
 * Binds an ItemMyOrderVM to the item_my_order_sub_order layout. The layout shows one order's code,
 * state, item count, freight and total, and the view model can fill a container with actions.
 * Unlike a binding that only stores its variable, this one observes the view model: setOrderVM
 * registers it as local field 0, and property changes reported through onFieldChange raise dirty
 * bits that make executeBindings recompute. executeBindings gets the Order from the view model,
 * formats the texts through string resources and sets them. The action container is refreshed only
 * for some of those bits.
 */
package cn.jalmetia.wfenxiao;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class MyOrderSubOrderBinding extends ViewDataBinding {

    
    
    
    private static final IncludedLayouts sIncludes;
    /**
     * list, freight and pay are mapped by id into slots 7, 8 and 9. They are exposed as fields,
     * but executeBindings never writes to them.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 7);
        sViewsWithIds.put(R.id.freight, 8);
        sViewsWithIds.put(R.id.pay, 9);
    }
    // views
    public final android.widget.TextView freight;
    public final android.widget.TextView freightPrice;
    public final android.widget.LinearLayout layout;
    public final cn.jalmetia.wfenxiao.views.SimpleListView list;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.LinearLayout mboundView6;
    public final android.widget.TextView pay;
    public final android.widget.TextView totalNum;
    public final android.widget.TextView totalPrice;
    // variables
    private cn.jalmetia.wfenxiao.viewmodels.ItemMyOrderVM mOrderVM;

    /**
     * Bit 0x1 means the view model was replaced or all of its properties changed. Bit 0x2 means
     * property 37 changed, and bit 0x4 means a full refresh. The initial -1 sets every bit.
     */
    private long mDirtyFlags = -1;

    public MyOrderSubOrderBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument reserves one observed local field, the slot that
        // updateRegistration(0, ...) in setOrderVM uses.
        super(bindingComponent, root, 1);
        // Fills ten slots: slot 0 is the root layout, slots 1 to 6 are the views with expressions,
        // and slots 7 to 9 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.freight = (android.widget.TextView) bindings[8];
        this.freightPrice = (android.widget.TextView) bindings[4];
        this.freightPrice.setTag(null);
        this.layout = (android.widget.LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.list = (cn.jalmetia.wfenxiao.views.SimpleListView) bindings[7];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.pay = (android.widget.TextView) bindings[9];
        this.totalNum = (android.widget.TextView) bindings[3];
        this.totalNum.setTag(null);
        this.totalPrice = (android.widget.TextView) bindings[5];
        this.totalPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x7 text test and the 0x5 action test, so a full refresh
                // redraws everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 39 is accepted; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 39 :
                setOrderVM((cn.jalmetia.wfenxiao.viewmodels.ItemMyOrderVM) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOrderVM(cn.jalmetia.wfenxiao.viewmodels.ItemMyOrderVM OrderVM) {
        // Registers the new view model as observed local field 0 and replaces any earlier
        // registration. This must happen before the flags are raised, so that changes to the new
        // object reach onFieldChange.
        updateRegistration(0, OrderVM);
        this.mOrderVM = OrderVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // After storing the view model and raising bit 0x1, listeners are notified of property 39
        // and a rebind is requested.
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public cn.jalmetia.wfenxiao.viewmodels.ItemMyOrderVM getOrderVM() {
        return mOrderVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed object; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderVM((cn.jalmetia.wfenxiao.viewmodels.ItemMyOrderVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderVM(cn.jalmetia.wfenxiao.viewmodels.ItemMyOrderVM OrderVM, int fieldId) {
        // fieldId 0 means all properties changed and raises 0x1, while fieldId 37 raises only 0x2.
        // Returning true lets the base class schedule a rebind, and any other property id is
        // ignored.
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
            dirtyFlags = mDirtyFlags;
            // The flags are taken as a snapshot and cleared under the lock, so a property change
            // that arrives during this pass triggers another one.
            mDirtyFlags = 0;
        }
        java.lang.String orderCode = null;
        java.lang.String orderPriceTotalToString = null;
        java.math.BigDecimal orderPriceTotal = null;
        java.lang.String orderFreightToString = null;
        java.lang.String orderStateDesc = null;
        int orderQuantityTotal = 0;
        java.math.BigDecimal orderFreight = null;
        cn.jalmetia.wfenxiao.models.Order order = null;
        cn.jalmetia.wfenxiao.viewmodels.ItemMyOrderVM OrderVM = mOrderVM;
        java.lang.String orderCodeSubOrderCodeOrderCode = null;
        java.lang.String orderQuantityTotalTotalNumOrderQuantityTotal = null;
        java.lang.String orderPriceTotalToStringPriceOrderPriceTotalToString = null;
        java.lang.String orderFreightToStringPriceOrderFreightToString = null;

        // 0x7 covers all three bits, so a new view model, a change to property 37 or a full
        // refresh all recompute every text.
        if ((dirtyFlags & 0x7L) != 0) {

                // With a null view model, order stays null and every value below falls back to
                // null or zero before it is formatted.
                if (OrderVM != null) {
                    // read OrderVM.order
                    order = OrderVM.getOrder();
                }


                if (order != null) {
                    // read order.getPriceTotal()
                    orderPriceTotal = order.getPriceTotal();
                    // read order.getQuantityTotal()
                    orderQuantityTotal = order.getQuantityTotal();
                    // read order.getCode()
                    orderCode = order.getCode();
                    // read order.getStateDesc()
                    orderStateDesc = order.getStateDesc();
                    // read order.getFreight()
                    orderFreight = order.getFreight();
                }


                // The BigDecimal is turned into text with toString, so the string shows the
                // value's own scale; for example, a total of 12.50 becomes "12.50".
                if (orderPriceTotal != null) {
                    // read order.getPriceTotal().toString()
                    orderPriceTotalToString = orderPriceTotal.toString();
                }


                // read @string/totalNum
                orderQuantityTotalTotalNumOrderQuantityTotal = getRoot().getResources().getString(R.string.totalNum, orderQuantityTotal);
                // read @string/subOrderCode
                orderCodeSubOrderCodeOrderCode = getRoot().getResources().getString(R.string.subOrderCode, orderCode);


                if (orderFreight != null) {
                    // read order.getFreight().toString()
                    orderFreightToString = orderFreight.toString();
                }


                // read @string/price
                orderPriceTotalToStringPriceOrderPriceTotalToString = getRoot().getResources().getString(R.string.price, orderPriceTotalToString);
                // read @string/price
                orderFreightToStringPriceOrderFreightToString = getRoot().getResources().getString(R.string.price, orderFreightToString);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The order's state description is set as it is, while the code, the count and both
            // amounts go through their resource formats first.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.freightPrice, orderFreightToStringPriceOrderFreightToString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, orderCodeSubOrderCodeOrderCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, orderStateDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalNum, orderQuantityTotalTotalNumOrderQuantityTotal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalPrice, orderPriceTotalToStringPriceOrderPriceTotalToString);
        }
        // 0x5 leaves out bit 0x2, so a change to property 37 alone refreshes the texts but does
        // not rerun setOrderActions. Only a new view model, a fieldId 0 change or a full refresh
        // rebuild the actions.
        if ((dirtyFlags & 0x5L) != 0) {

            // Passes the container, the view model and false to the view model's static
            // setOrderActions, which decides what goes into mboundView6.
            cn.jalmetia.wfenxiao.viewmodels.ItemMyOrderVM.setOrderActions(this.mboundView6, OrderVM, false);
        }
    }

    public static MyOrderSubOrderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MyOrderSubOrderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        // DataBindingUtil inflates item_my_order_sub_order and returns its binding; the cast
        // relies on that layout resolving to this class.
        return (MyOrderSubOrderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_my_order_sub_order, root, attachToRoot, component);
    }
    public static MyOrderSubOrderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MyOrderSubOrderBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent component) {
        // Inflates with no parent, so the returned root is not attached until the caller adds it.
        return bind(inflater.inflate(R.layout.item_my_order_sub_order, null, false), component);
    }
    public static MyOrderSubOrderBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MyOrderSubOrderBinding bind(android.view.View view, DataBindingComponent component) {
        // A view without the item_my_order_sub_order marker tag causes a RuntimeException before
        // the constructor runs.
        if (!"layout/item_my_order_sub_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyOrderSubOrderBinding(component, view);
    }

}

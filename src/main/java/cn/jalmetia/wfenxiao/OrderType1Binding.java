/*
 * Binds one order row of the item_order layout to an ItemOrderVM. The constructor finds the views
 * once, and executeBindings then reads the view model's Order and writes formatted strings and
 * visibilities into the TextViews and the action row. Setters, change callbacks and
 * executeBindings share the bit set mDirtyFlags under synchronized(this): setters and callbacks OR
 * in bits and request a rebind, and executeBindings takes and clears them in one step. The view
 * model is observed through slot 0, so its property changes come back through onFieldChange. The
 * static inflate and bind factories create instances and check the root view's layout tag first.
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

import cn.jalmetia.wfenxiao.models.Address;
import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.viewmodels.ItemOrderVM;
import cn.jalmetia.wfenxiao.views.SimpleListView;

import java.math.BigDecimal;

public class OrderType1Binding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings is given null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots for views that carry no binding tag. Here list, freight and
     * pay get slots 15, 16 and 17, after the tagged views in slots 0 to 14.
     */
    private static final SparseIntArray sViewsWithIds;

    public final TextView commision;
    public final TextView freight;
    public final TextView freightPrice;
    public final SimpleListView list;

    /**
     * Current view model. It may be null, in which case executeBindings formats its resources from
     * null fields and zero counts.
     */
    private ItemOrderVM mOrderVm;

    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    public final LinearLayout orderActions;
    public final TextView pay;
    public final TextView subCommision;
    public final TextView textYouhui;
    public final TextView thirdCommision;
    public final TextView totalNum;
    public final TextView totalPrice;
    public final TextView youhui;

    /**
     * Pending-change bits: 0x1 means the view model was replaced or all its properties changed,
     * 0x2 means its property 37 changed, and 0x4 means full invalidation. It starts as -1 (all
     * bits) until the constructor's invalidateAll narrows it to 0x4, and it is read and written
     * only under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 15);
        sViewsWithIds.put(R.id.freight, 16);
        sViewsWithIds.put(R.id.pay, 17);
    }

    public OrderType1Binding(DataBindingComponent bindingComponent, View root) {
        // The third argument reserves one observable slot, the one setOrderVm registers as slot 0.
        super(bindingComponent, root, 1);
        // Fills 18 slots: tagged views by their tag index and untagged ones through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.commision = (TextView) bindings[11];
        // The binding tag is cleared on each tagged view once it is mapped. Here freight, list and
        // pay are found by id, and their tags are left as they are.
        this.commision.setTag(null);
        this.freight = (TextView) bindings[16];
        this.freightPrice = (TextView) bindings[9];
        this.freightPrice.setTag(null);
        this.list = (SimpleListView) bindings[15];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.orderActions = (LinearLayout) bindings[14];
        this.orderActions.setTag(null);
        this.pay = (TextView) bindings[17];
        this.subCommision = (TextView) bindings[12];
        this.subCommision.setTag(null);
        this.textYouhui = (TextView) bindings[7];
        this.textYouhui.setTag(null);
        this.thirdCommision = (TextView) bindings[13];
        this.thirdCommision.setTag(null);
        this.totalNum = (TextView) bindings[6];
        this.totalNum.setTag(null);
        this.totalPrice = (TextView) bindings[10];
        this.totalPrice.setTag(null);
        this.youhui = (TextView) bindings[8];
        this.youhui.setTag(null);
        // Marks the root as belonging to this binding, then schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Setting 0x4 alone is enough because both update masks in executeBindings (0x7
                // and 0x5) include it.
                mDirtyFlags = 0x4L;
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
        // Only variable id 40 is accepted. For any other id nothing is stored, and false tells the
        // caller this binding has no such variable.
        switch(variableId) {
            case 40 :
                setOrderVm((cn.jalmetia.wfenxiao.viewmodels.ItemOrderVM) variable);
                return true;
        }
        return false;
    }

    public void setOrderVm(ItemOrderVM OrderVm) {
        // Registers the new view model in slot 0 so its property changes reach onFieldChange.
        updateRegistration(0, OrderVm);
        this.mOrderVm = OrderVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public ItemOrderVM getOrderVm() {
        return mOrderVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is observed, so changes on any other slot are reported as
        // not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderVm((ItemOrderVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderVm(ItemOrderVM OrderVm, int fieldId) {
        // Field id 0 is the binding library's signal that all properties changed, so it is treated
        // like a new view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one locked step, so a change arriving during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BigDecimal orderSubCommisionGet = null;
        String orderFreightToString = null;
        String stringOrderSubCommisionToString = null;
        String stringTotalNum = null;
        BigDecimal orderPriceTotal = null;
        boolean booleanYouhuiInt0 = false;
        ItemOrderVM orderVm = mOrderVm;
        String orderCreateAtString = null;
        String stringThirdCommisionToString = null;
        String stringThirdCommision = null;
        String stringYouhuiPrice = null;
        int orderQuantityTotal = 0;
        Address orderAddress = null;
        String orderConsigneeName = null;
        int orderUserCouponId = 0;
        BigDecimal orderThirdCommision = null;
        Order orderVmOrder = null;
        BigDecimal orderFreight = null;
        String orderCommision = null;
        BigDecimal orderCouponAmount = null;
        String orderStateDesc = null;
        String orderPriceTotalToString = null;
        String stringOrderSubCommision = null;
        String stringFreightPrice = null;
        String stringTotalPrice = null;
        String commisionToString = null;
        String orderConsigneeCellphone = null;
        String orderCode = null;
        String stringOrderCode = null;
        int youhuiVisibility = 0;

        // Mask 0x7 covers every bit, so any change re-reads the whole order. Each read is
        // null-guarded and leaves null or 0 when the view model or its order is absent.
        if ((dirtyFlags & 0x7L) != 0) {
                if (orderVm != null) {
                    // read orderVm.order
                    orderVmOrder = orderVm.getOrder();
                }

                // All order fields are read together. With no order each stays null or 0, and the
                // string resources are still formatted with those values.
                if (orderVmOrder != null) {
                    // read order.subCommission
                    orderSubCommisionGet = orderVmOrder.getSubCommission();
                    // read order.freight
                    orderFreight = orderVmOrder.getFreight();
                    // read order.address
                    orderAddress = orderVmOrder.getAddress();
                    // read order.createAtString
                    orderCreateAtString = orderVmOrder.getCreateAtString();
                    // read order.stateDesc
                    orderStateDesc = orderVmOrder.getStateDesc();
                    // read order.priceTotal
                    orderPriceTotal = orderVmOrder.getPriceTotal();
                    // read order.thirdCommission
                    orderThirdCommision = orderVmOrder.getThirdCommission();
                    // read order.userCouponId
                    orderUserCouponId = orderVmOrder.getUserCouponId();
                    // read order.code
                    orderCode = orderVmOrder.getCode();
                    // read order.couponAmount
                    orderCouponAmount = orderVmOrder.getCouponAmount();
                    // read order.consigneeName
                    orderConsigneeName = orderVmOrder.getConsigneeName();
                    // read order.formatCommission()
                    orderCommision = orderVmOrder.formatCommission();
                    // read order.quantityTotal
                    orderQuantityTotal = orderVmOrder.getQuantityTotal();
                }

                // BigDecimal amounts become text through toString(), which keeps their scale; for
                // example, 12.50 stays "12.50" rather than "12.5".
                if (orderSubCommisionGet != null) {
                    // read order.subCommission.toString()
                    stringOrderSubCommisionToString = orderSubCommisionGet.toString();
                }
                if (orderFreight != null) {
                    // read order.freight.toString()
                    orderFreightToString = orderFreight.toString();
                }
                // The cellphone comes from the order's address, so an order without an address
                // leaves it null even when the order itself is present.
                if (orderAddress != null) {
                    // read order.address.cellphone
                    orderConsigneeCellphone = orderAddress.getCellphone();
                }
                if (orderPriceTotal != null) {
                    // read order.priceTotal.toString()
                    orderPriceTotalToString = orderPriceTotal.toString();
                }
                if (orderThirdCommision != null) {
                    // read order.thirdCommission.toString()
                    stringThirdCommisionToString = orderThirdCommision.toString();
                }
                // read order.userCouponId > 0
                booleanYouhuiInt0 = orderUserCouponId > 0;
            // read @string/orderCode
            stringOrderCode = getRoot().getResources().getString(R.string.orderCode, orderCode);
            // read @string/youhui_price
            stringYouhuiPrice = getRoot().getResources().getString(R.string.youhui_price, orderCouponAmount);
            // read @string/orderCommision
            commisionToString = getRoot().getResources().getString(R.string.orderCommision, orderCommision);
            // read @string/totalNum
            stringTotalNum = getRoot().getResources().getString(R.string.totalNum, orderQuantityTotal);
            if ((dirtyFlags & 0x7L) != 0) {
                if(booleanYouhuiInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read @string/orderSubCommision
            stringOrderSubCommision = getRoot().getResources().getString(R.string.orderSubCommision, stringOrderSubCommisionToString);
            // read @string/price
            stringFreightPrice = getRoot().getResources().getString(R.string.price, orderFreightToString);
            // read @string/price
            stringTotalPrice = getRoot().getResources().getString(R.string.price, orderPriceTotalToString);
            // read @string/orderThirdCommision
            stringThirdCommision = getRoot().getResources().getString(R.string.orderThirdCommision, stringThirdCommisionToString);
                // read order.userCouponId > 0 ? View.VISIBLE : View.GONE
                youhuiVisibility = booleanYouhuiInt0 ? View.VISIBLE : View.GONE;
        }

        // Writes every text and both visibilities for any dirty bit.
        // TextViewBindingAdapter.setText leaves a view untouched when its text is unchanged.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.commision, commisionToString);
            TextViewBindingAdapter.setText(this.freightPrice, stringFreightPrice);
            TextViewBindingAdapter.setText(this.mboundView1, orderStateDesc);
            TextViewBindingAdapter.setText(this.mboundView2, stringOrderCode);
            TextViewBindingAdapter.setText(this.mboundView3, orderCreateAtString);
            TextViewBindingAdapter.setText(this.mboundView4, orderConsigneeName);
            TextViewBindingAdapter.setText(this.mboundView5, orderConsigneeCellphone);
            TextViewBindingAdapter.setText(this.subCommision, stringOrderSubCommision);
            // A userCouponId above 0 shows textYouhui and youhui, while 0 or a negative id,
            // including the 0 left when no order is loaded, hides both with GONE. For example, id
            // 5 gives VISIBLE and id 0 gives GONE.
            this.textYouhui.setVisibility(youhuiVisibility);
            TextViewBindingAdapter.setText(this.thirdCommision, stringThirdCommision);
            TextViewBindingAdapter.setText(this.totalNum, stringTotalNum);
            TextViewBindingAdapter.setText(this.totalPrice, stringTotalPrice);
            this.youhui.setVisibility(youhuiVisibility);
            TextViewBindingAdapter.setText(this.youhui, stringYouhuiPrice);
        }
        // Mask 0x5 omits 0x2, so a change of property 37 alone (0x2 & 0x5 = 0) leaves the action
        // row as it is. Replacing the view model or invalidating rebuilds the row, and a null view
        // model is passed through as well.
        if ((dirtyFlags & 0x5L) != 0) {
            ItemOrderVM.setOrderActions(this.orderActions, orderVm, false);
        }
    }

    /**
     * Uses the default binding component.
     */
    public static OrderType1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OrderType1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and builds the binding itself. The
        // cast holds only if item_order maps to this class.
        return (OrderType1Binding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_order, root, attachToRoot, bindingComponent);
    }
    public static OrderType1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static OrderType1Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent, the view is inflated detached and passed to bind, which checks its
        // tag.
        return bind(inflater.inflate(R.layout.item_order, null, false), bindingComponent);
    }
    public static OrderType1Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OrderType1Binding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_order_0 is accepted. Any other tag, including none,
        // throws before any view is looked up.
        if (!"layout/item_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderType1Binding(bindingComponent, view);
    }
}

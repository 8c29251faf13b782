/*
 * Binds one order row to an ItemOrderVM and fills its views with that order's fields. The
 * constructor captures the views from an inflated root, and the inflate and bind factories lead to
 * it. setOrderVm and the model's change callbacks OR bits into mDirtyFlags under
 * synchronized(this). executeBindings then takes and clears those bits, reads the order once,
 * formats amounts and counts through string resources, and pushes text, visibility and the action
 * row to the views. Bits set while a pass runs stay in mDirtyFlags and cause a later rebind.
 */
package cn.jalmetia.wfenxiao;

import android.databinding.ViewDataBinding;
import android.view.View;

import cn.jalmetia.wfenxiao.viewmodels.ItemOrderVM;

  public class OrderSubOrderBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because this layout includes no other layouts, so mapBindings has no included bindings
     * to resolve.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 15 to 17 of the bindings array, for views found by id rather than by
     * a binding tag. list, freight and pay are filled this way, and executeBindings never writes
     * to them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list, 15);
        sViewsWithIds.put(R.id.freight, 16);
        sViewsWithIds.put(R.id.pay, 17);
    }
    // views
    public final android.widget.TextView commision;
    public final android.widget.TextView freight;
    public final android.widget.TextView freightPrice;
    /**
     * Only captured here, and its content is never set by this class.
     */
    public final cn.jalmetia.wfenxiao.views.SimpleListView list;
    /**
     * Slot 0 is the layout root. Slots 1 to 5 below receive the state description, order code,
     * creation time, consignee name and cellphone.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    public final android.widget.LinearLayout orderActions;
    public final android.widget.TextView pay;
    public final android.widget.TextView subCommision;
    public final android.widget.TextView textYouhui;
    public final android.widget.TextView thirdCommision;
    public final android.widget.TextView totalNum;
    public final android.widget.TextView totalPrice;
    public final android.widget.TextView youhui;
    // variables
    private ItemOrderVM mOrderVm;

    public OrderSubOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields. Only field 0, the view model registered in
        // setOrderVm, is observed.
        super(bindingComponent, root, 1);
        // Needs 18 slots, indexes 0 to 17. Tagged views fill slots 0 to 14, and sViewsWithIds
        // places the three id-only views in slots 15 to 17.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.commision = (android.widget.TextView) bindings[11];
        // Clears the tag mapBindings used to find this view. The id-only views (freight, list,
        // pay) are not touched.
        this.commision.setTag(null);
        this.freight = (android.widget.TextView) bindings[16];
        this.freightPrice = (android.widget.TextView) bindings[9];
        this.freightPrice.setTag(null);
        this.list = (cn.jalmetia.wfenxiao.views.SimpleListView) bindings[15];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.orderActions = (android.widget.LinearLayout) bindings[14];
        this.orderActions.setTag(null);
        this.pay = (android.widget.TextView) bindings[17];
        this.subCommision = (android.widget.TextView) bindings[12];
        this.subCommision.setTag(null);
        this.textYouhui = (android.widget.TextView) bindings[7];
        this.textYouhui.setTag(null);
        this.thirdCommision = (android.widget.TextView) bindings[13];
        this.thirdCommision.setTag(null);
        this.totalNum = (android.widget.TextView) bindings[6];
        this.totalNum.setTag(null);
        this.totalPrice = (android.widget.TextView) bindings[10];
        this.totalPrice.setTag(null);
        this.youhui = (android.widget.TextView) bindings[8];
        this.youhui.setTag(null);
        // Stores this binding on the root view so the binding can be found again from the view.
        setRootTag(root);
        // Forces a first full pass even before any view model is set. With a null model every text
        // is formatted from null or 0 arguments.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2. It falls inside both masks, 0x7 and 0x5, so the first pass fills
                // the texts and also runs setOrderActions.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings consumes the flags by zeroing mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 40 is the orderVm variable id, the same id passed to notifyPropertyChanged. Any
            // other id returns false to tell the caller the variable is not supported.
            case 40 :
                this.setOrderVm((ItemOrderVM) variable);
                return true;
        }
        return false;
    }

    public void setOrderVm(ItemOrderVM OrderVm) {
        // Moves the change listener for local field 0 to the new model, so its property changes
        // arrive in onFieldChange.
        updateRegistration(0, OrderVm);
        this.mOrderVm = OrderVm;
        synchronized(this) {
            // Flag 0x1 falls inside both masks, so a new model refreshes all texts and the action
            // row.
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
        // Only local field 0 is registered, so every other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderVm((ItemOrderVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderVm(ItemOrderVM OrderVm, int fieldId) {
        switch (fieldId) {
            // fieldId 0 marks the whole model as changed and sets flag 0x1, the same as setting a
            // new model.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // 37 is a change of the order property and sets 0x2. Example: 0x2 & 0x7 is nonzero, so
            // the texts refresh, but 0x2 & 0x5 is 0, so setOrderActions is not called again.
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
        // Copies and clears the flags in one locked step. A change arriving during the pass then
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderAddressCellphone = null;
        java.lang.String totalNumText = null;
        java.math.BigDecimal orderSubCommission = null;
        java.math.BigDecimal orderFreight = null;
        cn.jalmetia.wfenxiao.models.Order orderVmOrder = null;
        java.lang.String priceTotalText = null;
        cn.jalmetia.wfenxiao.models.Address orderAddress = null;
        java.lang.String commissionText = null;
        java.lang.String orderCreateAtString = null;
        java.lang.String orderStateDesc = null;
        java.lang.String thirdCommissionText = null;
        java.lang.String subCommissionText = null;
        int youhuiVisibility = 0;
        java.math.BigDecimal orderPriceTotal = null;
        java.lang.String orderSubCommissionString = null;
        java.lang.String orderThirdCommissionString = null;
        java.math.BigDecimal orderThirdCommission = null;
        java.lang.String freightPriceText = null;
        int orderUserCouponId = 0;
        java.lang.String orderCode = null;
        java.lang.String youhuiPriceText = null;
        java.math.BigDecimal orderCouponAmount = null;
        java.lang.String orderConsigneeName = null;
        java.lang.String orderFreightString = null;
        java.lang.String orderFormatCommission = null;
        int orderQuantityTotal = 0;
        cn.jalmetia.wfenxiao.viewmodels.ItemOrderVM orderVm = mOrderVm;
        java.lang.String orderCodeText = null;
        java.lang.String orderPriceTotalString = null;

        // Any of flags 0 to 2 forces all order values to be read again.
        if ((dirtyFlags & 0x7L) != 0) {

                // Null guards leave every local at null or 0. A missing model or order therefore
                // hides the coupon views, because 0 is not greater than 0.
                if (orderVm != null) {
                    // read orderVm.order
                    orderVmOrder = orderVm.getOrder();
                }

                if (orderVmOrder != null) {
                    // read order.subCommission
                    orderSubCommission = orderVmOrder.getSubCommission();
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
                    orderThirdCommission = orderVmOrder.getThirdCommission();
                    // read order.userCouponId
                    orderUserCouponId = orderVmOrder.getUserCouponId();
                    // read order.code
                    orderCode = orderVmOrder.getCode();
                    // read order.couponAmount
                    orderCouponAmount = orderVmOrder.getCouponAmount();
                    // read order.consigneeName
                    orderConsigneeName = orderVmOrder.getConsigneeName();
                    // read order.formatCommission()
                    orderFormatCommission = orderVmOrder.formatCommission();
                    // read order.quantityTotal
                    orderQuantityTotal = orderVmOrder.getQuantityTotal();
                }

                // BigDecimal.toString keeps the value's scale, so 12.50 shows as "12.50". A value
                // built from "1E+3" shows as "1E+3".
                if (orderSubCommission != null) {
                    // read order.subCommission.toString()
                    orderSubCommissionString = orderSubCommission.toString();
                }
                if (orderFreight != null) {
                    // read order.freight.toString()
                    orderFreightString = orderFreight.toString();
                }
                if (orderAddress != null) {
                    // read order.address.cellphone
                    orderAddressCellphone = orderAddress.getCellphone();
                }
                if (orderPriceTotal != null) {
                    // read order.priceTotal.toString()
                    orderPriceTotalString = orderPriceTotal.toString();
                }
                if (orderThirdCommission != null) {
                    // read order.thirdCommission.toString()
                    orderThirdCommissionString = orderThirdCommission.toString();
                }
                // read order.userCouponId > 0
                boolean orderUserCouponIdGT0 = orderUserCouponId > 0;

                // Each resource string is formatted with its argument even when that argument is
                // null.
                orderCodeText = getRoot().getResources().getString(R.string.orderCode, orderCode);
                youhuiPriceText = getRoot().getResources().getString(R.string.youhui_price, orderCouponAmount);
                commissionText = getRoot().getResources().getString(R.string.orderCommision, orderFormatCommission);
                // The int quantity is boxed so it can be passed as a format argument.
                totalNumText = getRoot().getResources().getString(R.string.totalNum, java.lang.Integer.valueOf(orderQuantityTotal));
                // 0x10 records the visible branch and 0x8 the hidden one. They are set only in the
                // local copy and are not read again in this method.
                if ((dirtyFlags & 0x7L) != 0) {
                    if (orderUserCouponIdGT0) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
                subCommissionText = getRoot().getResources().getString(R.string.orderSubCommision, orderSubCommissionString);
                // Freight and total price share the R.string.price format.
                freightPriceText = getRoot().getResources().getString(R.string.price, orderFreightString);
                priceTotalText = getRoot().getResources().getString(R.string.price, orderPriceTotalString);
                thirdCommissionText = getRoot().getResources().getString(R.string.orderThirdCommision, orderThirdCommissionString);

                // read order.userCouponId > 0 ? View.VISIBLE : View.GONE
                youhuiVisibility = orderUserCouponIdGT0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

                // Applies every text and visibility computed above. The TextViewBindingAdapter
                // calls skip a view whose current text already equals the new one.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.commision, commissionText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.freightPrice, freightPriceText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, orderStateDesc);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, orderCodeText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderCreateAtString);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, orderConsigneeName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, orderAddressCellphone);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.subCommision, subCommissionText);
                // The coupon label and the coupon amount share one visibility. For example,
                // userCouponId 3 gives VISIBLE, while 0 or a negative id gives GONE.
                this.textYouhui.setVisibility(youhuiVisibility);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.thirdCommision, thirdCommissionText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.totalNum, totalNumText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.totalPrice, priceTotalText);
                this.youhui.setVisibility(youhuiVisibility);
                // The amount text is set even while the view is GONE.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.youhui, youhuiPriceText);
        }
        // Mask 0x5 covers only a new or wholly changed model (flag 0) and a full invalidate (flag
        // 2). A change of the order property alone does not rebuild the action row.
        if ((dirtyFlags & 0x5L) != 0) {

                cn.jalmetia.wfenxiao.viewmodels.ItemOrderVM.setOrderActions(this.orderActions, orderVm, false);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): orderVm
        flag 1 (0x2L): orderVm.order
        flag 2 (0x4L): null
        flag 3 (0x8L): order.userCouponId > 0 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): order.userCouponId > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/

    public static OrderSubOrderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrderSubOrderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates item_order_sub_order and casts the binding DataBindingUtil returns for that
        // layout.
        return (OrderSubOrderBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.jalmetia.wfenxiao.R.layout.item_order_sub_order, root, attachToRoot, bindingComponent);
    }
    public static OrderSubOrderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrderSubOrderBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the parent's layout params are not applied. bind then checks
        // the root tag.
        return bind(inflater.inflate(cn.jalmetia.wfenxiao.R.layout.item_order_sub_order, null, false), bindingComponent);
    }
    public static OrderSubOrderBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrderSubOrderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from item_order_sub_order by checking its root tag. The
        // exception message includes the actual tag.
        if (!"layout/item_order_sub_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderSubOrderBinding(bindingComponent, view);
    }
}

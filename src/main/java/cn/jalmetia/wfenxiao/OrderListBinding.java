/*
 * Binds one Order to the views of the item_orderlist layout: state, code, creation time,
 * consignee, cellphone, quantity, totals, freight and three commission amounts are turned into
 * strings and pushed into TextViews. setOrder stores the order, raises bit 0x1 in mDirtyFlags and
 * requests a rebind, while invalidateAll raises bit 0x2. executeBindings later takes and clears
 * those bits under the object lock and, if either is set, recomputes every text. The static
 * inflate and bind methods create instances, and bind rejects any view not tagged as the
 * item_orderlist root. The list, freight and pay views are exposed but never written here.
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
import cn.jalmetia.wfenxiao.views.SimpleListView;

import java.math.BigDecimal;

public class OrderListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of list, freight and pay to slots 12, 13 and 14 of the array that mapBindings
     * returns, so those three views are found by id.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 12);
        sViewsWithIds.put(R.id.freight, 13);
        sViewsWithIds.put(R.id.pay, 14);
    }

    public final TextView commision;
    public final TextView freight;
    public final TextView freightPrice;
    public final SimpleListView list;
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    public final TextView pay;
    public final TextView subCommision;
    public final TextView thirdCommision;
    public final TextView totalNum;
    public final TextView totalPrice;
    // variables
    private Order mOrder;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x2 at
     * once; bit 0x1 means a new order was set, 0x2 means a full refresh was asked for, and
     * executeBindings treats either as reason to rebind everything.
     */
    private long mDirtyFlags = -1;

    public OrderListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 15 slots cover indexes 0 to 14: views 0 to 11 are the data-bound ones and have their
        // tags cleared once captured, while the id-mapped freight, list and pay at 12 to 14 keep
        // theirs.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.commision = (TextView) bindings[9];
        this.commision.setTag(null);
        this.freight = (TextView) bindings[13];
        this.freightPrice = (TextView) bindings[7];
        this.freightPrice.setTag(null);
        this.list = (SimpleListView) bindings[12];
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
        this.pay = (TextView) bindings[14];
        this.subCommision = (TextView) bindings[10];
        this.subCommision.setTag(null);
        this.thirdCommision = (TextView) bindings[11];
        this.thirdCommision.setTag(null);
        this.totalNum = (TextView) bindings[6];
        this.totalNum.setTag(null);
        this.totalPrice = (TextView) bindings[8];
        this.totalPrice.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass fills every text even before setOrder is
        // called, using null fields and a quantity of 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing drops a pending 0x1 bit, which changes nothing because 0x2
        // alone triggers the same full rebind.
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
        boolean variableSet = true;
        // Only variable id 37 is handled, by casting to Order, so a non-Order value under that id
        // throws ClassCastException; any other id leaves the binding untouched and returns false.
        switch (variableId) {
            case 37:
                setOrder((Order) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOrder(Order Order) {
        // The order is stored before the dirty bit is raised, so the scheduled pass reads the new
        // value; requestRebind schedules executeBindings instead of running it here.
        this.mOrder = Order;
        synchronized (this) {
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
        // Snapshotting and clearing the bits in one locked step means a setOrder arriving during
        // the pass sets a fresh bit and causes another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BigDecimal orderCommision = null;
        java.lang.String orderConsigneeName = null;
        BigDecimal orderSubCommision = null;
        java.lang.String orderCreateAtString = null;
        // The order is read once into a local, so every value in this pass comes from the same
        // object even if setOrder runs meanwhile.
        Order order = mOrder;
        java.lang.String totalNumJavaLangObjectOrderQuantityTotal = null;
        java.lang.String orderAddressCellphone = null;
        int orderQuantityTotal = 0;
        BigDecimal orderPriceTotal = null;
        BigDecimal orderFreight = null;
        java.lang.String orderCode = null;
        java.lang.String orderFreightToString = null;
        java.lang.String thirdCommisionJavaLangStringOrderThirdCommisionOrderThirdCommisionToString = null;
        BigDecimal orderThirdCommision = null;
        java.lang.String orderStateDesc = null;
        Address orderAddress = null;
        java.lang.String orderThirdCommisionToString = null;
        java.lang.String tookPricePriceTotalToStringOrderPriceTotalToString = null;
        java.lang.String freightPriceJavaLangStringOrderFreightOrderFreightToString = null;
        java.lang.String subCommisionJavaLangStringOrderSubCommisionOrderSubCommisionToString = null;
        java.lang.String tookPricePriceTotalToStringTookPriceOrderCodeString = null;
        java.lang.String orderSubCommisionToString = null;
        java.lang.String commisionJavaLangStringOrderCommisionOrderCommisionToString = null;
        java.lang.String orderCommisionToString = null;
        java.lang.String orderPriceTotalToString = null;

        // Mask 0x3 covers both the new-order and refresh bits; with neither set the pass changes
        // no view.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null order every field stays null and the quantity stays 0, and the
            // formatting steps below still run on those defaults.
            if (order != null) {
                // read order.commission
                orderCommision = order.getCommission();
                // read order.consigneeName
                orderConsigneeName = order.getConsigneeName();
                // read order.subCommission
                orderSubCommision = order.getSubCommission();
                // read order.createAtString
                orderCreateAtString = order.getCreateAtString();
                // read order.address
                orderAddress = order.getAddress();
                // read order.quantityTotal
                orderQuantityTotal = order.getQuantityTotal();
                // read order.priceTotal
                orderPriceTotal = order.getPriceTotal();
                // read order.code
                orderCode = order.getCode();
                // read order.freight
                orderFreight = order.getFreight();
                // read order.thirdCommission
                orderThirdCommision = order.getThirdCommission();
                // read order.stateDesc
                orderStateDesc = order.getStateDesc();
            }


            // Each BigDecimal is turned into text only when present, otherwise null goes into its
            // format string; toString keeps the scale, so 12.50 stays 12.50, and some values come
            // out in exponent form such as 1E+3.
            if (orderCommision != null) {
                // read order.commission.toString()
                orderCommisionToString = orderCommision.toString();
            }


            if (orderSubCommision != null) {
                // read order.subCommission.toString()
                orderSubCommisionToString = orderSubCommision.toString();
            }


            // The cellphone comes from the nested address, so a null address passes null text to
            // mboundView5.
            if (orderAddress != null) {
                // read order.address.cellphone
                orderAddressCellphone = orderAddress.getCellphone();
            }


            // read context.getString(R.string.totalNum, order.quantityTotal)
            totalNumJavaLangObjectOrderQuantityTotal = getRoot().getResources().getString(R.string.totalNum, orderQuantityTotal);


            // read context.getString(R.string.orderCode, order.code)
            tookPricePriceTotalToStringTookPriceOrderCodeString = getRoot().getResources().getString(R.string.orderCode, orderCode);


            // priceTotal and freight are both formatted with R.string.price, so totalPrice and
            // freightPrice share one pattern.
            if (orderPriceTotal != null) {
                // read order.priceTotal.toString()
                orderPriceTotalToString = orderPriceTotal.toString();
            }


            if (orderFreight != null) {
                // read order.freight.toString()
                orderFreightToString = orderFreight.toString();
            }


            if (orderThirdCommision != null) {
                // read order.thirdCommission.toString()
                orderThirdCommisionToString = orderThirdCommision.toString();
            }


            // read context.getString(R.string.orderCommision, order.commission.toString())
            commisionJavaLangStringOrderCommisionOrderCommisionToString = getRoot().getResources().getString(R.string.orderCommision, orderCommisionToString);
            // read context.getString(R.string.orderSubCommision, order.subCommission.toString())
            subCommisionJavaLangStringOrderSubCommisionOrderSubCommisionToString = getRoot().getResources().getString(R.string.orderSubCommision, orderSubCommisionToString);
            // read context.getString(R.string.price, order.priceTotal.toString())
            tookPricePriceTotalToStringOrderPriceTotalToString = getRoot().getResources().getString(R.string.price, orderPriceTotalToString);
            // read context.getString(R.string.price, order.freight.toString())
            freightPriceJavaLangStringOrderFreightOrderFreightToString = getRoot().getResources().getString(R.string.price, orderFreightToString);
            // read context.getString(R.string.orderThirdCommision, order.thirdCommission.toString())
            thirdCommisionJavaLangStringOrderThirdCommisionOrderThirdCommisionToString = getRoot().getResources().getString(R.string.orderThirdCommision, orderThirdCommisionToString);
        }

        // Views are written only after every string has been built, under the same mask as the
        // computation block.
        if ((dirtyFlags & 0x3L) != 0) {


            // Plain model strings go to the views unchanged while amounts and counts go through
            // resource formats; null text leaves a view empty.
            TextViewBindingAdapter.setText(this.commision, commisionJavaLangStringOrderCommisionOrderCommisionToString);
            TextViewBindingAdapter.setText(this.freightPrice, freightPriceJavaLangStringOrderFreightOrderFreightToString);
            TextViewBindingAdapter.setText(this.mboundView1, orderStateDesc);
            TextViewBindingAdapter.setText(this.mboundView2, tookPricePriceTotalToStringTookPriceOrderCodeString);
            TextViewBindingAdapter.setText(this.mboundView3, orderCreateAtString);
            TextViewBindingAdapter.setText(this.mboundView4, orderConsigneeName);
            TextViewBindingAdapter.setText(this.mboundView5, orderAddressCellphone);
            TextViewBindingAdapter.setText(this.subCommision, subCommisionJavaLangStringOrderSubCommisionOrderSubCommisionToString);
            TextViewBindingAdapter.setText(this.thirdCommision, thirdCommisionJavaLangStringOrderThirdCommisionOrderThirdCommisionToString);
            TextViewBindingAdapter.setText(this.totalNum, totalNumJavaLangObjectOrderQuantityTotal);
            TextViewBindingAdapter.setText(this.totalPrice, tookPricePriceTotalToStringOrderPriceTotalToString);
        }
    }

    /**
     * Uses the default DataBindingComponent; the four-argument overload lets a caller pass its
     * own.
     */
    public static OrderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OrderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning this class for R.layout.item_orderlist.
        return (OrderListBinding) DataBindingUtil.inflate(inflater, R.layout.item_orderlist, root, attachToRoot, bindingComponent);
    }

    public static OrderListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OrderListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then routes through
        // bind for the tag check.
        return bind(inflater.inflate(R.layout.item_orderlist, null, false), bindingComponent);
    }

    public static OrderListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OrderListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/item_orderlist_0; any other view fails with a
        // RuntimeException that names the tag it had.
        if (!"layout/item_orderlist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderListBinding(bindingComponent, view);
    }
}

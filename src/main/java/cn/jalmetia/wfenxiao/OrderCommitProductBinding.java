/*
 * Binds one product row of the item_order_commit_product layout to an OrderItem. The thumbnail is
 * loaded into the image view, and name, spec text, quantity and total price go into four text
 * views. setOrderItem or invalidateAll sets a bit in mDirtyFlags and requests a rebind, and
 * executeBindings takes and clears the bits under the lock before reading the item. The spec line
 * depends on the sku values: executeBindings adds a local bit that decides whether skuValuesText
 * is read and formatted or the line is set to null. The OrderItem is not observed, so edits to it
 * show only after another setOrderItem or invalidateAll.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.models.OrderItem;
import cn.jalmetia.wfenxiao.utils.databinding.Converters;
import cn.jalmetia.wfenxiao.utils.tools.StringUtil;

import java.math.BigDecimal;

public class OrderCommitProductBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id alone, so all six slots are the layout's bound views.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final ImageView image;
    private final RelativeLayout mboundView0;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView5;
    public final TextView price;
    // variables
    private OrderItem mOrderItem;

    /**
     * Bit 0x1 means setOrderItem and 0x2 means invalidateAll. Bits 0x4 and 0x8 are only ever set
     * on the local copy inside executeBindings. Starting at -1 keeps the binding pending until
     * invalidateAll narrows it.
     */
    private long mDirtyFlags = -1;

    public OrderCommitProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root is 0, the image 1, name 2, spec 3, price 4 and quantity 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.price = (TextView) bindings[4];
        this.price.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2, so the first executeBindings passes the 0x3 mask and fills
                // every view.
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
        // Only id 38 is accepted. Any other id returns false, and a value that is not an OrderItem
        // throws ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 38 :
                setOrderItem((OrderItem) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setOrderItem(OrderItem OrderItem) {
        // The item is stored without a listener registration, which matches onFieldChange ignoring
        // every change.
        this.mOrderItem = OrderItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public OrderItem getOrderItem() {
        return mOrderItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen under one lock, so bits added during the pass
            // schedule another pass rather than vanish.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String orderItemProductName = null;
        String orderItemSkuValuesText = null;
        int orderItemQuantity = 0;
        String orderItemThumbnail = null;
        BigDecimal orderItemPrice = null;
        String stringSpecOrderItemSkuValuesText = null;
        String orderItemQuantityStringNumOrderItemQuan = null;
        OrderItem orderItem = mOrderItem;
        String stringTotalPriceWithPriceOrderItemPrice = null;
        String orderItemSkuValues = null;
        String orderItemToStringPOrderItemStringTotalP = null;
        String orderItemSkuValuesStringVisibleWhenOrde = null;
        boolean orderItemSkuValuesStringIsEmptyOrderItemSkuValue = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null orderItem leaves price, name, sku values and thumbnail null and the
                // quantity 0. The resource formats below still run with those values.
                if (orderItem != null) {
                    // read orderItem.price
                    orderItemPrice = orderItem.getPrice();
                    // read orderItem.productName
                    orderItemProductName = orderItem.getProductName();
                    // read orderItem.quantity
                    orderItemQuantity = orderItem.getQuantity();
                    // read orderItem.skuValues
                    orderItemSkuValues = orderItem.getSkuValues();
                    // read orderItem.thumbnail
                    orderItemThumbnail = orderItem.getThumbnail();
                }

                // Price is turned into a string with BigDecimal.toString before formatting. When
                // price is null, the totalPriceWithPrice format receives null.
                if (orderItemPrice != null) {
                    // read orderItem.price.toString()
                    orderItemToStringPOrderItemStringTotalP = orderItemPrice.toString();
                }

                // read @string/num with orderItem.quantity
                orderItemQuantityStringNumOrderItemQuan = getRoot().getResources().getString(R.string.num, orderItemQuantity);
                // read StringUtil.isEmpty(orderItem.skuValues)
                orderItemSkuValuesStringIsEmptyOrderItemSkuValue = StringUtil.isEmpty(orderItemSkuValues);
                // The emptiness result is stored as a local bit: non-empty sku values add 0x4 and
                // empty ones add 0x8. Example: after setOrderItem the copy is 0x1. Non-empty sku
                // values make it 0x5, so the 0x4 block below runs; empty ones make it 0x9 and skip
                // that block.
                if((dirtyFlags & 0x3L) != 0) {
                    if(orderItemSkuValuesStringIsEmptyOrderItemSkuValue) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // read @string/totalPriceWithPrice with orderItem.price.toString()
                stringTotalPriceWithPriceOrderItemPrice = getRoot().getResources().getString(R.string.totalPriceWithPrice, orderItemToStringPOrderItemStringTotalP);
        }
        // the spec text is only read when the item has sku values
        if ((dirtyFlags & 0x4L) != 0) {
                // orderItem can still be null when this block runs, so the read stays guarded.
                if (orderItem != null) {
                    // read orderItem.skuValuesText
                    orderItemSkuValuesText = orderItem.getSkuValuesText();
                }
                // read @string/spec with orderItem.skuValuesText
                stringSpecOrderItemSkuValuesText = getRoot().getResources().getString(R.string.spec, orderItemSkuValuesText);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // read StringUtil.isEmpty(orderItem.skuValues) ? null : @string/spec
                orderItemSkuValuesStringVisibleWhenOrde = ((orderItemSkuValuesStringIsEmptyOrderItemSkuValue) ? (null) : (stringSpecOrderItemSkuValuesText));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same loading drawable is passed for both drawable arguments, together with the
            // thumbnail string and the fixed values 90 and 90.
            Converters.loadImage(this.image, orderItemThumbnail, getDrawableFromResource(getRoot(), R.drawable.ic_loading_184_184), getDrawableFromResource(getRoot(), R.drawable.ic_loading_184_184),90, 90);
            TextViewBindingAdapter.setText(this.mboundView2, orderItemProductName);
            TextViewBindingAdapter.setText(this.mboundView3, orderItemSkuValuesStringVisibleWhenOrde);
            TextViewBindingAdapter.setText(this.mboundView5, orderItemQuantityStringNumOrderItemQuan);
            TextViewBindingAdapter.setText(this.price, stringTotalPriceWithPriceOrderItemPrice);
        }
    }

    public static OrderCommitProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OrderCommitProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_order_commit_product and attaches it to root only when
        // attachToRoot is true.
        return (OrderCommitProductBinding)DataBindingUtil.inflate(inflater, R.layout.item_order_commit_product, root, attachToRoot, bindingComponent);
    }
    public static OrderCommitProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static OrderCommitProductBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the layout tag in bind.
        return bind(inflater.inflate(R.layout.item_order_commit_product, null, false), bindingComponent);
    }
    public static OrderCommitProductBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OrderCommitProductBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not layout/item_order_commit_product_0 is rejected with
        // RuntimeException before any binding is built.
        if (!"layout/item_order_commit_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderCommitProductBinding(bindingComponent, view);
    }
}

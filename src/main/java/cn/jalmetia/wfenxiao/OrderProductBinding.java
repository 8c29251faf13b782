/*
 * Binds one OrderItem to the item_order_product row: thumbnail, product name, price, quantity and
 * an optional spec line. setOrderItem stores the item, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets 0x2. executeBindings snapshots and clears those bits and, for either,
 * reloads every view. Inside that pass two local bits choose the spec text: 0x8 when skuValues is
 * empty and 0x4 otherwise, and only the 0x4 path reads and formats skuValuesText. bind accepts
 * only a view tagged as the item_order_product root.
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

public class OrderProductBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view is mapped by id, so every view this binding holds comes from its binding index.
        sViewsWithIds = null;
    }

    public final ImageView image;
    // variables
    private OrderItem mOrderItem;
    // views
    private final RelativeLayout mboundView0;
    private final TextView mboundView5;

    /**
     * The constructor's invalidateAll replaces -1 with 0x2; bit 0x1 records a new item, and bits
     * 0x4 and 0x8 are only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1;

    public OrderProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, 0 to 5, one per bound view including the root, and each captured view has its
        // tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.price = (TextView) bindings[2];
        this.price.setTag(null);
        this.productTitle = (TextView) bindings[3];
        this.productTitle.setTag(null);
        this.spec = (TextView) bindings[4];
        this.spec.setTag(null);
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
        boolean variableSet = true;
        // Only variable id 38 is accepted, as an OrderItem; other ids return false and change
        // nothing.
        switch (variableId) {
            case 38:
                setOrderItem((OrderItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOrderItem(OrderItem OrderItem) {
        // The item is stored before the dirty bit is raised, so the scheduled pass reads the new
        // value.
        this.mOrderItem = OrderItem;
        synchronized (this) {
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
        // Always false: no fields are observed, so edits inside an OrderItem appear only after
        // setOrderItem or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so an update arriving during the pass
        // schedules another instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderItemThumbnail = null;
        java.lang.String orderItemProductName = null;
        java.lang.String specJavaLangStringOrderItemSkuValuesText = null;
        java.lang.String specJavaLangStringOrderItemSkuValuesTextUtilIsEmptyOrderItemSkuValues = null;
        java.lang.String numJavaLangObjectOrderItemQuantity = null;
        BigDecimal orderItemPrice = null;
        java.lang.String orderItemSkuValuesText = null;
        boolean orderItemSkuValuesTextUtilIsEmptyOrderItemSkuValues = false;
        java.lang.String orderItemSkuValues = null;
        int orderItemQuantity = 0;
        java.lang.String totalPriceJavaLangStringOrderItemPriceToString = null;
        OrderItem orderItem = mOrderItem;
        java.lang.String orderItemPriceToString = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves name, thumbnail, price and skuValues null and quantity 0, and the
            // rest of the pass runs on those defaults.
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


            // The price keeps its BigDecimal scale, so 9.90 enters R.string.totalPriceWithPrice as
            // 9.90; a null price passes null instead.
            if (orderItemPrice != null) {
                // read orderItem.price.toString()
                orderItemPriceToString = orderItemPrice.toString();
            }


            // read context.getString(R.string.num, orderItem.quantity)
            numJavaLangObjectOrderItemQuantity = getRoot().getResources().getString(R.string.num, orderItemQuantity);


            // read StringUtil.isEmpty(orderItem.skuValues)
            orderItemSkuValuesTextUtilIsEmptyOrderItemSkuValues = StringUtil.isEmpty(orderItemSkuValues);

            // 0x4 marks that the spec text has to be built
            if ((dirtyFlags & 0x3L) != 0) {
                // Worked case after setOrderItem: empty skuValues gives 0x1 | 0x8 = 0x9, so the
                // 0x4 block is skipped and spec gets null; non-empty gives 0x5, so skuValuesText
                // is read and formatted.
                if (orderItemSkuValuesTextUtilIsEmptyOrderItemSkuValues) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read context.getString(R.string.totalPriceWithPrice, orderItem.price.toString())
            totalPriceJavaLangStringOrderItemPriceToString = getRoot().getResources().getString(R.string.totalPriceWithPrice, orderItemPriceToString);
        }

        // Reached only when skuValues was judged non-empty; the orderItem null check still guards
        // the read.
        if ((dirtyFlags & 0x4L) != 0) {


            if (orderItem != null) {
                // read orderItem.skuValuesText
                orderItemSkuValuesText = orderItem.getSkuValuesText();
            }


            // read context.getString(R.string.spec, orderItem.skuValuesText)
            specJavaLangStringOrderItemSkuValuesText = getRoot().getResources().getString(R.string.spec, orderItemSkuValuesText);
        }

        // Empty skuValues yields null, which leaves the spec view empty; otherwise the text built
        // in the 0x4 block is used.
        if ((dirtyFlags & 0x3L) != 0) {
            if (orderItemSkuValuesTextUtilIsEmptyOrderItemSkuValues) {
                specJavaLangStringOrderItemSkuValuesTextUtilIsEmptyOrderItemSkuValues = null;
            } else {
                specJavaLangStringOrderItemSkuValuesTextUtilIsEmptyOrderItemSkuValues = specJavaLangStringOrderItemSkuValuesText;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {


            // The thumbnail goes through Converters.loadImage with the same loading drawable in
            // both drawable positions and fixed size arguments 72 and 72.
            Converters.loadImage(this.image, orderItemThumbnail, getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), 72, 72);
            TextViewBindingAdapter.setText(this.mboundView5, numJavaLangObjectOrderItemQuantity);
            TextViewBindingAdapter.setText(this.price, totalPriceJavaLangStringOrderItemPriceToString);
            TextViewBindingAdapter.setText(this.productTitle, orderItemProductName);
            TextViewBindingAdapter.setText(this.spec, specJavaLangStringOrderItemSkuValuesTextUtilIsEmptyOrderItemSkuValues);
        }
    }
    /**
     * Though declared after the methods, these final fields are still assigned once in the
     * constructor, from slots 2, 3 and 4.
     */
    public final TextView price;
    public final TextView productTitle;
    public final TextView spec;

    /**
     * Uses the default DataBindingComponent; the four-argument overload takes a caller's own.
     */
    public static OrderProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OrderProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OrderProductBinding) DataBindingUtil.inflate(inflater, R.layout.item_order_product, root, attachToRoot, bindingComponent);
    }

    public static OrderProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OrderProductBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then goes through bind for
        // the tag check.
        return bind(inflater.inflate(R.layout.item_order_product, null, false), bindingComponent);
    }

    public static OrderProductBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OrderProductBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/item_order_product_0, or a RuntimeException naming
        // the found tag is thrown.
        if (!"layout/item_order_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderProductBinding(bindingComponent, view);
    }
}

/*
 * Fills an order-line row from one OrderItem: a thumbnail, quantity text, price text, product name
 * and an optional spec line. setOrderItem, or setVariable with id 38, stores the item and sets
 * change bit 0x1, and invalidateAll sets 0x2. executeBindings later takes and clears those bits
 * under the lock, builds the display strings from string resources and writes them to the views.
 * The static inflate and bind methods build the row from the item_suborder_product layout after
 * checking the root tag.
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

public class SubOrderProductBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks a new item and 0x2 a full refresh. During binding, the local copy also gets
     * 0x4 when the spec line has text or 0x8 when it has none.
     */
    private long mDirtyFlags = -1;
    private OrderItem mOrderItem;
    public final ImageView image;
    private final RelativeLayout container;
    private final TextView quantityView;
    public final TextView price;
    public final TextView productTitle;
    public final TextView spec;

    public SubOrderProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The six tagged views arrive at indexes fixed by the layout, so each cast must match its
        // index. Each view's tag is cleared once it is captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.quantityView = (TextView) bindings[5];
        this.quantityView.setTag(null);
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
        // Only id 38 maps to setOrderItem. Other ids return false and change nothing.
        boolean variableSet = true;
        switch(variableId) {
            case 38 :
                setOrderItem((OrderItem) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observer is registered on the item, so edits made to it after this call show only after
     * another setOrderItem or invalidateAll.
     */
    public void setOrderItem(OrderItem OrderItem) {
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
        // Taking and clearing the bits under the lock lets a change that arrives mid-bind schedule
        // its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals shadow the spec and price view fields. The views are reached through
        // this.spec and this.price below.
        java.lang.String spec = null;
        BigDecimal price = null;
        java.lang.String productName = null;
        java.lang.String skuValues = null;
        java.lang.String priceToString = null;
        java.lang.String skuValuesEmptySkuValuesSpec = null;
        java.lang.String itemThumbnail = null;
        java.lang.String itemSkuValuesText = null;
        java.lang.String totalPriceViewAndroidResourcesTotalPriceWithPrice = null;
        java.lang.String quantityViewAndroidResourcesNumItemQuantity = null;
        cn.jalmetia.wfenxiao.models.OrderItem item = mOrderItem;
        int itemQuantity = 0;
        boolean skuValuesEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves price, name, SKU values and thumbnail null and the quantity
                // 0. The price and quantity strings are still formatted from those values.
                if (item != null) {
                    // read item.price
                    price = item.getPrice();
                    // read item.productName
                    productName = item.getProductName();
                    // read item.quantity
                    itemQuantity = item.getQuantity();
                    // read item.skuValues
                    skuValues = item.getSkuValues();
                    // read item.thumbnail
                    itemThumbnail = item.getThumbnail();
                }
                // read (item.price).toString()
                priceToString = price != null ? price.toString() : null;
                // read skuValues.empty
                skuValuesEmpty = StringUtil.isEmpty(skuValues);
            // read getRoot().getResources().getString(R.string.totalPriceWithPrice, priceToString)
            totalPriceViewAndroidResourcesTotalPriceWithPrice = getRoot().getResources().getString(R.string.totalPriceWithPrice, priceToString);
            // Example: when StringUtil.isEmpty is true for skuValues, bit 0x8 is set, the 0x4
            // block below is skipped and the spec view gets null. Otherwise 0x4 is set and the
            // spec string is built.
            if((dirtyFlags & 0x3L) != 0) {
                if(skuValuesEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read quantityView.getResources().getString(R.string.num, itemQuantity)
            quantityViewAndroidResourcesNumItemQuantity = quantityView.getResources().getString(R.string.num, itemQuantity);
        }
        // The empty test reads skuValues, but the text shown comes from skuValuesText, a separate
        // getter on the item.
        if ((dirtyFlags & 0x4L) != 0) {
                if (item != null) {
                    // read item.skuValuesText
                    itemSkuValuesText = item.getSkuValuesText();
                }
            // read getRoot().getResources().getString(R.string.spec, itemSkuValuesText)
            spec = getRoot().getResources().getString(R.string.spec, itemSkuValuesText);
        }
        // An empty SKU set yields null, so the spec view is cleared instead of showing the
        // formatted spec string.
        if ((dirtyFlags & 0x3L) != 0) {

                // read skuValuesEmpty ? null : (getRoot().getResources().getString(R.string.spec, itemSkuValuesText))
                skuValuesEmptySkuValuesSpec = ((skuValuesEmpty) ? (null) : (spec));
        }
        // All five views are written whenever bit 0x1 or 0x2 is set. The thumbnail uses the same
        // loading drawable for both placeholder arguments.
        if ((dirtyFlags & 0x3L) != 0) {

            Converters.loadImage(this.image, itemThumbnail, getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), 72, 72);
            TextViewBindingAdapter.setText(this.quantityView, quantityViewAndroidResourcesNumItemQuantity);
            TextViewBindingAdapter.setText(this.price, totalPriceViewAndroidResourcesTotalPriceWithPrice);
            TextViewBindingAdapter.setText(this.productTitle, productName);
            TextViewBindingAdapter.setText(this.spec, skuValuesEmptySkuValuesSpec);
        }
    }
    public static SubOrderProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SubOrderProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SubOrderProductBinding)DataBindingUtil.<SubOrderProductBinding>inflate(inflater, cn.jalmetia.wfenxiao.R.layout.item_suborder_product, root, attachToRoot, bindingComponent);
    }
    public static SubOrderProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SubOrderProductBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then validates the tag and
        // binds.
        return bind(inflater.inflate(cn.jalmetia.wfenxiao.R.layout.item_suborder_product, null, false), bindingComponent);
    }
    public static SubOrderProductBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SubOrderProductBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/item_suborder_product_0. Otherwise this throws a
        // RuntimeException naming the tag it found.
        if (!"layout/item_suborder_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SubOrderProductBinding(bindingComponent, view);
    }
}

/*
 * Binds a Product to the product title layout by writing the product's name into the TextView in
 * slot 1. The share TextView is only exposed for callers and receives no data. setProduct stores
 * the product, sets dirty bit 1 and requests a rebind. executeBindings then reads and clears the
 * flags and writes the name when bit 1 or bit 2 is set; invalidateAll sets bit 2. Within a pass,
 * bits 4 and 8 record whether the product was null or not.
 */
package cn.jalmetia.wfenxiao.databinding;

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

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.Product;

public class LayoutProductTitleBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private Product mProduct;
    public final TextView share;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only share has an id. The root and the name TextView are found by their binding tags and
        // land in slots 0 and 1.
        sViewsWithIds.put(R.id.share, 2);
    }

    public LayoutProductTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.share = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                z = false;
            }
        }
        return z;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 44 is the only variable accepted. The value is cast to Product, so an object of
            // another type throws ClassCastException.
            case 44:
                setProduct((Product) variable);
                return true;
            default:
                return false;
        }
    }

    public void setProduct(Product Product) {
        this.mProduct = Product;
        synchronized (this) {
            // The OR adds bit 1 and keeps any pending invalidation bit 2, so neither reason for a
            // rebind is lost.
            this.mDirtyFlags |= 1;
        }
        // Listeners on this binding are told that property 44 changed before the rebind is queued.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public Product getProduct() {
        return this.mProduct;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        boolean productIsNull = false;
        String productName = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Product product = this.mProduct;
        String productProductName = null;
        // Mask 3 is nonzero when the product changed or invalidateAll ran. Otherwise the pass
        // leaves the name TextView untouched.
        if ((dirtyFlags & 3) != 0) {
            productIsNull = product == null;
            if ((dirtyFlags & 3) != 0) {
                if (productIsNull) {
                    dirtyFlags |= 4;
                } else {
                    dirtyFlags |= 8;
                }
            }
        }
        // The name is read only on the non-null branch. For example, a product named "Tea" yields
        // "Tea", while a null product leaves the text null, which clears the TextView.
        if (!((dirtyFlags & 8) == 0 || product == null)) {
            productName = product.getName();
        }
        if ((dirtyFlags & 3) != 0 && !productIsNull) {
            productProductName = productName;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, productProductName);
        }
    }

    public static LayoutProductTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutProductTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LayoutProductTitleBinding) DataBindingUtil.inflate(inflater, R.layout.layout_product_title, root, attachToRoot, bindingComponent);
    }

    public static LayoutProductTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutProductTitleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so the caller must attach the returned root view
        // itself.
        return bind(inflater.inflate(R.layout.layout_product_title, null, false), bindingComponent);
    }

    public static LayoutProductTitleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutProductTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the view carrying this layout's tag is accepted. Any other tag throws.
        if ("layout/layout_product_title_0".equals(view.getTag())) {
            return new LayoutProductTitleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

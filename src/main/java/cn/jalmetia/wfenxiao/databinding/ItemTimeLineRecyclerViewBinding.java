/*
 * Binds one Product onto a timeline list item by writing its formatted price into a text view and
 * loading its thumbnail into an image view. setProduct stores the product and sets dirty bit 0x1,
 * and invalidateAll, called from the constructor, sets bit 0x2. executeBindings tests both under
 * the mask 0x3 and updates the two views together. The dirty bits are read and cleared while
 * synchronized on the binding, and the static inflate and bind factories create instances only
 * after checking the root view's tag.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.Product;
import cn.jalmetia.wfenxiao.utils.databinding.Converters;

import java.math.BigDecimal;

public class ItemTimeLineRecyclerViewBinding extends ViewDataBinding {

    public final ImageView shareImg;

    public final TextView price;

    private final RelativeLayout itemLayout;

    private Product mProduct;

    /**
     * Begins with all bits set until the constructor's invalidateAll leaves only 0x2.
     */
    private long mDirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }


    public ItemTimeLineRecyclerViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root layout, 1 the share image and 2 the price text.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.itemLayout = (RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.price = (TextView) bindings[2];
        // Tags used for locating the views are cleared once each view is held in a field.
        this.price.setTag(null);
        this.shareImg = (ImageView) bindings[1];
        this.shareImg.setTag(null);

        setRootTag(root);
        // Runs a first pass even without a product, formatting the price from null and passing a
        // null thumbnail to loadImage.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
        // 44 is the only variable id accepted; any other id returns false.
        case 44:
            setProduct((Product) variable);
            break;
        default:
            variableSet = false;
        }
        return variableSet;
    }

    public void setProduct(Product product) {
        this.mProduct = product;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        // Notifies this binding's own listeners, then asks the base class to schedule
        // executeBindings.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public Product getProduct() {
        return mProduct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The product is not observed, so changes inside it show only after another setProduct or
        // invalidateAll.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock keeps a setProduct made during this pass from being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String priceValue = null;
        String priceText = null;
        Product product = mProduct;
        BigDecimal productPriceValue = null;
        String productThumbnail = null;

        if ((dirtyFlags & 0x3) != 0) {
            // A null product leaves both the thumbnail and the price null.
            if (product != null) {
                // read product.thumbnail
                productThumbnail = product.getThumbnail();
                // read product.price
                productPriceValue = product.getPrice();
            }

            // read product.price.toString()
            if (productPriceValue != null) {
                // Example: a price of new BigDecimal("12.50") becomes "12.50", keeping its scale,
                // and that string is the argument for the R.string.price format.
                priceValue = productPriceValue.toString();
            }
            // read @string/price product.price.toString()
            priceText = getRoot().getResources().getString(R.string.price, priceValue);
        }

        // Both views are rewritten whenever the product changes or everything is invalidated.
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.price, priceText);
            // The same loading drawable fills both placeholder arguments, and both size arguments
            // are 0 here.
            Converters.loadImage(this.shareImg, productThumbnail, getDrawableFromResource(getRoot(), R.drawable.ic_loading_230_230), getDrawableFromResource(getRoot(), R.drawable.ic_loading_230_230), 0, 0);
        }
    }


    public static ItemTimeLineRecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTimeLineRecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates and binds in one step through DataBindingUtil, with or without attaching to the
        // parent.
        return DataBindingUtil.<ItemTimeLineRecyclerViewBinding>inflate(inflater, R.layout.item_timeline_recyclerview, root, attachToRoot, bindingComponent);
    }
    public static ItemTimeLineRecyclerViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTimeLineRecyclerViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_timeline_recyclerview, null, false), bindingComponent);
    }
    public static ItemTimeLineRecyclerViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTimeLineRecyclerViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root view without this layout's tag is rejected with a RuntimeException.
        if (!"layout/item_timeline_recyclerview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTimeLineRecyclerViewBinding(bindingComponent, view);
    }

}

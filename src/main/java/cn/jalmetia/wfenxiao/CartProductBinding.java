/*
 * Fills one cart row from a CartItem: the static inflate and bind factories build the binding over
 * the item_cart_product layout, setProduct stores the item and marks it dirty, and executeBindings
 * later copies the item into the views. It writes the selected flag, thumbnail, name, formatted
 * price and optional spec text. A bitmask in mDirtyFlags records pending work: setProduct and
 * invalidateAll set bits under the instance lock and request a rebind, and executeBindings takes
 * and clears that mask before reading the item. The checkbox frame, delete button and quantity
 * control are exposed only as view references, with nothing bound to them.
 */
package cn.jalmetia.wfenxiao;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.models.CartItem;
import cn.jalmetia.wfenxiao.views.NumChangeView;

public class CartProductBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of the views with no bound values, mapped to their slots 6 to 8 in the array from
     * mapBindings; the other slots are located without this table.
     */
    private static final SparseIntArray sViewsWithIds;
    public final CheckBox checkbox;
    public final FrameLayout checkboxLayout;
    public final ImageView image;
    public final ImageView itemDelBtn;
    public final NumChangeView numChangeView;
    public final TextView productName;
    private CartItem mProduct;
    private final RelativeLayout rootLayout;
    private final TextView specView;
    private final TextView priceView;
    /**
     * Bit 0x1 marks a new product and 0x2 a full rebind; the starting value of all ones is
     * replaced by 0x2 as soon as the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public CartProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns 9 views indexed by slot; the casts below rely on that slot order, so the layout
        // and these indexes must change together or a cast fails.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.checkbox = (CheckBox)bindings[1];
        // Views that receive bound values have their tag cleared after mapping; the views found by
        // id in slots 6 to 8 are left as they are.
        this.checkbox.setTag(null);
        this.checkboxLayout = (FrameLayout)bindings[6];
        this.image = (ImageView)bindings[2];
        this.image.setTag(null);
        this.itemDelBtn = (ImageView)bindings[8];
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.specView = (TextView)bindings[4];
        this.specView.setTag(null);
        this.priceView = (TextView)bindings[5];
        this.priceView.setTag(null);
        this.numChangeView = (NumChangeView)bindings[7];
        this.productName = (TextView)bindings[3];
        this.productName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; nothing is lost
                // because executeBindings treats 0x1 and 0x2 alike through the 0x3 mask.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
                // 44 is the only id accepted; any other id changes nothing and returns false. A
                // value that is not a CartItem makes the cast throw ClassCastException.
                case 44 :
                    setProduct((cn.jalmetia.wfenxiao.models.CartItem) variable);
                    break;
                default :
                    variableSet = false;
            }
        return variableSet;
    }

    /**
     * The item is stored before the lock and the bit is set under it; requestRebind schedules
     * executeBindings instead of running it, so the views change later, not during this call.
     */
    public void setProduct(CartItem Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public CartItem getProduct() {
        return mProduct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the super constructor is given 0, so later
        // changes inside the CartItem show only after setProduct or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask in one locked step means a setter that runs during
            // this pass sets a fresh bit and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.math.BigDecimal productPrice = null;
        java.lang.String productPriceJavaLangObjectNull = null;
        java.lang.String resourceStringReplaceFew = null;
        java.lang.String resourceStringSkuValuesTextJavaLangObje = null;
        java.lang.String resourceStringPriceProductPriceJavaLang = null;
        boolean skuValuesJavaLangObjectNullJavaLangStringIsEmpty = false;
        boolean productSelected = false;
        java.lang.String productSkuValuesJavaLangObjectNull = null;
        java.lang.String productProductNameJavaLangObjectNull = null;
        cn.jalmetia.wfenxiao.models.CartItem product = mProduct;
        java.lang.String productThumbnailJavaLangObjectNull = null;
        java.lang.String skuValuesJavaLangObjectNull = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (product != null) {
                    // read product.price
                    productPrice = product.getPrice();
                    // read product.selected
                    productSelected = product.isSelected();
                    // read product.skuValues
                    productSkuValuesJavaLangObjectNull = product.getSkuValues();
                    // read product.productName
                    productProductNameJavaLangObjectNull = product.getProductName();
                    // read product.thumbnail
                    productThumbnailJavaLangObjectNull = product.getThumbnail();
                }


                // A null price leaves this null, and null is then the argument formatted into
                // R.string.price.
                if (productPrice != null) {
                    // read product.price.toString()
                    productPriceJavaLangObjectNull = productPrice.toString();
                }
                // read StringUtil.isEmpty(product.skuValues)
                skuValuesJavaLangObjectNullJavaLangStringIsEmpty = cn.jalmetia.wfenxiao.utils.tools.StringUtil.isEmpty(productSkuValuesJavaLangObjectNull);
                // read R.string.price
                resourceStringPriceProductPriceJavaLang = getRoot().getResources().getString(R.string.price, productPriceJavaLangObjectNull);
                // Chooses a branch bit on the local copy only: when StringUtil.isEmpty reports
                // skuValues empty, 0x8 is set and the spec text is never formatted; otherwise 0x4
                // is set. Example: setProduct on a fresh binding leaves 0x3, and a non-empty
                // skuValues turns the local into 0x7.
                if((dirtyFlags & 0x3L) != 0) {
                    if(skuValuesJavaLangObjectNullJavaLangStringIsEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }
        // Only on the non-empty branch is skuValuesText read, and it, not skuValues, is what
        // R.string.spec is formatted with.
        if ((dirtyFlags & 0x4L) != 0) {



                if (product != null) {
                    // read product.skuValuesText
                    skuValuesJavaLangObjectNull = product.getSkuValuesText();
                }

                // read R.string.spec
                resourceStringSkuValuesTextJavaLangObje = getRoot().getResources().getString(R.string.spec, skuValuesJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read StringUtil.isEmpty(product.skuValues).booleanValue() ? null : R.string.spec
                resourceStringReplaceFew = ((skuValuesJavaLangObjectNullJavaLangStringIsEmpty) ? (null) : (resourceStringSkuValuesTextJavaLangObje));
        }
        // Every view gets its value whenever bit 0x1 or 0x2 was set; there is no tracking of which
        // CartItem property changed.
        if ((dirtyFlags & 0x3L) != 0) {

                this.checkbox.setChecked(productSelected);
                // The same loading drawable fills both drawable arguments, followed by 100 and
                // 100.
                cn.jalmetia.wfenxiao.utils.databinding.Converters.loadImage(this.image, productThumbnailJavaLangObjectNull, getDrawableFromResource(getRoot(), R.drawable.ic_loading_184_184), getDrawableFromResource(getRoot(), R.drawable.ic_loading_184_184), 100, 100);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.specView, resourceStringReplaceFew);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, resourceStringPriceProductPriceJavaLang);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.productName, productProductNameJavaLangObjectNull);
        }
    }
    public static CartProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CartProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CartProductBinding)DataBindingUtil.inflate(inflater, R.layout.item_cart_product, root, attachToRoot, bindingComponent);
    }
    public static CartProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CartProductBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_cart_product, null, false), bindingComponent);
    }
    public static CartProductBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CartProductBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a view tagged as the root of item_cart_product is accepted; any other tag, null
        // included, ends in a RuntimeException that shows the tag found.
        if (!"layout/item_cart_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartProductBinding(bindingComponent, view);
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox_layout, 6);
        sViewsWithIds.put(R.id.numChangeView, 7);
        sViewsWithIds.put(R.id.itemDelBtn, 8);
    }
}

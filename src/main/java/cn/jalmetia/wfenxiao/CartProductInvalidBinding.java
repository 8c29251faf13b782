/*
 * Fills one row of the item_cart_product_invalid layout from a CartItem: the inflate and bind
 * factories build the binding, setCartitem stores the item and flags it, and executeBindings
 * writes the item into the views. It copies the thumbnail, name, invalid description, quantity
 * text and optional spec text. setCartitem and invalidateAll set bits in mDirtyFlags under the
 * instance lock and request a rebind; executeBindings takes and clears the mask before reading the
 * item. The invalid label and its frame are exposed as view references with no values bound.
 */
package cn.jalmetia.wfenxiao;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.models.CartItem;

public class CartProductInvalidBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the two views that have ids but no bound values, in slots 6 and 7 of the mapped array.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView image;
    public final TextView invalid;
    public final TextView invalidDesc;
    public final FrameLayout invalidLayout;
    public final TextView productName;
    private CartItem mCartitem;
    private final RelativeLayout rootLayout;
    private final TextView specView;
    private final TextView quantityView;
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x2; setCartitem
     * adds 0x1.
     */
    private long mDirtyFlags = -1;

    public CartProductInvalidBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Maps 8 views by slot: slot 0 is the root, slots 1 to 5 take bound values, and slots 6
        // and 7 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.image = (ImageView)bindings[1];
        this.image.setTag(null);
        // The invalid label is found by id and carries no bound value, so its tag is left in
        // place, unlike the bound views whose tags are cleared.
        this.invalid = (TextView)bindings[7];
        this.invalidDesc = (TextView)bindings[4];
        this.invalidDesc.setTag(null);
        this.invalidLayout = (FrameLayout)bindings[6];
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.specView = (TextView)bindings[3];
        this.specView.setTag(null);
        this.quantityView = (TextView)bindings[5];
        this.quantityView.setTag(null);
        this.productName = (TextView)bindings[2];
        this.productName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment: any pending 0x1 bit goes away, which is harmless because 0x2
                // passes the same 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll call until executeBindings clears the mask.
     */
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
                // Id 11 maps to the cart item; other ids return false, and a non-CartItem value
                // fails the cast.
                case 11 :
                    setCartitem((cn.jalmetia.wfenxiao.models.CartItem) variable);
                    break;
                default :
                    variableSet = false;
            }
        return variableSet;
    }

    /**
     * Sets bit 0x1 under the lock and notifies observers with id 11; the views are updated later,
     * when the scheduled executeBindings runs.
     */
    public void setCartitem(CartItem Cartitem) {
        this.mCartitem = Cartitem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public CartItem getCartitem() {
        return mCartitem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the mask while still holding the lock keeps a setter that races with this
            // pass from being ignored: its bit survives for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String cartitemSkuValuesJavaLangObjectNull = null;
        java.lang.String mCartitemProductNameJavaLangObjectNulll = null;
        java.lang.String mCartitemInvalidDescJavaLangObjectNulll = null;
        java.lang.String resourceStringNumMCartitemQuantity = null;
        java.lang.String cartitemSkuValuesTextJavaLangObjectNull = null;
        int cartitemQuantity = 0;
        java.lang.String resourceStringSkuValuesTextJavaLangObje1 = null;
        java.lang.String mCartitemThumbnailJavaLangObjectNulll = null;
        boolean skuValuesJavaLangObjectNullJavaLangStringIsEmpty = false;
        cn.jalmetia.wfenxiao.models.CartItem cartitem = mCartitem;
        java.lang.String stringIsEmptySkuValuesSkuValues1 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the strings stay null and cartitemQuantity stays 0, so the
                // quantity view still shows R.string.num formatted with 0.
                if (cartitem != null) {
                    // read cartitem.skuValues
                    cartitemSkuValuesJavaLangObjectNull = cartitem.getSkuValues();
                    // read cartitem.productName
                    mCartitemProductNameJavaLangObjectNulll = cartitem.getProductName();
                    // read cartitem.quantity
                    cartitemQuantity = cartitem.getQuantity();
                    // read cartitem.invalidDesc
                    mCartitemInvalidDescJavaLangObjectNulll = cartitem.getInvalidDesc();
                    // read cartitem.thumbnail
                    mCartitemThumbnailJavaLangObjectNulll = cartitem.getThumbnail();
                }


                // read R.string.num
                resourceStringNumMCartitemQuantity = getRoot().getResources().getString(R.string.num, cartitemQuantity);
                // read StringUtil.isEmpty(mCartitemSkuValues)
                skuValuesJavaLangObjectNullJavaLangStringIsEmpty = cn.jalmetia.wfenxiao.utils.tools.StringUtil.isEmpty(cartitemSkuValuesJavaLangObjectNull);
                // The branch bit is set on the local copy only. Example: after setCartitem on a
                // fresh binding the mask is 0x3; if StringUtil.isEmpty says skuValues is empty it
                // becomes 0xB and the spec text is skipped, otherwise it becomes 0x7 and the next
                // block runs.
                if((dirtyFlags & 0x3L) != 0) {
                    if(skuValuesJavaLangObjectNullJavaLangStringIsEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }
        // Reads skuValuesText only on the non-empty branch and formats R.string.spec with it.
        if ((dirtyFlags & 0x4L) != 0) {



                if (cartitem != null) {
                    // read cartitem.skuValuesText
                    cartitemSkuValuesTextJavaLangObjectNull = cartitem.getSkuValuesText();
                }

                // read R.string.spec
                resourceStringSkuValuesTextJavaLangObje1 = getRoot().getResources().getString(R.string.spec, cartitemSkuValuesTextJavaLangObjectNull);
        }
        // An empty skuValues gives null here, so the spec view's text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read StringUtil.isEmpty(mCartitemSkuValues).booleanValue() ? null : R.string.spec
                stringIsEmptySkuValuesSkuValues1 = ((skuValuesJavaLangObjectNullJavaLangStringIsEmpty) ? (null) : (resourceStringSkuValuesTextJavaLangObje1));
        }
        // All five views are written together when either 0x1 or 0x2 was set.
        if ((dirtyFlags & 0x3L) != 0) {

                // Uses the same loading drawable for both drawable arguments, with 100 and 100
                // after them.
                cn.jalmetia.wfenxiao.utils.databinding.Converters.loadImage(this.image, mCartitemThumbnailJavaLangObjectNulll, getDrawableFromResource(getRoot(), R.drawable.ic_loading_184_184), getDrawableFromResource(getRoot(), R.drawable.ic_loading_184_184), 100, 100);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.invalidDesc, mCartitemInvalidDescJavaLangObjectNulll);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.specView, stringIsEmptySkuValuesSkuValues1);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.quantityView, resourceStringNumMCartitemQuantity);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.productName, mCartitemProductNameJavaLangObjectNulll);
        }
    }
    public static CartProductInvalidBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CartProductInvalidBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CartProductInvalidBinding)DataBindingUtil.inflate(inflater, R.layout.item_cart_product_invalid, root, attachToRoot, bindingComponent);
    }
    public static CartProductInvalidBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and unattached, then routes through bind so the tag check still
     * applies.
     */
    public static CartProductInvalidBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_cart_product_invalid, null, false), bindingComponent);
    }
    public static CartProductInvalidBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CartProductInvalidBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the item_cart_product_invalid root tag, a null tag
        // included, with a RuntimeException.
        if (!"layout/item_cart_product_invalid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartProductInvalidBinding(bindingComponent, view);
    }
    static {
        // Slot numbers here must match the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.invalidLayout, 6);
        sViewsWithIds.put(R.id.invalid, 7);
    }
}

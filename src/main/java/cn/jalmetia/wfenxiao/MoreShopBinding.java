/*
 * Binds a Shop model to a row of the item_moreshop layout, showing a logo, a name, a description
 * and a line with the sub-shop count. A caller inflates or binds the layout, then sets the shop
 * through setShop or setVariable. That raises a dirty bit and requests a rebind. executeBindings
 * then reads the shop's fields, formats the count through a string resource and hands the logo to
 * Converters.loadImage. The dirty bits are shared between the setter and executeBindings and are
 * only accessed while holding the lock on this object.
 */
package cn.jalmetia.wfenxiao;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class MoreShopBinding extends ViewDataBinding {

    
    
    
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        // Nothing is mapped by id; all five views receive expressions and come from numbered
        // slots.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.ImageView image;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    // variables
    private cn.jalmetia.wfenxiao.models.Shop mShop;

    /**
     * Bit 0x1 means the shop changed and bit 0x2 means a full refresh. The initial -1 leaves every
     * bit set for the first pass.
     */
    private long mDirtyFlags = -1;

    public MoreShopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills five slots: slot 0 is the root, slot 1 the logo, and slots 2 to 4 hold the name,
        // the description and the count text.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the row is populated even if setShop is never called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only variable id 55 is accepted; any other id returns false with no side effect.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 55 :
                setShop((cn.jalmetia.wfenxiao.models.Shop) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the shop, raises bit 0x1, notifies property 55 and requests a rebind. All view
     * updates happen later, in executeBindings.
     */
    public void setShop(cn.jalmetia.wfenxiao.models.Shop shop) {
        this.mShop = shop;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public cn.jalmetia.wfenxiao.models.Shop getShop() {
        return mShop;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a setShop that arrives mid-pass
            // raise new bits instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shopDesc = null;
        // The count starts at 0, so with a null shop the count line is still formatted, using 0,
        // while the name, the description and the logo stay null.
        int shopCompShopsCount = 0;
        java.lang.String shopName = null;
        cn.jalmetia.wfenxiao.models.Shop shop = mShop;
        java.lang.String shopLogo = null;
        java.lang.String shopStringSubshopsNumShopCompShopsCount = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (shop != null) {
                    // read shop.getDesc()
                    shopDesc = shop.getDesc();
                    // read shop.getCompShopsCount()
                    shopCompShopsCount = shop.getCompShopsCount();
                    // read shop.getName()
                    shopName = shop.getName();
                    // read shop.getLogo()
                    shopLogo = shop.getLogo();
                }


                // read @string/subshopsNum
                shopStringSubshopsNumShopCompShopsCount = getRoot().getResources().getString(R.string.subshopsNum, shopCompShopsCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the logo string, the same ic_loading_152_152 drawable twice, and the numbers
            // 80 and 80 to Converters.loadImage. That method decides how these arguments are used.
            cn.jalmetia.wfenxiao.utils.databinding.Converters.loadImage(this.image, shopLogo, getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), 80, 80);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, shopName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, shopDesc);
            // The count line is rewritten on every pass that reaches this block, even when the
            // count has not changed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, shopStringSubshopsNumShopCompShopsCount);
        }
    }

    public static MoreShopBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MoreShopBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        // DataBindingUtil inflates item_moreshop and returns its binding; the cast assumes that
        // layout maps to this class.
        return (MoreShopBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_moreshop, root, attachToRoot, component);
    }
    public static MoreShopBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MoreShopBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent component) {
        // Inflates without a parent and binds directly, so the returned view is detached.
        return bind(inflater.inflate(R.layout.item_moreshop, null, false), component);
    }
    public static MoreShopBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MoreShopBinding bind(android.view.View view, DataBindingComponent component) {
        // Only a root tagged with the item_moreshop marker is accepted; any other view throws a
        // RuntimeException.
        if (!"layout/item_moreshop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MoreShopBinding(component, view);
    }

}

/*
 * Binds one Shop to a list row made of a logo image, a name, a creation time and a state view.
 * setShop, or setVariable with id 55, stores the shop, sets change bit 0x1 and asks for a rebind,
 * while invalidateAll sets bit 0x2. executeBindings later takes and clears those bits under the
 * object lock and writes the shop's values into the views. The static inflate and bind factories
 * build the row from the item_shoplist layout after checking the root tag.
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

import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.utils.databinding.Converters;
import cn.jalmetia.wfenxiao.utils.tools.TimeUtil;

import java.util.Date;

public class ShopListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-work bits: 0x1 means a new shop was set and 0x2 means a full refresh was asked for.
     * The constructor replaces the start value through invalidateAll.
     */
    private long mDirtyFlags = -1;
    private Shop mShop;
    public final ImageView image;
    private final RelativeLayout container;
    private final TextView shopNameView;
    private final TextView timeView;
    private final TextView stateView;

    public ShopListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The five tagged views come back at indexes fixed by the layout, so each cast must match
        // its index. Each tag is then cleared once its view is captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.shopNameView = (TextView) bindings[2];
        this.shopNameView.setTag(null);
        this.timeView = (TextView) bindings[3];
        this.timeView.setTag(null);
        this.stateView = (TextView) bindings[4];
        this.stateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough, because executeBindings treats bits 0x1 and 0x2 alike
            // under its 0x3 mask.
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
        // Only id 55 is accepted. Any other id leaves the binding unchanged and returns false.
        boolean variableSet = true;
        switch(variableId) {
            case 55 :
                setShop((Shop) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is allowed: the row then gets null texts and state 0, which hides the state view.
     * Listeners of this binding hear about id 55 before the rebind is scheduled.
     */
    public void setShop(Shop Shop) {
        this.mShop = Shop;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public Shop getShop() {
        return mShop;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the shop is observed, so edits to it show only after another setShop or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means that a setShop arriving during
        // binding sets fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Date createdAtShop = null;
        java.lang.String nameShop = null;
        boolean isStateOne = false;
        int stateShop = 0;
        java.lang.String timeFormat = null;
        int stateShopViewVISIBLEViewGONE = 0;
        java.lang.String logoShop = null;
        cn.jalmetia.wfenxiao.models.Shop shop = mShop;

        if ((dirtyFlags & 0x3L) != 0) {



                if (shop != null) {
                    // read shop.createdAt
                    createdAtShop = shop.getCreatedAt();
                    // read shop.name
                    nameShop = shop.getName();
                    // read shop.state
                    stateShop = shop.getState();
                    // read shop.logo
                    logoShop = shop.getLogo();
                }
                // read cn.jalmetia.wfenxiao.utils.tools.TimeUtil.formatTime(shop.createdAt, "yyyy-MM-dd HH:mm:ss")
                timeFormat = TimeUtil.formatTime(createdAtShop, "yyyy-MM-dd HH:mm:ss");
                // read shop.state == 1
                isStateOne = (stateShop) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(isStateOne) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read shop.state == 1 ? View.VISIBLE : View.GONE
                stateShopViewVISIBLEViewGONE = ((stateShop) == (1)) ? (View.VISIBLE) : (View.GONE);
        }
        // Example: state 1 gives View.VISIBLE, while state 0 or 2, or a null shop, gives
        // View.GONE. All four views are written whenever either bit is set.
        if ((dirtyFlags & 0x3L) != 0) {

            Converters.loadImage(this.image, logoShop, getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), 48, 48);
            TextViewBindingAdapter.setText(this.shopNameView, nameShop);
            TextViewBindingAdapter.setText(this.timeView, timeFormat);
            this.stateView.setVisibility(stateShopViewVISIBLEViewGONE);
        }
    }
    public static ShopListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ShopListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ShopListBinding)DataBindingUtil.<ShopListBinding>inflate(inflater, cn.jalmetia.wfenxiao.R.layout.item_shoplist, root, attachToRoot, bindingComponent);
    }
    public static ShopListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ShopListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.jalmetia.wfenxiao.R.layout.item_shoplist, null, false), bindingComponent);
    }
    public static ShopListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ShopListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/item_shoplist_0. A view without it, such as one whose
        // tag was already cleared, makes this throw a RuntimeException.
        if (!"layout/item_shoplist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopListBinding(bindingComponent, view);
    }
}

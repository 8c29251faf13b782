/*
 * Connects the shop manager screen's views to a Shop: the constructor maps the inflated views into
 * fields, and each rebind pushes the shop's logo into icUser, its name into userPhone and the shop
 * itself into the included title bar. setShop and invalidateAll only set dirty bits and request a
 * rebind. executeBindings later reads and clears those bits under the lock, applies just the
 * updates they cover, and then flushes the title bar's own pending work. bind accepts only a root
 * view carrying this layout's tag.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.Shop;

public class ActivityShopManagerBinding extends ViewDataBinding {
    /**
     * Seven slots in all; the title_bar include inside root slot 0 occupies slot 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0,
            new String[] {"title_bar"},
            new int[] {3},
            new int[] {R.layout.title_bar});
        // Views with ids but no bound expressions get the fixed slots 4 to 6 so mapBindings can
        // place them in the array.
        sViewsWithIds.put(R.id.userInfo, 4);
        sViewsWithIds.put(R.id.ic_arrow, 5);
        sViewsWithIds.put(R.id.listView, 6);
    }
    // views
    public final ImageView icArrow;
    public final ImageView icUser;
    public final ListView listView;
    private final LinearLayout mboundView0;
    public final TitleBarBinding titleBar;
    public final RelativeLayout userInfo;
    public final TextView userPhone;
    // variables
    private Shop mShop;
    // dirty bits: 0x1 titleBar, 0x2 shop, 0x4 everything
    private long mDirtyFlags = -1L;

    public ActivityShopManagerBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 1 is the single observed local field, the title bar, which onFieldChange
        // sees as local id 0.
        super(bindingComponent, root, 1);
        // The returned array is indexed by slot, so each cast below must match the view type
        // placed in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.icArrow = (ImageView) bindings[5];
        this.icUser = (ImageView) bindings[1];
        // Clears the tag used to find this view during mapping.
        this.icUser.setTag(null);
        this.listView = (ListView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[3];
        this.userInfo = (RelativeLayout) bindings[4];
        this.userPhone = (TextView) bindings[2];
        this.userPhone.setTag(null);
        setRootTag(root);
        // Sets the everything bit so the first pass runs every update even if no shop has been set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits first, then defers to the included title bar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // 55 is the shop's variable id; any other id returns false to report it was not
            // handled here.
            case 55 :
                setShop((Shop) variable);
                return true;
        }
        return false;
    }

    /**
     * The shop is not registered for observation, so edits inside the Shop object do not trigger a
     * rebind; only calling setShop again does.
     */
    public void setShop(Shop Shop) {
        this.mShop = Shop;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public Shop getShop() {
        return mShop;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1, and executeBindings never tests that bit alone. A title bar
     * change therefore leads only to the titleBar.executePendingBindings call.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBarBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setShop that arrives during binding sets
            // fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelShopName = null;
        cn.jalmetia.wfenxiao.models.Shop shop = mShop;
        java.lang.String modelShopLogo = null;

        // 0x6 is shop (0x2) plus everything (0x4). After setShop alone the flags are 0x2, and 0x2
        // & 0x6 = 2, so the block runs.
        if ((dirtyFlags & 0x6L) != 0) {


                // With a null shop both values stay null, and they are still passed on below.
                if (shop != null) {
                    // read shop.name
                    modelShopName = shop.getName();
                    // read shop.logo
                    modelShopLogo = shop.getLogo();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The same loading drawable is passed for both image arguments, and 50.0f is truncated
            // to the int 50 for each size argument.
            cn.jalmetia.wfenxiao.utils.databinding.Converters.loadImage(this.icUser, modelShopLogo, getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), (int) 50.0f, (int) 50.0f);
            this.titleBar.setObj(shop);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userPhone, modelShopName);
        }
        // Runs on every pass whatever the flags, so the setObj just made is applied to the title
        // bar immediately.
        titleBar.executePendingBindings();
    }
    public static ActivityShopManagerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopManagerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityShopManagerBinding)DataBindingUtil.inflate(inflater, cn.jalmetia.wfenxiao.R.layout.activity_shop_manager, root, attachToRoot, bindingComponent);
    }
    public static ActivityShopManagerBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopManagerBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(cn.jalmetia.wfenxiao.R.layout.activity_shop_manager, null, false), bindingComponent);
    }
    public static ActivityShopManagerBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopManagerBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout fails this check and raises a RuntimeException.
        if (!"layout/activity_shop_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopManagerBinding(bindingComponent, view);
    }
}

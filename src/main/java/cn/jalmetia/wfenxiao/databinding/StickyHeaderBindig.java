/*
 * Binds a ShopDetailViewModel to a sticky header view tree: the shop logo image, the shop name
 * text, the flash-sale list adapter and the visibility of a limit section. Setting the model, or a
 * change reported by the model or by its shopLogo, shopName or showLimitLayout fields, sets a bit
 * in mDirtyFlags and asks for a rebind. executeBindings takes and clears those bits under the
 * object lock, re-reads only the values behind the set bits, re-registers the observed fields and
 * writes the results into the views. The static inflate and bind methods build an instance from
 * the header_stickylist layout.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.adapters.FlashSaleAdapter;
import cn.jalmetia.wfenxiao.utils.databinding.BindableBoolean;
import cn.jalmetia.wfenxiao.utils.databinding.BindableString;
import cn.jalmetia.wfenxiao.utils.databinding.Converters;
import cn.jalmetia.wfenxiao.viewmodels.ShopDetailViewModel;
import cn.jalmetia.wfenxiao.views.SimpleListView;

public class StickyHeaderBindig extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so every entry mapBindings returns is a plain view.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // createShop and moreFlashSale are found by their ids at binding indexes 5 and 6; the
        // other views are placed by index from the layout.
        sViewsWithIds.put(R.id.createShop, 5);
        sViewsWithIds.put(R.id.moreFlashSale, 6);
    }
    public final ImageView avatar;
    public final TextView createShop;
    public final SimpleListView flashSaleListView;
    public final LinearLayout header;
    public final LinearLayout layout;
    public final TextView moreFlashSale;
    public final TextView shopName;
    /**
     * Assigned only in setModel and read once at the start of each executeBindings pass.
     */
    private ShopDetailViewModel mModel;

    // 0x1 showLimitLayout, 0x2 shopLogo, 0x4 model, 0x8 shopName, 0x10 invalidate all
    private long mDirtyFlags = -1L;
    public StickyHeaderBindig(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots, matching localFieldId 0 to 3 in onFieldChange:
        // showLimitLayout, shopLogo, model and shopName.
        super(bindingComponent, root, 4);
        // Fills an array of 7 entries: 0 is the header root, 1 avatar, 2 shopName, 3 layout, 4
        // flashSaleListView, and 5 and 6 are the views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[1];
        // Only views written by executeBindings have their tag cleared here; createShop and
        // moreFlashSale keep theirs.
        this.avatar.setTag(null);
        this.createShop = (TextView) bindings[5];
        this.flashSaleListView = (SimpleListView) bindings[4];
        this.flashSaleListView.setTag(null);
        this.header = (LinearLayout) bindings[0];
        this.header.setTag(null);
        this.layout = (LinearLayout) bindings[3];
        this.layout.setTag(null);
        this.moreFlashSale = (TextView) bindings[6];
        this.shopName = (TextView) bindings[2];
        this.shopName.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones value with 0x10, so the first pass rebinds every view.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is in every mask in executeBindings (for example
                // 0x10 & 0x14 != 0), so one bit is enough to refresh everything.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 30 is the only variable id this binding accepts; any other id returns false. A value
            // of the wrong type for id 30 fails on the cast.
            case 30 :
                setModel((ShopDetailViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(ShopDetailViewModel Model) {
        // Registers the model in slot 2, so notifications it raises reach onChangeModel;
        // registering a new model moves that listener to it.
        updateRegistration(2, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 is part of every mask in executeBindings (0x15, 0x16, 0x1c and 0x14), so a
            // new model refreshes all four bound outputs.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners of this binding that variable 30 changed; requestRebind schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public ShopDetailViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; slots 0 to 3 set bits 0x1, 0x2,
        // 0x4 and 0x8. Any other slot returns false and nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeShowLimitLay((BindableBoolean) object, fieldId);
            case 1 :
                return onChangeShopLogoMode((BindableString) object, fieldId);
            case 2 :
                return onChangeModel((ShopDetailViewModel) object, fieldId);
            case 3 :
                return onChangeShopNameMode((BindableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowLimitLay(BindableBoolean ShowLimitLay, int fieldId) {
        switch (fieldId) {
            // Only a notification with field id 0 marks the flag dirty and returns true to ask for
            // a rebind; other field ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeShopLogoMode(BindableString ShopLogoMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModel(ShopDetailViewModel Model, int fieldId) {
        // For the model too only field id 0 counts, so a notification naming one property of the
        // model with another id does not rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeShopNameMode(BindableString ShopNameMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model.showLimitLayout.get()
        boolean modelShowLimitLayGet = false;
        // model.showLimitLayout
        BindableBoolean modelShowLimitLayout = null;
        // model.shopLogo.get()
        java.lang.String modelShopLogoModelGet = null;
        // model.flashSaleAdapter
        FlashSaleAdapter modelFlashSaleAdapter = null;
        // model
        ShopDetailViewModel model = mModel;
        // model.shopLogo
        BindableString modelShopLogoModel = null;
        // model.shopName
        BindableString modelShopName = null;
        // model.shopName.get()
        java.lang.String modelShopNameGet = null;

        // 0x1f is the union of all five flags; with none set, no model value is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 is showLimitLayout 0x1, model 0x4 and invalidate-all 0x10. If only shopName
            // changed (0x8), 0x8 & 0x15 is 0 and the visibility is not recomputed.
            if (((dirtyFlags & 0x15L) != 0)) {
                    // read model.showLimitLayout
                    modelShowLimitLayout = model != null ? model.showLimitLayout : null;
                    // Registering on every pass through this branch keeps slot 0 on the current
                    // model's field; a null model or field yields false, which later hides the
                    // layout.
                    updateRegistration(0, modelShowLimitLayout);
                    // read model.showLimitLayout.get()
                    modelShowLimitLayGet = modelShowLimitLayout != null ? modelShowLimitLayout.get() : false;
                    if((dirtyFlags & 0x15L) != 0) {
                        if(modelShowLimitLayGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
            }
            // 0x16 is shopLogo 0x2, model 0x4 and invalidate-all 0x10.
            if (((dirtyFlags & 0x16L) != 0)) {

                    if (model != null) {
                        // read model.shopLogo
                        modelShopLogoModel = model.shopLogo;
                    }
                    // Slot 1 now follows the current shopLogo field, or nothing when the model is
                    // null.
                    updateRegistration(1, modelShopLogoModel);

                    if (modelShopLogoModel != null) {
                        // read model.shopLogo.get()
                        modelShopLogoModelGet = modelShopLogoModel.get();
                    }
            }
            // 0x1c is shopName 0x8, model 0x4 and invalidate-all 0x10.
            if (((dirtyFlags & 0x1cL) != 0)) {

                    if (model != null) {
                        // read model.shopName
                        modelShopName = model.shopName;
                    }
                    updateRegistration(3, modelShopName);

                    if (modelShopName != null) {
                        // read model.shopName.get()
                        modelShopNameGet = modelShopName.get();
                    }
            }
            // 0x14 has no field bit of its own: the adapter is read through getFlashSaleAdapter
            // and not registered, so it is only re-read when the model is set, the model reports
            // field id 0, or all is invalidated.
            if ((dirtyFlags & 0x14L) != 0) {

                    if (model != null) {
                        // read model.flashSaleAdapter
                        modelFlashSaleAdapter = model.getFlashSaleAdapter();
                    }
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // A null logo string is still passed on; the same loading drawable is given for both
            // drawable arguments.
            Converters.loadImage(this.avatar, modelShopLogoModelGet, getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), 68, 68);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // With a null model the list gets a null adapter.
            this.flashSaleListView.setAdapter(modelFlashSaleAdapter);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // False, including a missing model or field, gives GONE, so the section takes no
            // space.
            this.layout.setVisibility(((modelShowLimitLayGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A null name from a missing model or field is written as well, replacing any earlier
            // text.
            TextViewBindingAdapter.setText(this.shopName, modelShopNameGet);
        }
    }
    public static StickyHeaderBindig inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and leaves parenting to the caller's root and
        // attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static StickyHeaderBindig inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (StickyHeaderBindig)DataBindingUtil.<StickyHeaderBindig>inflate(inflater, R.layout.header_stickylist, root, attachToRoot, bindingComponent);
    }
    public static StickyHeaderBindig inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static StickyHeaderBindig inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.header_stickylist, null, false), bindingComponent);
    }
    public static StickyHeaderBindig bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static StickyHeaderBindig bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout tag; a view from any other layout throws a
        // RuntimeException naming the tag it had.
        if (!"layout/header_stickylist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StickyHeaderBindig(bindingComponent, view);
    }
}

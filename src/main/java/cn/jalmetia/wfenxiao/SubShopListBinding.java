/*
 * Shows an ItemSubShopVM in a sub-shop row of six views and keeps the row in sync while the model
 * is observed. setModel moves the observation in slot 0 to the new model, sets bit 0x1 and
 * requests a rebind; when the model reports a change, onFieldChange routes it through
 * onChangeModel, which sets a bit and returns true so the base class schedules a rebind.
 * executeBindings reads every getter once and writes the two visibilities and four texts together.
 * The name and link views are public for code outside the binding.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.viewmodels.ItemSubShopVM;

/**
 * Binds an ItemSubShopVM to one sub-shop row: the name with its level, the new badge, the
 * creation time, the sub-shop count and sales amount, and the look-detail link, shown only for
 * second-level shops. Bit 0x1 means the model was replaced or changed as a whole, 0x2 its shop
 * (55), 0x4 everything.
 */
public class SubShopListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final TextView lookDetail;
    private final LinearLayout mboundView0;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    public final TextView shopName;
    // variables
    private ItemSubShopVM mModel;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x4 before any pass can
     * run.
     */
    private long mDirtyFlags = -1L;

    public SubShopListBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot: 0 model.
        super(bindingComponent, root, 1);
        // Seven tagged slots: 0 root, 1 shop name, 2 the new badge, 3 to 5 texts, 6 the
        // look-detail link.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.lookDetail = (TextView) bindings[6];
        this.lookDetail.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.shopName = (TextView) bindings[1];
        this.shopName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the everything bit; the 0x7 mask in executeBindings accepts any of the
                // three.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        // 30 is the model variable; other ids return false.
        switch (variableId) {
            // model
            case 30 :
                setModel((ItemSubShopVM) variable);
                return true;
        }
        return false;
    }

    public void setModel(ItemSubShopVM Model) {
        // Registers the new model in slot 0 before storing it, so its property changes reach
        // onFieldChange while the previous model stops reporting.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that its model variable, id 30, changed.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public ItemSubShopVM getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; a change from any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ItemSubShopVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ItemSubShopVM Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // shop
            case 55: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        // Any other field of the model returns false, so it sets no bit and causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelShopName = null;
        String modelCreateAt = null;
        String modelSubShopsCount = null;
        String modelSalesAmount = null;
        // Both default to false and the strings to null, so a null model hides the badge and the
        // link and blanks the texts.
        boolean modelNew = false;
        boolean modelHasSubShop = false;
        int modelNewViewVISIBLEViewGONE = 0;
        int modelHasSubShopViewVISIBLEViewGONE = 0;
        ItemSubShopVM Model = mModel;

        // Every text here is derived from the model's shop, so a change of the shop (0x2) reads
        // them all again.
        if ((dirtyFlags & 0x7L) != 0) {

                // Each getter is called once per pass, whichever bit caused it.
                if (Model != null) {
                    // read model.shopName
                    modelShopName = Model.getShopName();
                    // read model.new
                    modelNew = Model.isNew();
                    // read model.createAt
                    modelCreateAt = Model.getCreateAt();
                    // read model.subShopsCount
                    modelSubShopsCount = Model.getSubShopsCount();
                    // read model.salesAmount
                    modelSalesAmount = Model.getSalesAmount();
                    // read model.hasSubShop()
                    modelHasSubShop = Model.hasSubShop();
                }


                // read model.new ? View.VISIBLE : View.GONE
                modelNewViewVISIBLEViewGONE = ((modelNew) ? (View.VISIBLE) : (View.GONE));
                // read model.hasSubShop() ? View.VISIBLE : View.GONE
                modelHasSubShopViewVISIBLEViewGONE = ((modelHasSubShop) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: isNew true and hasSubShop false give the badge View.VISIBLE (0) and the link
        // View.GONE (8); GONE also takes the link out of the row's layout.
        if ((dirtyFlags & 0x7L) != 0) {

            this.lookDetail.setVisibility(modelHasSubShopViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(modelNewViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView3, modelCreateAt);
            TextViewBindingAdapter.setText(this.mboundView4, modelSubShopsCount);
            TextViewBindingAdapter.setText(this.mboundView5, modelSalesAmount);
            TextViewBindingAdapter.setText(this.shopName, modelShopName);
        }
    }

    public static SubShopListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SubShopListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent; attachToRoot decides whether the
        // row is added to it.
        return (SubShopListBinding)DataBindingUtil.<SubShopListBinding>inflate(inflater, R.layout.item_sub_shoplist, root, attachToRoot, bindingComponent);
    }
    public static SubShopListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SubShopListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent, the root's own layout parameters from the XML are not applied.
        return bind(inflater.inflate(R.layout.item_sub_shoplist, null, false), bindingComponent);
    }
    public static SubShopListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SubShopListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only an item_sub_shoplist root passes; any other tag throws before the constructor casts
        // its slots.
        if (!"layout/item_sub_shoplist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SubShopListBinding(bindingComponent, view);
    }
}

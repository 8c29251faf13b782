/*
 * Binds a Shop to a row of two text views: the first shows the shop's name and the second its
 * create-time string. setShop, or setVariable with id 55, stores the shop, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then reads both getters once and writes both texts in the
 * same pass. The shop is not observed, so a change to a field of the same Shop object shows only
 * after setShop or invalidateAll is called again.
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
import cn.jalmetia.wfenxiao.models.Shop;

/**
 * Binds one newly opened sub-shop of a reward period: its name and the day it was created.
 */
public class ItemPullActivityRewardBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    // variables
    private Shop mShop;
    /**
     * Dirty bits: 0x1 shop, 0x2 everything.
     */
    private long mDirtyFlags = -1L;

    public ItemPullActivityRewardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots are filled by tag: the root layout at 0, the name text at 1 and the time
        // text at 2; the casts below depend on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which the 0x3 mask in executeBindings still catches even if a 0x1
                // that was pending is overwritten.
                mDirtyFlags = 0x2L;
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
        switch (variableId) {
            // shop
            case 55 :
                // The cast throws ClassCastException if any object other than a Shop arrives under
                // id 55.
                setShop((Shop) variable);
                return true;
        }
        return false;
    }

    public void setShop(Shop Shop) {
        // Only the reference is stored; the getters run at the next pass, so whatever the Shop
        // holds at that moment is what shows.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String shopName = null;
        String shopCreateTime = null;
        Shop shop = mShop;

        // Either bit triggers the reads. For example, a fresh binding holds 0x2, and setShop makes
        // it 0x3; after the pass it is 0, and the next setShop gives 0x1, which is nonzero under
        // the mask.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null shop both strings stay null, and both text views receive null.
                if (shop != null) {
                    // read shop.name
                    shopName = shop.getName();
                    // read shop.createTime
                    shopCreateTime = shop.getCreateTime();
                }
        }
        // Both texts are written in one pass from the values read above, so the name and the time
        // always come from the same Shop.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, shopName);
            TextViewBindingAdapter.setText(this.mboundView2, shopCreateTime);
        }
    }

    public static ItemPullActivityRewardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPullActivityRewardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemPullActivityRewardBinding)DataBindingUtil.<ItemPullActivityRewardBinding>inflate(inflater, R.layout.item_pull_activity_reward, root, attachToRoot, bindingComponent);
    }
    public static ItemPullActivityRewardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPullActivityRewardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_pull_activity_reward, null, false), bindingComponent);
    }
    public static ItemPullActivityRewardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPullActivityRewardBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws a RuntimeException that names the tag found.
        if (!"layout/item_pull_activity_reward_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPullActivityRewardBinding(bindingComponent, view);
    }
}

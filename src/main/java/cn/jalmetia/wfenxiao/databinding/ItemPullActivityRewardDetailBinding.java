/*
 * Binds a Shop to a detail row: a logo image plus text views for the name, the cellphone and a
 * create-time string from getSimCreateTime. A caller passes the shop through setShop, or through
 * setVariable with id 55. The setter sets dirty bit 0x1 and requests a rebind, and executeBindings
 * reads the four getters once and then updates the image and all three texts in one pass. The logo
 * goes through Converters.loadImage with the same loading drawable in both drawable slots. The
 * Shop is not observed, so later changes to its fields appear only after another setShop or
 * invalidateAll.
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
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.utils.databinding.Converters;

/**
 * Binds one sub-shop of a reward period's detail list: logo, name, cellphone and creation time.
 */
public class ItemPullActivityRewardDetailBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    // variables
    private Shop mShop;
    /**
     * Dirty bits: 0x1 shop, 0x2 everything.
     */
    private long mDirtyFlags = -1L;

    public ItemPullActivityRewardDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots are filled by tag: the root at 0, the logo at 1, then the name, cellphone and
        // time texts at 2 to 4. The casts below must follow these indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The flags start set, so the first pass fills the views even if no shop has been given;
        // in that case loadImage receives a null logo.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 can overwrite a pending 0x1, but both bits lie within the 0x3 mask
                // that executeBindings checks.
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
                // A value of any other type under id 55 throws ClassCastException at this cast.
                setShop((Shop) variable);
                return true;
        }
        return false;
    }

    public void setShop(Shop Shop) {
        // Only the reference is kept, and the four getters are read later during the pass, not
        // here.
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
        String shopLogo = null;
        String shopName = null;
        String shopCellphone = null;
        String shopSimCreateTime = null;
        Shop shop = mShop;

        // There is no separate bit for each field, so any dirty state reads all four values, and a
        // new Shop reloads the logo along with the three texts.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null shop all four values stay null: loadImage gets a null logo and each
                // text view gets null.
                if (shop != null) {
                    // read shop.logo
                    shopLogo = shop.getLogo();
                    // read shop.name
                    shopName = shop.getName();
                    // read shop.cellphone
                    shopCellphone = shop.getCellphone();
                    // read shop.simCreateTime
                    shopSimCreateTime = shop.getSimCreateTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The two number arguments are passed unchanged, and the loading drawable is looked up
            // twice on each pass, once for each slot.
            Converters.loadImage(this.mboundView1, shopLogo, getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), 48, 48);
            TextViewBindingAdapter.setText(this.mboundView2, shopName);
            TextViewBindingAdapter.setText(this.mboundView3, shopCellphone);
            TextViewBindingAdapter.setText(this.mboundView4, shopSimCreateTime);
        }
    }

    public static ItemPullActivityRewardDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPullActivityRewardDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemPullActivityRewardDetailBinding)DataBindingUtil.<ItemPullActivityRewardDetailBinding>inflate(inflater, R.layout.item_pull_activity_reward_detail, root, attachToRoot, bindingComponent);
    }
    public static ItemPullActivityRewardDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPullActivityRewardDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_pull_activity_reward_detail, null, false), bindingComponent);
    }
    public static ItemPullActivityRewardDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPullActivityRewardDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's marker tag is rejected with a RuntimeException that names
        // the tag found.
        if (!"layout/item_pull_activity_reward_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPullActivityRewardDetailBinding(bindingComponent, view);
    }
}

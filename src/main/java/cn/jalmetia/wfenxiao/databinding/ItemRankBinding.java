/*
 * Fills a ranking row with a subshop's name, sales amount and creation time taken from an
 * ItemSubShopRankVM. setModel registers this binding as a listener on the model, so onFieldChange
 * and onChangeModel turn the model's own notifications into dirty bits: 0x1 when the model is
 * replaced or reports field 0, and 0x2 for field 55. invalidateAll raises 0x4. executeBindings
 * reads and clears the bits under the lock and refreshes only the views whose mask matches, while
 * the arrow ImageView is exposed without being bound.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.fragment.SubShopRankFragment;

public class ItemRankBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The arrow has no binding expression, so it is found by id and mapped into slot 4.
        sViewsWithIds.put(R.id.arrow, 4);
    }

    // views
    public final android.widget.ImageView arrow;
    private final android.widget.RelativeLayout mContainer;

    private final TextView mSalesAmount;

    private final TextView mCreateTime;

    public final TextView shopName;


    private SubShopRankFragment.ItemSubShopRankVM mModel;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemRankBinding(DataBindingComponent bindingComponent, android.view.View root) {
        // One local field slot, which updateRegistration(0, ...) in setModel uses to observe the
        // model.
        super(bindingComponent, root, 1);
        // Slot order: 0 container, 1 sales amount, 2 shop name, 3 creation time, 4 arrow.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.arrow = ((android.widget.ImageView) bindings[4]);
        this.mContainer = ((android.widget.RelativeLayout) bindings[0]);
        this.mContainer.setTag(null);
        this.mSalesAmount = ((TextView) bindings[1]);
        this.mSalesAmount.setTag(null);
        this.mCreateTime = ((TextView) bindings[3]);
        this.mCreateTime.setTag(null);
        this.shopName = ((TextView) bindings[2]);
        this.shopName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        switch (variableId) {
            case 30 :
                setModel((SubShopRankFragment.ItemSubShopRankVM) variable);
                break;
            default :
                variableSet = false;
        }            return variableSet;
    }

    public void setModel(SubShopRankFragment.ItemSubShopRankVM model) {
        // Moves the slot-0 listener from the previous model to the new one, so notifications from
        // a replaced model no longer mark this binding dirty.
        updateRegistration(0, model);
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public SubShopRankFragment.ItemSubShopRankVM getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((SubShopRankFragment.ItemSubShopRankVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(SubShopRankFragment.ItemSubShopRankVM model, int fieldId) {
        // Field id 0 means any property may have changed, so it raises the same bit as replacing
        // the model; id 55 raises only 0x2; any other id returns false.
        boolean result = true;
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 55: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            default:
                result = false;
        }
        return result;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shopModelGetSimCreat = null;
        cn.jalmetia.wfenxiao.fragment.SubShopRankFragment.ItemSubShopRankVM model = mModel;
        cn.jalmetia.wfenxiao.models.Shop shopModel = null;
        java.math.BigDecimal salesAmountShopModel = null;
        java.lang.String salesAmountShopModel1 = null;
        java.lang.String modelGetShopNameMode = null;

        // Mask 0x7 covers all three bits, so any change re-reads the shop through model.getShop()
        // and recomputes the amount and time texts.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.shop
                    shopModel = model.getShop();
                }
                // Each read is null-checked in turn, so a null model, shop or amount leaves the
                // matching text null instead of throwing.
                if (shopModel != null) {
                    // read model.shop.simCreateTime
                    shopModelGetSimCreat = shopModel.getSimCreateTime();
                    // read model.shop.salesAmount
                    salesAmountShopModel = shopModel.getSalesAmount();
                }
                // BigDecimal.toString keeps the value's scale, so an amount of 12.50 is shown as
                // "12.50", not "12.5".
                if (salesAmountShopModel != null) {
                    // read model.shop.salesAmount.toString()
                    salesAmountShopModel1 = salesAmountShopModel.toString();
                }


                // Mask 0x5 leaves out bit 0x2; for a field-55 notification alone, dirty is 0x2,
                // 0x2 & 0x5 is 0, and the shop name is not read.
                if ((dirtyFlags & 0x5L) != 0) {

                        if (model != null) {
                            // read model.shopName
                            modelGetShopNameMode = model.getShopName();
                        }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mSalesAmount, salesAmountShopModel1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mCreateTime, shopModelGetSimCreat);
        }
        // Uses the same 0x5 mask, so shopName keeps its previous text when only bit 0x2 was
        // raised.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopName, modelGetShopNameMode);
        }
    }

    public static ItemRankBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRankBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemRankBinding>inflate(inflater, R.layout.item_rank, root, attachToRoot, bindingComponent);
    }
    public static ItemRankBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRankBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_rank, null, false), bindingComponent);
    }
    public static ItemRankBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRankBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, throws rather than being mapped into the
        // wrong slots.
        if (!"layout/item_rank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRankBinding(bindingComponent, view);
    }
}

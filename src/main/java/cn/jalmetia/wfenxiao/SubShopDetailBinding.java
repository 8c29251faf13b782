/*
 * Shows one sub-shop card from an ItemSubShopVM: the shop name, a badge shown only for new shops,
 * the creation time and, through the model's Shop, the parent shop name, cellphone, contact and
 * sales amount. setModel registers a listener on the model, so onChangeModel turns its change
 * notices into dirty bits. executeBindings then refreshes only the views those bits cover. The
 * static inflate and bind factories build the card from the item_sub_shop_detail layout after
 * checking the root tag.
 */
package cn.jalmetia.wfenxiao;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.viewmodels.ItemSubShopVM;

import java.math.BigDecimal;

public class SubShopDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 means the model was replaced or reported a change of every property, 0x2 means it
     * reported field 55, and 0x4 means a full refresh. Bits 0x8 and 0x10 are set only in
     * executeBindings's local copy.
     */
    private long mDirtyFlags = -1;
    private ItemSubShopVM mModel;
    public final TextView shopName;
    private final CardView card;
    private final ImageView newBadge;
    private final TextView parentNameView;
    private final TextView createTimeView;
    private final TextView cellphoneView;
    private final TextView contactView;
    private final TextView salesAmountView;

    public SubShopDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot, which setModel fills at index 0 through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // The eight tagged views come back at indexes fixed by the layout, so each cast must match
        // its index.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.newBadge = (ImageView) bindings[2];
        this.newBadge.setTag(null);
        this.parentNameView = (TextView) bindings[3];
        this.parentNameView.setTag(null);
        this.createTimeView = (TextView) bindings[4];
        this.createTimeView.setTag(null);
        this.cellphoneView = (TextView) bindings[5];
        this.cellphoneView.setTag(null);
        this.contactView = (TextView) bindings[6];
        this.contactView.setTag(null);
        this.salesAmountView = (TextView) bindings[7];
        this.salesAmountView.setTag(null);
        this.shopName = (TextView) bindings[1];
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
        switch(variableId) {
            case 30 :
                setModel((ItemSubShopVM) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setModel(ItemSubShopVM Model) {
        // Moves the change listener from the previous model to this one, so only the current model
        // can mark the binding dirty.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public ItemSubShopVM getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other id is ignored and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ItemSubShopVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ItemSubShopVM Model, int fieldId) {
        // Returning true tells the library to schedule a rebind. Field 0 is the library's
        // whole-object notice and is handled like a new model. Field 55 sets only 0x2, which
        // refreshes just the views fed from model.shop. Any other field returns false.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 55 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps notices that arrive mid-bind for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Shop modelParentShop = null;
        java.lang.String modelShopName = null;
        java.lang.String modelCreateAt = null;
        boolean modelNew = false;
        Shop modelShop = null;
        java.lang.String modelShopContact = null;
        java.lang.String modelShopCellphone = null;
        int modelNewViewVISIBLEViewGONE = 0;
        BigDecimal modelShopSalesAmount = null;
        cn.jalmetia.wfenxiao.viewmodels.ItemSubShopVM model = mModel;
        java.lang.String modelParentShopName = null;
        java.lang.String modelShopSalesAmountToString = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Example: a field-55 notice alone leaves dirtyFlags at 0x2. This block is then
            // skipped, and the badge, creation time and shop name keep their values, matching the
            // 0x5 guard at the end of the method.
            if ((dirtyFlags & 0x5L) != 0) {
                if (model != null) {
                    // read model.createAt
                    modelCreateAt = model.getCreateAt();
                    // read model.new
                    modelNew = model.isNew();
                    // read model.shopName
                    modelShopName = model.getShopName();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(modelNew) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read model.new ? View.VISIBLE : View.GONE
                modelNewViewVISIBLEViewGONE = ((modelNew) ? (View.VISIBLE) : (View.GONE));
            }

                    // The shop chain is read whenever any bit is set. Each step checks for null,
                    // so a null model, shop, parent shop or sales amount leaves the matching text
                    // null.
                    if (model != null) {
                        // read model.shop
                        modelShop = model.getShop();
                    }


                    if (modelShop != null) {
                        // read model.shop.contact
                        modelShopContact = modelShop.getContact();
                        // read model.shop.parentShop
                        modelParentShop = modelShop.getParentShop();
                        // read model.shop.salesAmount
                        modelShopSalesAmount = modelShop.getSalesAmount();
                        // read model.shop.cellphone
                        modelShopCellphone = modelShop.getCellphone();
                    }


                    if (modelParentShop != null) {
                        // read model.shop.parentShop.name
                        modelParentShopName = modelParentShop.getName();
                    }


                    // BigDecimal.toString can give scientific notation, for example 1E+3 for a
                    // value with scale -3.
                    if (modelShopSalesAmount != null) {
                        // read model.shop.salesAmount.toString()
                        modelShopSalesAmountToString = modelShopSalesAmount.toString();
                    }
        }
        // These four views depend only on model.shop, so they refresh for any of the three bits.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.parentNameView, modelParentShopName);
            TextViewBindingAdapter.setText(this.cellphoneView, modelShopCellphone);
            TextViewBindingAdapter.setText(this.contactView, modelShopContact);
            TextViewBindingAdapter.setText(this.salesAmountView, modelShopSalesAmountToString);
        }
        // A badge that is not new gets GONE and takes no space. These three views refresh only for
        // a new model, a whole-object notice or a full refresh.
        if ((dirtyFlags & 0x5L) != 0) {

            this.newBadge.setVisibility(modelNewViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.createTimeView, modelCreateAt);
            TextViewBindingAdapter.setText(this.shopName, modelShopName);
        }
    }
    public static SubShopDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SubShopDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SubShopDetailBinding)DataBindingUtil.<SubShopDetailBinding>inflate(inflater, cn.jalmetia.wfenxiao.R.layout.item_sub_shop_detail, root, attachToRoot, bindingComponent);
    }
    public static SubShopDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SubShopDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.jalmetia.wfenxiao.R.layout.item_sub_shop_detail, null, false), bindingComponent);
    }
    public static SubShopDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SubShopDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/item_sub_shop_detail_0. Otherwise this throws a
        // RuntimeException.
        if (!"layout/item_sub_shop_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SubShopDetailBinding(bindingComponent, view);
    }
}

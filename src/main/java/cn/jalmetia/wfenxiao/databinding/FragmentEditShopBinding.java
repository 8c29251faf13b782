/*
 * Connects the fragment_edit_shop layout to an EditShopViewModel and a Shop. It looks up the
 * layout's views once, then copies values into them whenever a bit in mDirtyFlags says they are
 * stale. Setting the model or the shop sets a bit and asks for a rebind, and so does a change in
 * one of the model's five observed BindableString fields. executeBindings then takes and clears
 * all bits under the lock and updates only the views whose mask matches. The model's image click
 * and the shop logo go to shopLogo, and the five strings go to the CustomEditText fields through
 * Converters.bindEditText.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.utils.databinding.BindableString;
import cn.jalmetia.wfenxiao.utils.databinding.Converters;
import cn.jalmetia.wfenxiao.viewmodels.EditShopViewModel;
import cn.jalmetia.wfenxiao.views.CustomEditText;

public class FragmentEditShopBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that get no bound values to their slots in the array from mapBindings.
     * Slots 0 to 6 are left for the root and the six bound views, so the constructor's count of 19
     * covers slots 0 through 18.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layot_branch, 7);
        sViewsWithIds.put(R.id.text_branch, 8);
        sViewsWithIds.put(R.id.layout_branchName, 9);
        sViewsWithIds.put(R.id.ic_text_subshopname, 10);
        sViewsWithIds.put(R.id.layout_contactor, 11);
        sViewsWithIds.put(R.id.ic_text_contactor, 12);
        sViewsWithIds.put(R.id.layout_phone, 13);
        sViewsWithIds.put(R.id.ic_text_phone, 14);
        sViewsWithIds.put(R.id.layout_wechat, 15);
        sViewsWithIds.put(R.id.ic_text_weichat, 16);
        sViewsWithIds.put(R.id.layout_qq, 17);
        sViewsWithIds.put(R.id.ic_text_qq, 18);
    }
    // views
    public final TextView icTextContactor;
    public final TextView icTextPhone;
    public final TextView icTextQq;
    public final TextView icTextSubshopname;
    public final TextView icTextWeichat;
    public final RelativeLayout layotBranch;
    public final RelativeLayout layoutBranchName;
    public final RelativeLayout layoutContactor;
    public final RelativeLayout layoutPhone;
    public final RelativeLayout layoutQq;
    public final RelativeLayout layoutWechat;
    private final ScrollView rootView;
    public final ImageView shopLogo;
    public final TextView textBranch;
    public final CustomEditText textContactor;
    public final CustomEditText textPhone;
    public final CustomEditText textQq;
    public final CustomEditText textSubshopname;
    public final CustomEditText textWechat;
    // variables
    private EditShopViewModel mModel;
    /**
     * Read only in executeBindings for the logo. No updateRegistration is made for it, so later
     * changes inside a Shop reach the image only after setShop or invalidateAll.
     */
    private Shop mShop;

    /**
     * Passes 5 as the number of observed slots, matching localFieldId 0 to 4 in onFieldChange.
     * Each view is cast from a fixed slot, so the slot numbers must agree with the layout and with
     * sViewsWithIds.
     */
    public FragmentEditShopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.icTextContactor = (TextView) bindings[12];
        this.icTextPhone = (TextView) bindings[14];
        this.icTextQq = (TextView) bindings[18];
        this.icTextSubshopname = (TextView) bindings[10];
        this.icTextWeichat = (TextView) bindings[16];
        this.layotBranch = (RelativeLayout) bindings[7];
        this.layoutBranchName = (RelativeLayout) bindings[9];
        this.layoutContactor = (RelativeLayout) bindings[11];
        this.layoutPhone = (RelativeLayout) bindings[13];
        this.layoutQq = (RelativeLayout) bindings[17];
        this.layoutWechat = (RelativeLayout) bindings[15];
        this.rootView = (ScrollView) bindings[0];
        // Bound views have the lookup tag that mapBindings found them by cleared once they are
        // stored; views listed in sViewsWithIds are found by id and keep their tags.
        this.rootView.setTag(null);
        this.shopLogo = (ImageView) bindings[1];
        this.shopLogo.setTag(null);
        this.textBranch = (TextView) bindings[8];
        this.textContactor = (CustomEditText) bindings[3];
        this.textContactor.setTag(null);
        this.textPhone = (CustomEditText) bindings[4];
        this.textPhone.setTag(null);
        this.textQq = (CustomEditText) bindings[6];
        this.textQq.setTag(null);
        this.textSubshopname = (CustomEditText) bindings[2];
        this.textSubshopname.setTag(null);
        this.textWechat = (CustomEditText) bindings[5];
        this.textWechat.setTag(null);
        setRootTag(root);
        // Marks everything stale, so the first executeBindings fills every view even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is a bit no setter uses, and every mask in executeBindings includes it
                // (0xbf, 0xa0, 0xc0 and the per-field masks), so this one bit refreshes every
                // binding. It replaces the field's starting value of all ones rather than adding
                // to it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any call that sets a bit until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only ids 30 and 55 are accepted; any other id changes nothing and returns false.
        boolean variableSet = true;
        switch (variableId) {
            case 30 :
                setModel((EditShopViewModel) variable);
                break;
            case 55 :
                setShop((Shop) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x20, which is in every model mask (0xa0 to 0xb0 and 0xbf), so all five strings and the
     * click handler are reread. The model object itself is not registered, only its five
     * BindableString fields are, so assigning a new object to one of those fields on the same
     * model is not seen until setModel or invalidateAll runs.
     */
    public void setModel(EditShopViewModel Model) {
        mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public EditShopViewModel getModel() {
        return mModel;
    }

    /**
     * Sets 0x40. Since 0x40 & 0xbf is 0 the model block is skipped, while 0x40 & 0xc0 is not, so
     * only the logo is reloaded.
     */
    public void setShop(Shop Shop) {
        mShop = Shop;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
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
                return onChangeNameModel((BindableString) object, fieldId);
            case 1 :
                return onChangeWeixinModel((BindableString) object, fieldId);
            case 2 :
                return onChangeContactModel((BindableString) object, fieldId);
            case 3 :
                return onChangeCellphoneMod((BindableString) object, fieldId);
            case 4 :
                return onChangeQqModel((BindableString) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, sets the name bit 0x1; any other field id
     * returns false and leaves the view alone.
     */
    private boolean onChangeNameModel(BindableString nameModel, int fieldId) {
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
    /**
     * 0x2 is tested only by 0xa2 and 0xbf, so a WeChat change rebinds textWechat alone.
     */
    private boolean onChangeWeixinModel(BindableString weixinModel, int fieldId) {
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
    private boolean onChangeContactModel(BindableString contactModel, int fieldId) {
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
    private boolean onChangeCellphoneMod(BindableString cellphoneModel, int fieldId) {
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
    private boolean onChangeQqModel(BindableString qqModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change made while views are being updated
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Runnable modelImageClickAndroidDatabindingRunnableObj = null;
        cn.jalmetia.wfenxiao.utils.databinding.BindableString nameModel = null;
        // The model and shop are read once into locals, so a setter called meanwhile cannot swap
        // objects halfway through this pass.
        cn.jalmetia.wfenxiao.viewmodels.EditShopViewModel model = mModel;
        cn.jalmetia.wfenxiao.utils.databinding.BindableString weixinModel = null;
        java.lang.String modelLogo = null;
        cn.jalmetia.wfenxiao.models.Shop shop = mShop;
        cn.jalmetia.wfenxiao.utils.databinding.BindableString contactModel = null;
        cn.jalmetia.wfenxiao.utils.databinding.BindableString cellphoneModel = null;
        cn.jalmetia.wfenxiao.utils.databinding.BindableString qqModel = null;

        // 0xbf is every bit except the shop's 0x40, so when only the shop changed, none of the
        // model's values are read.
        if ((dirtyFlags & 0xbfL) != 0) {


            if ((dirtyFlags & 0xa0L) != 0) {
                    if (model != null) {
                        // read model.imageClick::Runnable
                        modelImageClickAndroidDatabindingRunnableObj = model.imageClick;
                    }
            }
            // Example: a name change sets 0x1. 0x1 & 0xa1 is nonzero, while 0x1 against 0xa2,
            // 0xa4, 0xa8 and 0xb0 gives 0, so only textSubshopname is rebound.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (model != null) {
                        // read model.name
                        nameModel = model.name;
                    }
                    // Runs even when the model is null, passing null, so the slot stops observing
                    // the previous name object.
                    updateRegistration(0, nameModel);
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (model != null) {
                        // read model.weixin
                        weixinModel = model.weixin;
                    }
                    updateRegistration(1, weixinModel);
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (model != null) {
                        // read model.contact
                        contactModel = model.contact;
                    }
                    updateRegistration(2, contactModel);
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (model != null) {
                        // read model.cellphone
                        cellphoneModel = model.cellphone;
                    }
                    updateRegistration(3, cellphoneModel);
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (model != null) {
                        // read model.qq
                        qqModel = model.qq;
                    }
                    updateRegistration(4, qqModel);
            }
        }
        // 0xc0 combines the shop bit with the refresh bit. A null shop leaves modelLogo null, and
        // that null is still handed to loadImage.
        if ((dirtyFlags & 0xc0L) != 0) {


                if (shop != null) {
                    // read shop.logo
                    modelLogo = shop.getLogo();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xa0L) != 0) {

            // A null model passes a null Runnable, since the local starts null.
            Converters.bindOnClick(this.shopLogo, modelImageClickAndroidDatabindingRunnableObj);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Runs whenever the shop is set, even if its logo string is unchanged.
            Converters.loadImage(this.shopLogo, modelLogo, getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), 60, 60);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // Each field is bound to the same local that was registered above, so the view and the
            // observed slot always refer to the same BindableString.
            cn.jalmetia.wfenxiao.utils.databinding.Converters.bindEditText(this.textContactor, contactModel);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            cn.jalmetia.wfenxiao.utils.databinding.Converters.bindEditText(this.textPhone, cellphoneModel);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            cn.jalmetia.wfenxiao.utils.databinding.Converters.bindEditText(this.textQq, qqModel);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            cn.jalmetia.wfenxiao.utils.databinding.Converters.bindEditText(this.textSubshopname, nameModel);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            cn.jalmetia.wfenxiao.utils.databinding.Converters.bindEditText(this.textWechat, weixinModel);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentEditShopBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEditShopBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentEditShopBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_edit_shop, root, attachToRoot, bindingComponent);
    }
    public static FragmentEditShopBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEditShopBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check applies.
        return bind(inflater.inflate(R.layout.fragment_edit_shop, null, false), bindingComponent);
    }
    public static FragmentEditShopBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEditShopBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_edit_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEditShopBinding(bindingComponent, view);
    }
}

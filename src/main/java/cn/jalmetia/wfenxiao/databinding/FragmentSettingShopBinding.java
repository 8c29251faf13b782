/*
 * Binds a Shop's text fields and logo into the shop-settings screen layout, which sits inside a
 * ScrollView. setShop stores the Shop and sets dirty bit 0x1. invalidateAll sets bit 0x2. The
 * framework then calls executeBindings, which reads every Shop getter and pushes the values into
 * seven views. mDirtyFlags is the only state shared between the setter side and the binding pass,
 * and every access to it holds the lock on this. The static inflate and bind overloads build an
 * instance from the fragment_setting_shop layout.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalmetia.wfenxiao.R;

public class FragmentSettingShopBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids to slots 8–24 of the array that mapBindings returns. Slots 0–7 hold the root
     * and the seven views that receive Shop values; those are found through their binding tags
     * rather than through this table.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.layot_branch, 8);
        viewsWithIds.put(R.id.text_branch, 9);
        viewsWithIds.put(R.id.ic_name_text_branch, 10);
        viewsWithIds.put(R.id.ic_code_text_branch, 11);
        viewsWithIds.put(R.id.arrow_right_code, 12);
        viewsWithIds.put(R.id.layout_contactor, 13);
        viewsWithIds.put(R.id.ic_text_contactor, 14);
        viewsWithIds.put(R.id.layout_phone, 15);
        viewsWithIds.put(R.id.ic_text_phone, 16);
        viewsWithIds.put(R.id.layout_qq, 17);
        viewsWithIds.put(R.id.ic_text_qq, 18);
        viewsWithIds.put(R.id.layout_wechat, 19);
        viewsWithIds.put(R.id.ic_text_weichat, 20);
        viewsWithIds.put(R.id.qrLayout, 21);
        viewsWithIds.put(R.id.ic_text_qr_code, 22);
        viewsWithIds.put(R.id.arrow_right, 23);
        viewsWithIds.put(R.id.qr_code, 24);
    }
    // views
    public final android.widget.ImageView arrowRight;
    public final android.widget.ImageView arrowRightCode;
    public final android.widget.TextView codeTextBranch;
    public final android.widget.TextView icCodeTextBranch;
    public final android.widget.TextView icNameTextBranch;
    public final android.widget.TextView icTextContactor;
    public final android.widget.TextView icTextPhone;
    public final android.widget.TextView icTextQq;
    public final android.widget.TextView icTextQrCode;
    public final android.widget.TextView icTextWeichat;
    public final android.widget.RelativeLayout layotBranch;
    public final android.widget.RelativeLayout layoutContactor;
    public final android.widget.RelativeLayout layoutPhone;
    public final android.widget.RelativeLayout layoutQq;
    public final android.widget.RelativeLayout layoutWechat;
    private final android.widget.ScrollView rootScrollView;
    public final android.widget.TextView nameTextBranch;
    public final android.widget.ImageView qrCode;
    public final android.widget.RelativeLayout qrLayout;
    public final android.widget.ImageView shopLogo;
    public final android.widget.TextView textBranch;
    public final android.widget.TextView textContactor;
    public final android.widget.TextView textPhone;
    public final android.widget.TextView textQq;
    public final android.widget.TextView textWechat;
    // variables
    private cn.jalmetia.wfenxiao.models.Shop mShop;

    /* flag mapping
        flag   0 (0x1L): shop
        flag  1 (0x2L): null
        flag mapping end*/
    private long mDirtyFlags = -1L;
    /**
     * Receives views that are already inflated. Each view is cast out of its fixed slot, so the
     * layout and these indexes must agree, or a cast fails here.
     */
    public FragmentSettingShopBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable objects are registered, which is why onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0);
        // Allocates 25 slots, indexes 0 to 24, which covers both the tagged views and the
        // id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, includes, viewsWithIds);
        this.arrowRight = (android.widget.ImageView) bindings[23];
        this.arrowRightCode = (android.widget.ImageView) bindings[12];
        this.codeTextBranch = (android.widget.TextView) bindings[3];
        // Clears the tag that was only used to locate this bound view, leaving the view's tag free
        // for other uses.
        this.codeTextBranch.setTag(null);
        this.icCodeTextBranch = (android.widget.TextView) bindings[11];
        this.icNameTextBranch = (android.widget.TextView) bindings[10];
        this.icTextContactor = (android.widget.TextView) bindings[14];
        this.icTextPhone = (android.widget.TextView) bindings[16];
        this.icTextQq = (android.widget.TextView) bindings[18];
        this.icTextQrCode = (android.widget.TextView) bindings[22];
        this.icTextWeichat = (android.widget.TextView) bindings[20];
        this.layotBranch = (android.widget.RelativeLayout) bindings[8];
        this.layoutContactor = (android.widget.RelativeLayout) bindings[13];
        this.layoutPhone = (android.widget.RelativeLayout) bindings[15];
        this.layoutQq = (android.widget.RelativeLayout) bindings[17];
        this.layoutWechat = (android.widget.RelativeLayout) bindings[19];
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.nameTextBranch = (android.widget.TextView) bindings[2];
        this.nameTextBranch.setTag(null);
        this.qrCode = (android.widget.ImageView) bindings[24];
        this.qrLayout = (android.widget.RelativeLayout) bindings[21];
        this.shopLogo = (android.widget.ImageView) bindings[1];
        this.shopLogo.setTag(null);
        this.textBranch = (android.widget.TextView) bindings[9];
        this.textContactor = (android.widget.TextView) bindings[4];
        this.textContactor.setTag(null);
        this.textPhone = (android.widget.TextView) bindings[5];
        this.textPhone.setTag(null);
        this.textQq = (android.widget.TextView) bindings[6];
        this.textQq.setTag(null);
        this.textWechat = (android.widget.TextView) bindings[7];
        this.textWechat.setTag(null);
        // Links the root view back to this binding so the framework can find it again from the
        // view.
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even if setShop is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a change has not yet been pushed to the views.
        synchronized(this) {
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
            // shop
            case 55 :
                setShop((cn.jalmetia.wfenxiao.models.Shop) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    /**
     * Stores the reference outside the lock and only then marks it dirty. It notifies listeners of
     * id 55 and asks for a rebind. Later edits inside the Shop object are not observed, so the
     * views only refresh on another setShop or invalidateAll call.
     */
    public void setShop(cn.jalmetia.wfenxiao.models.Shop Shop) {
        this.mShop = Shop;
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
        // Takes the flags and zeroes them in one locked step. A setShop call that arrives during
        // the pass sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cellphoneShop = null;
        java.lang.String qqShop = null;
        java.lang.String weixinShop = null;
        java.lang.String nameShop = null;
        java.lang.String contactShop = null;
        java.lang.String logoShop = null;
        java.lang.String inviteCodeShop = null;
        cn.jalmetia.wfenxiao.models.Shop shop = mShop;

        // 0x3 is the shop bit (0x1) plus the invalidate bit (0x2). For example, right after
        // construction the flags are 0x2, so this branch runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Shop every local stays null, and null is what gets passed to each
                // text view and to the logo loader.
                if (shop != null) {
                    // read Shop.cellphone
                    cellphoneShop = shop.getCellphone();
                    // read Shop.qq
                    qqShop = shop.getQq();
                    // read Shop.weixin
                    weixinShop = shop.getWeixin();
                    // read Shop.name
                    nameShop = shop.getName();
                    // read Shop.contact
                    contactShop = shop.getContact();
                    // read Shop.logo
                    logoShop = shop.getLogo();
                    // read Shop.inviteCode
                    inviteCodeShop = shop.getInviteCode();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.codeTextBranch, inviteCodeShop);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextBranch, nameShop);
            // Loads the logo URL string into shopLogo, passing the same loading drawable for both
            // drawable arguments.
            cn.jalmetia.wfenxiao.utils.databinding.Converters.loadImage(this.shopLogo, logoShop, getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), getDrawableFromResource(getRoot(), R.drawable.ic_loading_152_152), 60, 60);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textContactor, contactShop);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textPhone, cellphoneShop);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textQq, qqShop);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textWechat, weixinShop);
        }
    }

    /**
     * Uses the default binding component; see the four-argument overload.
     */
    public static FragmentSettingShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSettingShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout under the given parent and return the binding
        // created for it.
        return DataBindingUtil.<FragmentSettingShopBinding>inflate(inflater, R.layout.fragment_setting_shop, root, attachToRoot, bindingComponent);
    }

    public static FragmentSettingShopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSettingShopBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag check still applies.
        return bind(inflater.inflate(R.layout.fragment_setting_shop, null, false), bindingComponent);
    }

    public static FragmentSettingShopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSettingShopBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; a view from any other layout is rejected with
        // a RuntimeException naming the tag it did have.
        if (!"layout/fragment_setting_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSettingShopBinding(bindingComponent, view);
    }
}

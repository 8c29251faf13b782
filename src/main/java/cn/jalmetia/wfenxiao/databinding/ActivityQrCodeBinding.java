/*
 * Binds the activity_qr_code layout to a Shop. It shows the shop logo, name and QR image, and
 * hands the shop to an included title bar binding. setShop stores the shop, sets bit 0x2 and
 * requests a rebind. executeBindings copies and clears the dirty bits and, when the shop bit or
 * the full-refresh bit is set, reads the three shop getters and pushes the results into the views.
 * The shop itself is not registered as an observable, so only a call to setShop or invalidateAll
 * refreshes the views.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalmetia.wfenxiao.R;

public class ActivityQrCodeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The title bar is included directly in the root (slot 0), and its binding goes into slot
        // 4.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {4},
            new int[] { R.layout.title_bar});
        // Views without binding expressions take slots 5 to 8 so they can be exposed as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.shop_layout, 6);
        sViewsWithIds.put(R.id.btn_save, 7);
        sViewsWithIds.put(R.id.btn_share, 8);
    }
    // views
    public final cn.jalmetia.wfenxiao.views.AutoButton btnSave;
    public final cn.jalmetia.wfenxiao.views.AutoButton btnShare;
    public final android.widget.RelativeLayout content;
    public final android.widget.ImageView icShop;
    public final android.widget.LinearLayout parentView;
    public final android.widget.RelativeLayout shopLayout;
    public final android.widget.TextView shopName;
    public final android.widget.ImageView shopQr;
    public final cn.jalmetia.wfenxiao.databinding.TitleBarBinding titleBar;
    // variables
    private cn.jalmetia.wfenxiao.models.Shop mShop;

    public ActivityQrCodeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, which onFieldChange routes to the title bar handler.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnSave = (cn.jalmetia.wfenxiao.views.AutoButton) bindings[7];
        this.btnShare = (cn.jalmetia.wfenxiao.views.AutoButton) bindings[8];
        this.content = (android.widget.RelativeLayout) bindings[5];
        this.icShop = (android.widget.ImageView) bindings[1];
        this.icShop.setTag(null);
        this.parentView = (android.widget.LinearLayout) bindings[0];
        this.parentView.setTag(null);
        this.shopLayout = (android.widget.RelativeLayout) bindings[6];
        this.shopName = (android.widget.TextView) bindings[2];
        this.shopName.setTag(null);
        this.shopQr = (android.widget.ImageView) bindings[3];
        this.shopQr.setTag(null);
        // An included binding rather than a View; it is invalidated, checked and executed together
        // with this one.
        this.titleBar = (cn.jalmetia.wfenxiao.databinding.TitleBarBinding) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside the 0x6 mask in executeBindings, so a full invalidation rebinds
                // every view.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending for this binding as well.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // 55 is the only id this binding accepts; any other id returns false.
            case 55 :
                setShop((cn.jalmetia.wfenxiao.models.Shop) variable);
                return true;
        }
        return false;
    }

    public void setShop(cn.jalmetia.wfenxiao.models.Shop Shop) {
        // No updateRegistration call is made here, so later changes inside the Shop object are not
        // observed.
        this.mShop = Shop;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public cn.jalmetia.wfenxiao.models.Shop getShop() {
        return mShop;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((cn.jalmetia.wfenxiao.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(cn.jalmetia.wfenxiao.databinding.TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Sets bit 0x1, which falls outside the 0x6 mask, so on its own it rebinds
                        // none of this binding's views.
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
            // Copy and clear under the lock so that changes made during the pass set new bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shopModelName = null;
        java.lang.String shopModelLogo = null;
        cn.jalmetia.wfenxiao.models.Shop shopModel = mShop;
        java.lang.String shopModelQrCode = null;

        // 0x6 is the shop bit plus the full-refresh bit; for example, setShop sets 0x2, and 0x2 &
        // 0x6 is nonzero.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null shop, all three strings stay null and are still passed to the views
                // below.
                if (shopModel != null) {
                    // read shop.name
                    shopModelName = shopModel.getName();
                    // read shop.logo
                    shopModelLogo = shopModel.getLogo();
                    // read shop.qrCode
                    shopModelQrCode = shopModel.getQrCode();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The same drawable is used for both drawable arguments; the logo is requested at 80
            // by 80 and the QR image at 250 by 250 with the larger loading drawable.
            cn.jalmetia.wfenxiao.utils.databinding.Converters.loadImage(this.icShop, shopModelLogo, getDrawableFromResource(getRoot(), R.drawable.ic_loading_230_230), getDrawableFromResource(getRoot(), R.drawable.ic_loading_230_230), 80, 80);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopName, shopModelName);
            cn.jalmetia.wfenxiao.utils.databinding.Converters.loadImage(this.shopQr, shopModelQrCode, getDrawableFromResource(getRoot(), R.drawable.ic_loading_466_466), getDrawableFromResource(getRoot(), R.drawable.ic_loading_466_466), 250, 250);
            // Passes the shop, which may be null, to the title bar, which then rebinds during the
            // executePendingBindings call below.
            this.titleBar.setObj(shopModel);
        }
        // Runs on every pass, even when no shop bit was set.
        titleBar.executePendingBindings();
    }

    public static ActivityQrCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQrCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityQrCodeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_qr_code, root, attachToRoot, bindingComponent);
    }
    public static ActivityQrCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQrCodeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_qr_code, null, false), bindingComponent);
    }
    public static ActivityQrCodeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQrCodeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of activity_qr_code carries this tag, so any other view makes bind throw a
        // RuntimeException.
        if (!"layout/activity_qr_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQrCodeBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): shop
        flag 2 (0x4L): null
    flag mapping end*/
}

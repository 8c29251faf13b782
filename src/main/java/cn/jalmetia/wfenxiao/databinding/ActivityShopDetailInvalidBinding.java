/*
 * Binds the activity_shop_detail_invalid layout: a text view shows a string resource formatted
 * with the shop name, under an included title bar. setShopName sets bit 0x2, and invalidateAll
 * sets bit 0x4. executeBindings reformats the text for either bit and sends the title bar a fixed
 * value of 1 only for 0x4. The title bar is observed as local field 0, and its changes set bit
 * 0x1, which only causes a pass where the child flushes its own bindings.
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

public class ActivityShopDetailInvalidBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(3);
        // Three slots: the root in slot 0 includes title_bar, stored in slot 2. The text view
        // takes slot 1 through its layout tag.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{2}, new int[]{R.layout.title_bar});
        sViewsWithIds = null;
    }

    
    private String mShopName;
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final TextView shopNameText;
    public final TitleBarBinding toolbarVM;

    public ActivityShopDetailInvalidBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the title bar, matched as id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings =
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shopNameText = (TextView) bindings[1];
        this.shopNameText.setTag(null);
        this.toolbarVM = (TitleBarBinding) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full refresh. It matches both the text mask 0x6 and the title bar
                // check, so both are redone.
                mDirtyFlags = 4;
        }
        toolbarVM.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarVM.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 56 : // shopName
                setShopName((String) variable);
                return true;
        }
        return false;
    }

    /**
     * Sets bit 0x2, so the next pass reformats the text (0x2 & 0x6 != 0) but does not resend the
     * title bar value (0x2 & 0x4 = 0).
     */
    public void setShopName(String shopName) {
        this.mShopName = shopName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public String getShopName() {
        return mShopName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarVM((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 is handled. Bit 0x1 matches neither 0x6 nor 0x4, so no view of this binding
     * is touched; the title bar still flushes at the end.
     */
    private boolean onChangeToolbarVM(TitleBarBinding toolbarVM, int fieldId) {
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
        android.content.res.Resources rootRes = null;
        String shopNameText = null;
        String shopName = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        shopName = mShopName;


        // Runs for a shop name change or a full refresh. getString fills the resource's format
        // arguments with shopName, which is null until setShopName is called.
        if ((dirtyFlags & 0x6L) != 0) {

                // read @string/crateshopDelay
                rootRes = getRoot().getResources();
                shopNameText = rootRes.getString(R.string.crateshopDelay, shopName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.shopNameText, shopNameText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The title bar obj is set to the boxed Integer 1 only when bit 0x4 is set, so only
            // after construction or invalidateAll.
            this.toolbarVM.setObj(1);
        }
        // Flushed on every pass, so title bar changes apply even when this binding's own bits
        // matched nothing.
        toolbarVM.executePendingBindings();
    }
    public static ActivityShopDetailInvalidBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopDetailInvalidBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityShopDetailInvalidBinding)DataBindingUtil.<ActivityShopDetailInvalidBinding>inflate(inflater, cn.jalmetia.wfenxiao.R.layout.activity_shop_detail_invalid, root, attachToRoot, bindingComponent);
    }
    public static ActivityShopDetailInvalidBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopDetailInvalidBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(cn.jalmetia.wfenxiao.R.layout.activity_shop_detail_invalid, null, false), bindingComponent);
    }
    public static ActivityShopDetailInvalidBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopDetailInvalidBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root tag causes a RuntimeException instead of a
        // binding.
        if (!"layout/activity_shop_detail_invalid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopDetailInvalidBinding(bindingComponent, view);
    }
}

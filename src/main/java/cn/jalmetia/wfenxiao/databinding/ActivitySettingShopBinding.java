/*
 * Binds the activity_setting_shop layout, whose root holds an included title bar and a container
 * frame, and forwards one untyped "obj" value to that title bar. setObj or invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and pushes obj down only when bit 0x2 or 0x4 is set. The title bar binding is watched as
 * local field 0. A change to it marks bit 0x1, which only leads to a pass where the title bar runs
 * its own pending bindings.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.jalmetia.wfenxiao.R;

public class ActivitySettingShopBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three binding slots: the root at index 0 includes one title_bar layout, whose binding is
        // stored in slot 1.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // The container is found by its view id and placed in slot 2, which the constructor casts
        // to FrameLayout.
        sViewsWithIds.put(R.id.container, 2);
    }

    public final FrameLayout container;
    
    private Object mObj;
    /**
     * Starting at -1 sets every bit, so the binding reports pending work until the constructor's
     * invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;

    public ActivitySettingShopBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields; only the title bar binding is observed, as
        // local field 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings =
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        setRootTag(root);
        // Runs a first pass so the title bar receives obj, which is null until setObj is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full refresh; 4 & 0x6 is nonzero, so executeBindings hands obj
                // to the title bar.
                mDirtyFlags = 4;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending here, even when this binding's
        // own flags are clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 35 : // obj
                setObj((Object) variable);
                return true;
        }
        return false;
    }

    /**
     * Stores the value without a lock but sets bit 0x2 under one, so executeBindings sees it on
     * the next pass (0x2 & 0x6 != 0).
     */
    public void setObj(Object obj) {
        this.mObj = obj;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public Object getObj() {
        return mObj;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 of the title bar is handled. Bit 0x1 lies outside the 0x6 mask, so obj is
     * not resent; the child still runs its pending bindings at the end of executeBindings.
     */
    private boolean onChangeTitleBar(TitleBarBinding titleBar, int fieldId) {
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
        synchronized(this) {
            // Taking and clearing the flags in one locked step keeps any bit set by another thread
            // after this point for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Object obj = mObj;
        // Runs for 0x2 (setObj) or 0x4 (full refresh). For example, flags 0x1 alone give 0x1 & 0x6
        // = 0, so the title bar keeps its current obj.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleBar.setObj(obj);
        }
        // Called on every pass, so title bar updates are flushed even when this binding changed
        // nothing.
        titleBar.executePendingBindings();
    }
    public static ActivitySettingShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySettingShopBinding)DataBindingUtil.<ActivitySettingShopBinding>inflate(inflater, cn.jalmetia.wfenxiao.R.layout.activity_setting_shop, root, attachToRoot, bindingComponent);
    }
    public static ActivitySettingShopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingShopBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the root's layout tag is checked
        // before the binding is built.
        return bind(inflater.inflate(cn.jalmetia.wfenxiao.R.layout.activity_setting_shop, null, false), bindingComponent);
    }
    public static ActivitySettingShopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingShopBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged as this layout is accepted; any other view, or one with no tag, ends
        // in a RuntimeException.
        if (!"layout/activity_setting_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingShopBinding(bindingComponent, view);
    }
}

/*
 * Binds the message screen, whose only bound value is an int that is passed to the included title
 * bar. setData stores it and sets dirty bit 0x2. executeBindings takes and clears the bits under
 * the lock and, when 0x2 or the full-rebind bit 0x4 is present, passes the value to
 * titleBar.setObj before running the title bar's pending bindings. The frame container and root
 * layout are only exposed as fields. The static inflate and bind helpers create instances from the
 * activity_message layout.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.ViewDataBinding;

public class ActivityMessageBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final android.widget.FrameLayout flContainer;
    public final android.widget.LinearLayout layoutForgetPassword;
    // variables
    private int mData;
        public final cn.jalmetia.wfenxiao.databinding.TitleBarBinding titleBar;

    /**
     * Bits: 0x1 title bar changed, 0x2 data set, 0x4 full rebind; starts at -1 until the
     * constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        // Three slots: root at 0, the title bar include at 1, and the frame container, found by
        // id, at 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"title_bar"},
                new int[]{1},
                new int[]{cn.jalmetia.wfenxiao.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.jalmetia.wfenxiao.R.id.fl_container, 2);
    }

    public ActivityMessageBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observer slot, local field 0, used for the title bar.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.flContainer = (android.widget.FrameLayout) bindings[2];
        this.layoutForgetPassword = (android.widget.LinearLayout) bindings[0];
        this.layoutForgetPassword.setTag(null);
        this.titleBar = (cn.jalmetia.wfenxiao.databinding.TitleBarBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches the 0x6 mask, so the first pass hands the default value 0 to the
                // title bar.
                mDirtyFlags = 0x4L;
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only id 17 is accepted; the variable must be a non-null Integer because it is
            // unboxed into setData's int parameter.
            case 17 :
                setData((java.lang.Integer) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(int Data) {
        // A plain int field is not observable, so only a setData call brings a new value to the
        // view.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public int getData() {
        return mData;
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
            case cn.jalmetia.wfenxiao.BR._all: {
                synchronized(this) {
                        // 0x1 is not in the 0x6 mask; it only makes a pass run so the title bar's
                        // own bindings execute.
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
            // Copy and clear under the lock so a setData during the bind schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int DataModel = mData;

        if ((dirtyFlags & 0x6L) != 0) {
            // Example: setData(3) sets 0x2, so the next pass calls setObj with 3; a title bar
            // change alone (0x1) skips this call.
            this.titleBar.setObj(DataModel);
        }
        titleBar.executePendingBindings();
    }
    public static ActivityMessageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMessageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates and binds in one step.
        return android.databinding.DataBindingUtil.<ActivityMessageBinding>inflate(inflater, cn.jalmetia.wfenxiao.R.layout.activity_message, root, attachToRoot, bindingComponent);
    }
    public static ActivityMessageBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMessageBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, then verified by bind.
        return bind(inflater.inflate(cn.jalmetia.wfenxiao.R.layout.activity_message, null, false), bindingComponent);
    }
    public static ActivityMessageBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMessageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's, with RuntimeException.
        if (!"layout/activity_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageBinding(bindingComponent, view);
    }
}

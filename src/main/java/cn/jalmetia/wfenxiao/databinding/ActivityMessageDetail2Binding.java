/*
 * Binds the second message-detail screen, whose only bound value is an arbitrary object handed to
 * the included title bar. setObj stores it and sets dirty bit 0x2. executeBindings takes and
 * clears the bits under the lock and, when 0x2 or the full-rebind bit 0x4 is present, passes the
 * object to titleBar.setObj, then runs the title bar's pending bindings. The frame container is
 * exposed as a field for the caller to fill. The static inflate and bind helpers create instances
 * from the activity_message_detail2 layout.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.ViewDataBinding;

public class ActivityMessageDetail2Binding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final android.widget.FrameLayout container;
    // views
    private final android.widget.LinearLayout rootLayout;
    // variables
    private Object mObj;
        public final cn.jalmetia.wfenxiao.databinding.TitleBarBinding titleBar;

    /**
     * Bits: 0x1 title bar changed, 0x2 obj set, 0x4 full rebind; starts at -1 until the
     * constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        // Three slots: root at 0, the title bar include at 1, and the container, found by id, at
        // 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"title_bar"},
                new int[]{1},
                new int[]{cn.jalmetia.wfenxiao.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.jalmetia.wfenxiao.R.id.container, 2);
    }

    public ActivityMessageDetail2Binding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observer slot, local field 0, used for the title bar.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (android.widget.FrameLayout) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (cn.jalmetia.wfenxiao.databinding.TitleBarBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches the 0x6 mask, so the first pass passes the still-null obj to the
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
            // Only id 35 is accepted; any object, including null, passes the cast.
            case 35 :
                setObj((java.lang.Object) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setObj(Object Obj) {
        // The object is not observed, so later changes inside it do not trigger a rebind; only a
        // new setObj call does.
        this.mObj = Obj;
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
            // Copy and clear under the lock so a setObj during the bind schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object objModel = mObj;

        if ((dirtyFlags & 0x6L) != 0) {
            // Example: setObj(x) sets 0x2, so the next pass forwards x; a title bar change alone
            // (0x1) skips this call.
            this.titleBar.setObj(objModel);
        }
        titleBar.executePendingBindings();
    }
    public static ActivityMessageDetail2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMessageDetail2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates and binds in one step.
        return android.databinding.DataBindingUtil.<ActivityMessageDetail2Binding>inflate(inflater, cn.jalmetia.wfenxiao.R.layout.activity_message_detail2, root, attachToRoot, bindingComponent);
    }
    public static ActivityMessageDetail2Binding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMessageDetail2Binding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, then verified by bind.
        return bind(inflater.inflate(cn.jalmetia.wfenxiao.R.layout.activity_message_detail2, null, false), bindingComponent);
    }
    public static ActivityMessageDetail2Binding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMessageDetail2Binding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's, with RuntimeException.
        if (!"layout/activity_message_detail2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageDetail2Binding(bindingComponent, view);
    }
}

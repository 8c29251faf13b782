/*
 * Wraps the inflated main layout in a binding that exposes the fragment container and four tab
 * text views as fields, found by mapBindings through the view-id table built in the static block.
 * The inflate overloads either go through DataBindingUtil or inflate detached and pass the root to
 * bind, which checks the layout tag before constructing. The layout has no variables or observed
 * fields, so the dirty flag set in the constructor is simply cleared on the first executeBindings
 * and no view is written.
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
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;

/**
 * Binding for activity_main: the fragment container and the four tab buttons. The layout has no
 * variables; MainActivity wires the buttons and their selected state.
 */
public class ActivityMainBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings fills; slot 0 is the root, which
        // needs no id entry. Changing an index here without changing the matching cast in the
        // constructor would put the wrong view in a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameContent, 1);
        sViewsWithIds.put(R.id.shopBtn, 2);
        sViewsWithIds.put(R.id.timeLineBtn, 3);
        sViewsWithIds.put(R.id.cartBtn, 4);
        sViewsWithIds.put(R.id.mineBtn, 5);
    }
    // views
    public final TextView cartBtn;
    public final FrameLayout frameContent;
    private final LinearLayout mboundView0;
    public final TextView mineBtn;
    public final TextView shopBtn;
    public final TextView timeLineBtn;

    // 0x1 invalidate all
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 is the array length: the root plus the five id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cartBtn = (TextView) bindings[4];
        this.frameContent = (FrameLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to identify the root.
        this.mboundView0.setTag(null);
        this.mineBtn = (TextView) bindings[5];
        this.shopBtn = (TextView) bindings[2];
        this.timeLineBtn = (TextView) bindings[3];
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so hasPendingBindings reports true until
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only invalidateAll sets the flag, so this is true from construction until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given zero observable slots, so there is nothing to react to
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock so that a concurrent invalidateAll is not
        // lost; with no expressions, nothing else follows.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMainBinding)DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }
    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must be "layout/activity_main_0"; any other tag, including null, throws a
        // RuntimeException naming the tag before a cast can fail.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}

/*
 * Wraps the inflated header layout in a binding that has no variables and observes nothing. Every
 * inflate overload ends in bind or in DataBindingUtil.inflate, and so in the constructor, which
 * maps the root view, stores the binding on it and marks the binding dirty. executeBindings only
 * clears that dirty flag, so a rebind leaves the views as they were inflated.
 */
package cn.jalmetia.wfenxiao;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Binding for the withdraw history header. The layout has no variables and no views to expose.
 */
public class HeaderWithdrawHistoryBinding extends ViewDataBinding {

    /**
     * Both are null: the layout has no included layouts and no views looked up by id alone.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;

    // 0x1 invalidate all
    private long mDirtyFlags = -1L;

    public HeaderWithdrawHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot to fill, index 0, which is the root LinearLayout itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so any id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the same lock invalidateAll uses; with nothing bound, the
            // snapshot is never read.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static HeaderWithdrawHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HeaderWithdrawHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HeaderWithdrawHistoryBinding)DataBindingUtil.<HeaderWithdrawHistoryBinding>inflate(inflater, R.layout.header_withdraw_history, root, attachToRoot, bindingComponent);
    }
    public static HeaderWithdrawHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HeaderWithdrawHistoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the view to bind, which checks
        // its tag.
        return bind(inflater.inflate(R.layout.header_withdraw_history, null, false), bindingComponent);
    }
    public static HeaderWithdrawHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HeaderWithdrawHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from this layout, including one with no tag, before the
        // constructor casts anything.
        if (!"layout/header_withdraw_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderWithdrawHistoryBinding(bindingComponent, view);
    }
}

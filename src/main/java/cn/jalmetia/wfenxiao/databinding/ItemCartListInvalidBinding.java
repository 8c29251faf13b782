/*
 * Wraps the invalid-items footer layout by pulling the root LinearLayout and the two id-bearing
 * views out of the inflated tree and exposing clear and list to callers. Because setVariable
 * rejects every id and executeBindings only resets the dirty flag, a rebind writes nothing into
 * these views. Every static inflate and bind path ends in the constructor, and bind first checks
 * the root's layout tag.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.views.SimpleListView;

/**
 * Binding for the cart's invalid-items footer: a clear link and the list of invalid items. The
 * layout has no variables; ShoppingCartFragment fills the list and handles the clear click.
 */
public class ItemCartListInvalidBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills: clear goes to index 1
        // and list to index 2, while the root takes index 0 by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clear, 1);
        sViewsWithIds.put(R.id.list, 2);
    }
    // views
    public final TextView clear;
    public final SimpleListView list;
    private final LinearLayout mboundView0;

    // 0x1 invalidate all
    private long mDirtyFlags = -1L;

    public ItemCartListInvalidBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 3 must exceed the highest slot index used (2), or the views at the top indices
        // would not fit in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.clear = (TextView) bindings[1];
        this.list = (SimpleListView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's binding tag once mapping is done; setRootTag then attaches this
        // binding object to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the flag set, so hasPendingBindings reports true until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only flag this class keeps.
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
            // Reads and zeroes the flags under the same lock that invalidateAll takes, so a
            // concurrent invalidate is either seen here or left pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemCartListInvalidBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCartListInvalidBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemCartListInvalidBinding)DataBindingUtil.<ItemCartListInvalidBinding>inflate(inflater, R.layout.item_cartlist_invalid, root, attachToRoot, bindingComponent);
    }
    public static ItemCartListInvalidBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCartListInvalidBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_cartlist_invalid, null, false), bindingComponent);
    }
    public static ItemCartListInvalidBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCartListInvalidBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag came from some other layout, and a RuntimeException
        // naming the tag that was found is thrown.
        if (!"layout/item_cartlist_invalid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCartListInvalidBinding(bindingComponent, view);
    }
}

/*
 * Binds one String variable to the text of a single TextView that is also the root. setString
 * stores the value, sets dirty bit 0x1 and requests a rebind; executeBindings later takes and
 * clears the flags under the lock and writes the stored value when either bit is set. The inflate
 * and bind overloads all lead to the constructor, which maps the view and marks everything dirty,
 * so the first pass writes the text.
 */
package cn.jalmetia.wfenxiao;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Binds one string into a row of the bottom list sheet; the row is the text view itself.
 */
public class ItemListBottomBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final TextView mboundView0;
    // variables
    private String mString;
    /**
     * Dirty bits: 0x1 string, 0x2 everything.
     */
    private long mDirtyFlags = -1L;

    public ItemListBottomBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the everything bit and replaces any pending 0x1; the 0x3 mask in
                // executeBindings accepts either.
                mDirtyFlags = 0x2L;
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
        // 59 is the id of the string variable; any other id returns false, so the caller knows it
        // was not handled.
        switch (variableId) {
            // string
            case 59 :
                setString((String) variable);
                return true;
        }
        return false;
    }

    public void setString(String String) {
        // Stored before the flag is set, so a rebind triggered by this call reads the new value.
        this.mString = String;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public String getString() {
        return mString;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared; a setString that lands after this point sets 0x1 again
        // and gets its own rebind.
        String string = mString;

        // Example: after setString only, the flags are 0x1 and 0x1 & 0x3 is 1, so the text is
        // written; in a pass with no change the flags are 0 and the view is left alone.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView0, string);
        }
    }

    public static ItemListBottomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemListBottomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemListBottomBinding)DataBindingUtil.<ItemListBottomBinding>inflate(inflater, R.layout.item_select_bottom_list, root, attachToRoot, bindingComponent);
    }
    public static ItemListBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemListBottomBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_select_bottom_list, null, false), bindingComponent);
    }
    public static ItemListBottomBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemListBottomBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_select_bottom_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemListBottomBinding(bindingComponent, view);
    }
}

/*
 * Binds one search-category row (item_search_category) to a plain category String shown in its
 * single TextView. setCategory stores the string, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits and writes the text when
 * either one is set. Nothing is observed, so only a call to setCategory or invalidateAll refreshes
 * the view.
 */
package cn.jalmetia.wfenxiao;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SearchCategoryBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    private static final SparseIntArray sViewsWithIds =
    null;
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView1;
    // variables
    private String mCategory;

    private long mDirtyFlags = -1;

    public SearchCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observer slots are reserved because the category is a plain String with no change
        // notifications to listen for.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full invalidation and 0x1 comes from setCategory; executeBindings
                // reacts to either through the 0x3 mask.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 13 is the only id accepted. Other ids return false, and a value that is
            // not a String fails the cast with ClassCastException.
            case 13 :
                setCategory((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCategory(String Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public String getCategory() {
        return mCategory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because no observable is ever registered with this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setCategory call that arrives
            // during a pass stays dirty for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String CategoryJavaLangString = mCategory;

        if ((dirtyFlags & 0x3L) != 0) {
            // The category is passed to setText as is, so a null category reaches the TextView as
            // null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, CategoryJavaLangString);
        }
    }
    public static SearchCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SearchCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SearchCategoryBinding)DataBindingUtil.<SearchCategoryBinding>inflate(inflater, cn.jalmetia.wfenxiao.R.layout.item_search_category, root, attachToRoot, bindingComponent);
    }
    public static SearchCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SearchCategoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.jalmetia.wfenxiao.R.layout.item_search_category, null, false), bindingComponent);
    }
    public static SearchCategoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SearchCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_search_category_0 is accepted; any other view throws
        // RuntimeException before construction.
        if (!"layout/item_search_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchCategoryBinding(bindingComponent, view);
    }
}

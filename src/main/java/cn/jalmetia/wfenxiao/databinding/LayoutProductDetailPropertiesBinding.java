/*
 * Exposes a TabLayout and a ViewPager, found by id inside a LinearLayout root, for callers to set
 * up directly. setVariable reports id 35 as handled. Dirty handling uses a single bit 0x1, which
 * invalidateAll sets and executeBindings clears without touching any view. The static inflate and
 * bind methods all reach the constructor, and bind first checks the root's layout tag.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.jalmetia.wfenxiao.R;

/**
 * The detail/properties tabs under a product, gift or group-buy page: a TabLayout over a
 * ViewPager. The including layouts pass obj, which no expression here reads; the activities fill
 * the tabs and the pager through the public fields.
 */
public class LayoutProductDetailPropertiesBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two view ids to slots 1 and 2 of the bindings array; the root takes slot 0 by
        // its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tablayout, 1);
        sViewsWithIds.put(R.id.vp, 2);
    }
    // views
    private final LinearLayout mboundView0;
    public final TabLayout tablayout;
    public final ViewPager vp;

    // 0x1 invalidate all
    private long mDirtyFlags = -1L;

    public LayoutProductDetailPropertiesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 3 must stay above the highest slot index (2) used in the map above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tablayout = (TabLayout) bindings[1];
        // Unlike the root, these two views are found by id and carry no binding tag to clear.
        this.vp = (ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only flag in use.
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
        switch (variableId) {
            // obj is accepted but not used by this layout
            case 35 :
                setObj(variable);
                // Returning true reports id 35 as handled; every other id falls through and
                // returns false.
                return true;
        }
        return false;
    }

    public void setObj(Object Obj) {
    }
    public Object getObj() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the lock, so hasPendingBindings turns false
            // after this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static LayoutProductDetailPropertiesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutProductDetailPropertiesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LayoutProductDetailPropertiesBinding)DataBindingUtil.<LayoutProductDetailPropertiesBinding>inflate(inflater, R.layout.layout_product_detail_properties, root, attachToRoot, bindingComponent);
    }
    public static LayoutProductDetailPropertiesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutProductDetailPropertiesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds directly, so the root's layout params from the XML
        // are not applied here.
        return bind(inflater.inflate(R.layout.layout_product_detail_properties, null, false), bindingComponent);
    }
    public static LayoutProductDetailPropertiesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutProductDetailPropertiesBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root that lacks this layout's tag throws a RuntimeException that names the tag found.
        if (!"layout/layout_product_detail_properties_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutProductDetailPropertiesBinding(bindingComponent, view);
    }
}

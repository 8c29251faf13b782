/*
 * Wraps the shop-detail layout: a PullToRefreshLayout root holding a FrameLayout, a
 * StickyListHeadersListView and a ProgressBar, all exposed as public fields for the fragment to
 * drive. The binding accepts variable id 30 through setVariable and listens for change id 0 on
 * local field 0, but it writes no values to any view. executeBindings only clears the dirty bits.
 * The inflate and bind overloads build it from fragment_shop_detail.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalmetia.wfenxiao.R;

public class FragmentShopDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1–3 are located by view id; slot 0 is the root.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.layout_container, 1);
        viewsWithIds.put(R.id.listView, 2);
        viewsWithIds.put(R.id.progressBar, 3);
    }
    // views
    public final android.widget.FrameLayout layoutContainer;
    public final cn.jalmetia.wfenxiao.views.stickylist.StickyListHeadersListView listView;
    public final android.widget.ProgressBar progressBar;
    public final cn.jalmetia.wfenxiao.views.PullToRefreshLayout swipeContainer;

    /* flag mapping
        flag   0 (0x1L): model
        flag  1 (0x2L): null
        flag mapping end*/
    private long mDirtyFlags = -1L;
    public FragmentShopDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which is the local field id 0 handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // Allocates four slots, indexes 0 to 3, one for each of the four view fields.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.layoutContainer = (android.widget.FrameLayout) bindings[1];
        this.listView = (cn.jalmetia.wfenxiao.views.stickylist.StickyListHeadersListView) bindings[2];
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.swipeContainer = (cn.jalmetia.wfenxiao.views.PullToRefreshLayout) bindings[0];
        this.swipeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, the invalidate bit, which replaces the initial -1. No branch in
                // executeBindings reads it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from an invalidate or a model change until executeBindings clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // model: accepted but not bound by this layout
            case 30 :
                variableSet= true;
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setModel(cn.jalmetia.wfenxiao.viewmodels.ShopDetailViewModel Model) {
    }
    public cn.jalmetia.wfenxiao.viewmodels.ShopDetailViewModel getModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((cn.jalmetia.wfenxiao.viewmodels.ShopDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(cn.jalmetia.wfenxiao.viewmodels.ShopDetailViewModel Model, int fieldId) {
        // Returns true only for field id 0, after setting bit 0x1. Every other field id returns
        // false, so those changes are ignored.
        switch (fieldId) {
            // any property of the model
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentShopDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShopDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates under the given parent through DataBindingUtil, which returns the binding
        // created for the layout.
        return DataBindingUtil.<FragmentShopDetailBinding>inflate(inflater, R.layout.fragment_shop_detail, root, attachToRoot, bindingComponent);
    }

    public static FragmentShopDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShopDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached and then binds, so the root tag check in bind still runs.
        return bind(inflater.inflate(R.layout.fragment_shop_detail, null, false), bindingComponent);
    }

    public static FragmentShopDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShopDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag, throwing a RuntimeException that
        // includes the tag it found.
        if (!"layout/fragment_shop_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShopDetailBinding(bindingComponent, view);
    }
}

/*
 * Holds direct references to the views of the activity_shop_detail layout: the drawer root,
 * toolbar, search area, content frame and category frame. No data flows into these views. The
 * constructor maps them, and the dirty-flag cycle only clears bits, so callers use the public
 * fields to reach the views themselves.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.jalmetia.wfenxiao.R;

public class ActivityShopDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. Four views are found by id and placed in slots 1 to 4,
        // and the drawer root takes slot 0.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.searchLayout, 2);
        sViewsWithIds.put(R.id.content_frame, 3);
        sViewsWithIds.put(R.id.category_frame, 4);
    }

    public final FrameLayout categoryFrame;
    public final FrameLayout contentFrame;
    public final DrawerLayout drawerLayout;
    public final RelativeLayout searchLayout;
    public final Toolbar toolbar;
    
    /**
     * All bits start set until the constructor's invalidateAll stores 2.
     */
    private long mDirtyFlags = -1;

    public ActivityShopDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so onFieldChange has nothing to match.
        super(bindingComponent, root, 0);
        final Object[] bindings =
                ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.categoryFrame = (FrameLayout) bindings[4];
        this.contentFrame = (FrameLayout) bindings[3];
        this.drawerLayout = (DrawerLayout) bindings[0];
        // The drawer is the root and is reached through its layout tag, which is cleared here; the
        // id-mapped views keep theirs.
        this.drawerLayout.setTag(null);
        this.searchLayout = (RelativeLayout) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a refresh. The next executeBindings clears it without changing any
                // view.
                mDirtyFlags = 2;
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
        switch(variableId) {
            case 35 : // obj
                // Id 35 is accepted and reported as handled, but setObj keeps no state, so getObj
                // returns null whatever was passed.
                setObj((Object) variable);
                return true;
        }
        return false;
    }

    public void setObj(Object obj) {
    }
    public Object getObj() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change is reported as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the only work done here. Afterwards hasPendingBindings returns
            // false until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityShopDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityShopDetailBinding)DataBindingUtil.<ActivityShopDetailBinding>inflate(inflater, cn.jalmetia.wfenxiao.R.layout.activity_shop_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityShopDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the root tag in bind before the binding is
        // built.
        return bind(inflater.inflate(cn.jalmetia.wfenxiao.R.layout.activity_shop_detail, null, false), bindingComponent);
    }
    public static ActivityShopDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for any view whose tag does not name this layout's root.
        if (!"layout/activity_shop_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopDetailBinding(bindingComponent, view);
    }
}

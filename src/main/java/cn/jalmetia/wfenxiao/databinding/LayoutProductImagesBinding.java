/*
 * Binds the product images layout by locating its root RelativeLayout, the ViewPager, the TextView
 * under textVpager and the LinearLayout under circleViews_linearLayout. No data is written into
 * these views. Callers drive them through the public fields. The static inflate and bind methods
 * build a binding only from a view whose tag matches this layout. The constructor then maps the
 * views into slots, clears the root's tag and queues a first rebind.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;

public class LayoutProductImagesBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout circleViewsLinearLayout;
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;
    public final TextView textVpager;
    public final ViewPager vpager;

    static {
        // Each id is mapped to its slot in the array that mapBindings returns. Slot 0 is the root,
        // so the three named views fill slots 1 to 3, which is why the constructor asks for 4
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vpager, 1);
        sViewsWithIds.put(R.id.textVpager, 2);
        sViewsWithIds.put(R.id.circleViews_linearLayout, 3);
    }

    public LayoutProductImagesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The value -1 sets every dirty bit. invalidateAll at the end of the constructor replaces
        // it before any pass runs.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.circleViewsLinearLayout = (LinearLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root's tag frees it for other uses once the views have been found.
        // setRootTag then links this binding to the root.
        this.mboundView0.setTag(null);
        this.textVpager = (TextView) bindings[2];
        this.vpager = (ViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            // Any nonzero flag value, from any bit, means a rebind is still due.
            if (this.mDirtyFlags == 0) {
                z = false;
            }
        }
        return z;
    }

    /**
     * Only id 35 is accepted and handed to setObj. Any other id returns false, which tells the
     * caller that this layout has no such variable.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 35:
                setObj(variable);
                return true;
            default:
                return false;
        }
    }

    public void setObj(Object Obj) {
    }

    public Object getObj() {
        return null;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // The flags are read and cleared under the lock, so a change flagged during the pass is
        // kept for the next one. Nothing is written to the views here.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static LayoutProductImagesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutProductImagesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout and returns its binding. It attaches the
        // view to root only when attachToRoot is true.
        return (LayoutProductImagesBinding) DataBindingUtil.inflate(inflater, R.layout.layout_product_images, root, attachToRoot, bindingComponent);
    }

    public static LayoutProductImagesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutProductImagesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so the view gets no parent-derived layout params
        // and the caller must add it to a hierarchy.
        return bind(inflater.inflate(R.layout.layout_product_images, null, false), bindingComponent);
    }

    public static LayoutProductImagesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutProductImagesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag is this layout's marker is bound. Any other tag, including null,
        // throws a RuntimeException.
        if ("layout/layout_product_images_0".equals(view.getTag())) {
            return new LayoutProductImagesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Shows or hides the root LinearLayout of the empty-shop layout according to the showEmptyView
 * observable boolean of a BaseViewModel. setModel and the change callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * instance lock and applies the visibility. The model is watched in observer slot 0 and its
 * showEmptyView in slot 1, and onFieldChange routes callbacks by that slot number.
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
import cn.jalmetia.wfenxiao.viewmodels.BaseViewModel;

public class LayoutEmptyShopBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the btnMoreShop view id to binding slot 1 so mapBindings finds that button by id; slot
     * 0 holds the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnMoreShop, 1);
    }
    // views
    public final TextView btnMoreShop;
    public final LinearLayout emptyView;
    // variables
    private BaseViewModel mModel;

    /**
     * Bit 0x1 marks a new or changed model, 0x2 a change of showEmptyView, and 0x4 a full
     * invalidation; the constructor's invalidateAll replaces the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1;
    public LayoutEmptyShopBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 given to the superclass is the number of observer slots (0 and 1); the 2 given to
        // mapBindings is the number of views collected into bindings.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.btnMoreShop = (TextView) bindings[1];
        this.emptyView = (LinearLayout) bindings[0];
        this.emptyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already satisfies the 0x7 mask in
                // executeBindings and forces a full recompute.
                mDirtyFlags = 0x4L;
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
    /**
     * Only variable id 30 is accepted, and its value is cast to BaseViewModel, so a value of
     * another type throws ClassCastException; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 30: {
                setModel((cn.jalmetia.wfenxiao.viewmodels.BaseViewModel) variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setModel(cn.jalmetia.wfenxiao.viewmodels.BaseViewModel Model) {
        // Moves slot 0's listener from any previous model to the new one, so the old model's
        // changes stop marking this binding dirty.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public cn.jalmetia.wfenxiao.viewmodels.BaseViewModel getModel() {
        return mModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((cn.jalmetia.wfenxiao.viewmodels.BaseViewModel) object, fieldId);
            case 1 :
                return onChangeShowEmptyVie((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(cn.jalmetia.wfenxiao.viewmodels.BaseViewModel Model, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and returns true, which makes the base class schedule a
            // rebind; any other field id is ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeShowEmptyVie(android.databinding.ObservableBoolean ShowEmptyViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Snapshots and clears the flags under the lock, so a change arriving while views are
            // updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.jalmetia.wfenxiao.viewmodels.BaseViewModel model = mModel;
        android.databinding.ObservableBoolean showEmptyViewModel = null;
        int showEmptyViewModelEmptyVI = 0;
        boolean showEmptyViewModelBoolean = false;

        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.showEmptyView
                    showEmptyViewModel = model.showEmptyView;
                }
                // Re-registering slot 1 on each pass follows a replaced showEmptyView object, and
                // a null model drops the old observable's listener.
                updateRegistration(1, showEmptyViewModel);


                if (showEmptyViewModel != null) {
                    // read model.showEmptyView.get()
                    showEmptyViewModelBoolean = showEmptyViewModel.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(showEmptyViewModelBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read model.showEmptyView.get() ? View.VISIBLE : View.GONE
                showEmptyViewModelEmptyVI = ((showEmptyViewModelBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        // A null model or null showEmptyView leaves the boolean false and hides the root with
        // View.GONE; a model whose showEmptyView holds true gives View.VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.emptyView.setVisibility(showEmptyViewModelEmptyVI);
        }
    }
    public static LayoutEmptyShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutEmptyShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (LayoutEmptyShopBinding)DataBindingUtil.<LayoutEmptyShopBinding>inflate(inflater, R.layout.layout_empty_shop,
                root, attachToRoot, bindingComponent);
    }
    public static LayoutEmptyShopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutEmptyShopBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_empty_shop, null, false), bindingComponent);
    }
    public static LayoutEmptyShopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutEmptyShopBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the marker set on this layout's root, throwing a
        // RuntimeException that shows the tag it found.
        if (!"layout/layout_empty_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutEmptyShopBinding(bindingComponent, view);
    }

}

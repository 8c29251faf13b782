/*
 * Shows the root LinearLayout of a loading layout only while the BaseViewModel's showLoading
 * ObservableBoolean is true. setModel and the two change handlers OR bits into mDirtyFlags.
 * executeBindings takes those bits and clears them under the lock, re-registers on the current
 * showLoading field, and sets the root to VISIBLE or GONE. The static inflate and bind methods
 * build an instance from R.layout.layout_loading, and bind first checks the root's tag.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.viewmodels.BaseViewModel;

public class LayoutLoadingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps progress_message to binding slot 1, so mapBindings puts that TextView at bindings[1];
     * slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_message, 1);
    }
    // views
    public final TextView progressMessage;
    // variables
    private BaseViewModel mModel;
    /**
     * Bits are 0x1 for the model, 0x2 for showLoading and 0x4 for a full refresh; the
     * constructor's invalidateAll replaces the starting -1 with 0x4.
     */
    private long mDirtyFlags = -1L;

    public LayoutLoadingBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 watches the model and 1 its showLoading field, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Collects two views, the root at index 0 and progress_message at index 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.layoutLoading = (LinearLayout) bindings[0];
        this.layoutLoading.setTag(null);
        this.progressMessage = (TextView) bindings[1];
        setRootTag(root);
        // Forces a first pass, so visibility is applied even with no model; showLoadingM then
        // stays false and the layout starts GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending bits are replaced by 0x4, which the 0x7 mask
            // in executeBindings still catches.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 30 is handled; any other id returns false. A value that is not a
        // BaseViewModel throws ClassCastException at the cast.
        switch(variableId) {
            case 30 :
                setModel((BaseViewModel) variable);
                return true;
        }
        return false;
    }

    public void setModel(BaseViewModel Model) {
        // Points slot 0 at the new model, so its change notifications arrive through onFieldChange
        // case 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public BaseViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((BaseViewModel) object, fieldId);
            case 1 :
                return onChangeShowLoadingM((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(BaseViewModel Model, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the model bit; any other id returns false and causes no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeShowLoadingM(ObservableBoolean showLoadingM, int fieldId) {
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
        // Swapping the bits out under the lock means a change made during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.jalmetia.wfenxiao.viewmodels.BaseViewModel modelShowLoading = mModel;
        int layoutLoadingVISIBLEGONE = 0;
        boolean showLoadingM = false;
        android.databinding.ObservableBoolean modelShowLoadingM = null;

        // For example, a showLoading change leaves dirtyFlags at 0x2; 0x2 & 0x7 = 2, so visibility
        // is recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

                if (modelShowLoading != null) {
                    // read model.showLoading
                    modelShowLoadingM = modelShowLoading.showLoading;
                }
                // Re-pointed on every pass, so after a model swap the old model's showLoading no
                // longer drives this view.
                updateRegistration(1, modelShowLoadingM);


                // With no model or no showLoading object, showLoadingM stays false, giving GONE.
                if (modelShowLoadingM != null) {
                    // read model.showLoading.get()
                    showLoadingM = modelShowLoadingM.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(showLoadingM) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read model.showLoading.get()
                layoutLoadingVISIBLEGONE = showLoadingM ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Same mask as above, so the view is written only on passes that computed a new value.
        if ((dirtyFlags & 0x7L) != 0) {

            this.layoutLoading.setVisibility(layoutLoadingVISIBLEGONE);
        }
    }

    public static LayoutLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (LayoutLoadingBinding) DataBindingUtil.inflate(inflater, R.layout.layout_loading, root, attachToRoot,
                bindingComponent);
    }

    public static LayoutLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutLoadingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the result directly.
        return bind(inflater.inflate(R.layout.layout_loading, null, false), bindingComponent);
    }

    public static LayoutLoadingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutLoadingBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout, or one with no tag,
        // gets a RuntimeException that shows the tag found.
        if (!"layout/layout_loading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLoadingBinding(bindingComponent, view);
    }

    /**
     * Root view, taken from bindings[0]; it is the only view executeBindings changes.
     */
    public final LinearLayout layoutLoading;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.showLoading
        flag 2 (0x4L): null
        flag 3 (0x8L): model.showLoading.get()?VISIBLE:GONE
        flag 4 (0x10L): model.showLoading.get()?VISIBLE:GONE
    flag mapping end*/
}

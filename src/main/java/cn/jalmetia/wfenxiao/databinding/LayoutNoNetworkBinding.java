/*
 * Shows or hides a no-network layout according to the showNoInternetView ObservableBoolean of a
 * BaseViewModel. The layout is a LinearLayout root holding an image, a text and an AutoButton.
 * setModel and the handlers for the model and for that field OR bits into mDirtyFlags.
 * executeBindings swaps the bits out under the lock, re-registers on the current model's
 * showNoInternetView, and makes the root VISIBLE when it is true and GONE otherwise, including
 * when no model is set. The static inflate and bind methods build an instance from
 * R.layout.layout_no_network after checking the root's tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.viewmodels.BaseViewModel;
import cn.jalmetia.wfenxiao.views.AutoButton;

public class LayoutNoNetworkBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * emptyImage, emptyText and retry fill slots 1 to 3; slot 0 is the root, so mapBindings is
     * asked for 4 entries.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyImage, 1);
        sViewsWithIds.put(R.id.emptyText, 2);
        sViewsWithIds.put(R.id.retry, 3);
    }
    // views
    public final ImageView emptyImage;
    /**
     * These child views are exposed to callers; no expression in executeBindings writes to them.
     */
    public final TextView emptyText;
    public final AutoButton retry;
    /**
     * The root, from bindings[0], and the only view whose visibility is bound.
     */
    private final LinearLayout mboundView0;
    // variables
    private BaseViewModel mModel;
    /**
     * Bits are 0x1 for the model, 0x2 for showNoInternetView and 0x4 for a full refresh; -1 lasts
     * only until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public LayoutNoNetworkBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the model and 1 for its showNoInternetView.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.emptyImage = (ImageView) bindings[1];
        this.emptyText = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once the views are mapped; setRootTag below stores this
        // binding on the root instead.
        this.mboundView0.setTag(null);
        this.retry = (AutoButton) bindings[3];
        setRootTag(root);
        // Forces a first pass, so the root starts GONE until a model whose showNoInternetView is
        // true is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bits with 0x4, which lies inside the 0x7 mask that
            // executeBindings tests.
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


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only variable id 30 and routes it to setModel; any other id returns false, and a
        // non-BaseViewModel value fails the cast.
        switch(variableId) {
            case 30 :
                setModel((BaseViewModel) variable);
                return true;
        }
        return false;
    }

    public void setModel(BaseViewModel Model) {
        // Registers slot 0 on the new model before storing it, so that model's notifications reach
        // onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding about variable 30, then schedules executeBindings.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public BaseViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 carries model changes and slot 1 the boolean; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((BaseViewModel) object, fieldId);
            case 1 :
                return onChangeShowNoIntern((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(BaseViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeShowNoIntern(ObservableBoolean showNoIntern, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets 0x2; other ids return false and trigger nothing.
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
        // Reads and zeroes the bits in one locked step, so a change arriving during the pass
        // causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.jalmetia.wfenxiao.viewmodels.BaseViewModel modelShowNoInternet = mModel;
        int mboundView0VISIBLEGONE = 0;
        android.databinding.ObservableBoolean modelShowNoInternetView = null;
        boolean showNoIntern = false;

        // For example, after invalidateAll the flags are 0x4; 0x4 & 0x7 = 4, so this runs even
        // when mModel is still null, and the result is GONE.
        if ((dirtyFlags & 0x7L) != 0) {

                if (modelShowNoInternet != null) {
                    // read model.showNoInternetView
                    modelShowNoInternetView = modelShowNoInternet.showNoInternetView;
                }
                // Slot 1 follows whichever showNoInternetView the current model holds, or null
                // with no model, so a replaced model stops driving the view.
                updateRegistration(1, modelShowNoInternetView);


                // A missing field leaves showNoIntern false, and the root is hidden.
                if (modelShowNoInternetView != null) {
                    // read model.showNoInternetView.get()
                    showNoIntern = modelShowNoInternetView.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(showNoIntern) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read model.showNoInternetView.get()
                mboundView0VISIBLEGONE = showNoIntern ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Visibility is written only when one of the three bits was set.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setVisibility(mboundView0VISIBLEGONE);
        }
    }

    public static LayoutNoNetworkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutNoNetworkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (LayoutNoNetworkBinding) DataBindingUtil.inflate(inflater, R.layout.layout_no_network, root,
                attachToRoot, bindingComponent);
    }

    public static LayoutNoNetworkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutNoNetworkBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates unattached with a null parent and binds directly, skipping DataBindingUtil.
        return bind(inflater.inflate(R.layout.layout_no_network, null, false), bindingComponent);
    }

    public static LayoutNoNetworkBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutNoNetworkBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag differs from this layout's, throwing RuntimeException with
        // the tag found.
        if (!"layout/layout_no_network_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutNoNetworkBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.showNoInternetView
        flag 2 (0x4L): null
        flag 3 (0x8L): model.showNoInternetView.get()?VISIBLE:GONE
        flag 4 (0x10L): model.showNoInternetView.get()?VISIBLE:GONE
    flag mapping end*/
}

/*
 * Binds an OrderListViewModel to a layout of a pull-to-refresh container, a recycler list and a
 * scroll view. Setting the model, or a change the model reports, ORs bits into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and only
 * updates the views whose bits are set: 0x1 marks a new model, 0x2 reruns only the adapter step,
 * 0x4 reruns only the visibility step, and 0x8 marks everything. The static inflate and bind
 * methods create instances, and bind rejects views lacking the expected layout tag.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.adapters.OrderAdapter;
import cn.jalmetia.wfenxiao.viewmodels.OrderListViewModel;
import cn.jalmetia.wfenxiao.views.BaseRecyclerView;
import cn.jalmetia.wfenxiao.views.PullToRefreshLayout;

public class FragmentOrderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final BaseRecyclerView list;
    public final PullToRefreshLayout swipeContainer;

    private OrderListViewModel mModel;
    private final ScrollView mboundView2;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentOrderBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observed-object slot, the one setModel fills under local id 0.
        super(bindingComponent, root, 1);
        // Index 0 is the root container, 1 the list and 2 the scroll view, matching the casts
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        list = (BaseRecyclerView) bindings[1];
        list.setTag(null);
        mboundView2 = (ScrollView) bindings[2];
        mboundView2.setTag(null);
        swipeContainer = (PullToRefreshLayout) bindings[0];
        swipeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 falls inside both the 0xb and 0xd masks, so the next executeBindings refreshes
            // the adapter and both visibilities.
            mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        switch (variableId) {
            // model
            case 30 :
                setModel((OrderListViewModel) variable);
                break;
            default:
                // Unknown ids return false so the caller can tell the variable doesn't belong to
                // this layout.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(OrderListViewModel Model) {
        // Moves the slot-0 listener to the new model, so its changes reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public OrderListViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((OrderListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for the three recognized field ids, which is what makes the base class
     * schedule a rebind; other ids are ignored.
     */
    private boolean onChangeModel(OrderListViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means flags set by another thread mid-binding
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderAdapter modelAdapter = null;
        OrderListViewModel model = mModel;
        boolean modelShowState0 = false;
        int modelShowState = 0;
        int modelShowState2 = 0;
        int flag = 0;
        boolean modelShowState22;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xb is 0x1|0x2|0x8. Example: onChangeModel with fieldId 2 sets 0x2; 0x2&0xb is
                // nonzero but 0x2&0xd is zero, so only setAdapter runs.
                if ((dirtyFlags & 0xbL) != 0) {
                        if (model != null) {
                            // read model.adapter
                            modelAdapter = model.getAdapter();
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {


                        // With a null model showState stays 0, so both views end up GONE.
                        if (model != null) {
                            // read model.showState
                            modelShowState = model.getShowState();
                        }


                        // read model.showState == 1
                        modelShowState0 = (modelShowState) == (1);
                        // read model.showState == 2
                        modelShowState22 = (modelShowState) == (2);
                    if ((dirtyFlags & 0xdL) != 0) {
                        if(modelShowState0) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    if ((dirtyFlags & 0xdL) != 0) {
                        if(modelShowState22) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                    // read model.showState == 1 ? View.VISIBLE : View.GONE
                    flag = ((modelShowState0) ? (View.VISIBLE) : (View.GONE));
                    // read model.showState == 2 ? View.VISIBLE : View.GONE
                    modelShowState2 = ((modelShowState22) ? (View.VISIBLE) : (View.GONE));
                }
        }

        if ((dirtyFlags & 0xbL) != 0) {

            // Runs with a null adapter when the model is null, clearing the list.
            this.list.setAdapter(modelAdapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.list.setVisibility(modelShowState2);
            this.mboundView2.setVisibility(flag);
        }
    }
    public static FragmentOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentOrderBinding)DataBindingUtil.<FragmentOrderBinding>inflate(inflater, R.layout.fragment_order, root, attachToRoot, bindingComponent);
    }
    public static FragmentOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.fragment_order, null, false), bindingComponent);
    }
    public static FragmentOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag identifies which layout the view was inflated from; any other view is rejected
        // rather than cast to the wrong child types.
        if (!"layout/fragment_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderBinding(bindingComponent, view);
    }
}

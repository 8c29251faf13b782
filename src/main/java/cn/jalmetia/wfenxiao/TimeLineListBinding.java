/*
 * Connects a FragmentTimeLineVM to a list screen: the model's adapter goes into the recycler view,
 * and its show state decides whether the list or the empty text is visible. setModel observes the
 * model in slot 0 and sets bit 0x1; a later change report lands in onChangeModel, which sets the
 * bit for that property. executeBindings then uses separate masks, so a show-state change only
 * toggles visibility and an adapter change only resets the adapter. The toolbar, swipe container
 * and recycler view are public for code outside the binding.
 */
package cn.jalmetia.wfenxiao;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.adapters.TimeLineAdapter;
import cn.jalmetia.wfenxiao.viewmodels.FragmentTimeLineVM;
import cn.jalmetia.wfenxiao.views.BaseRecyclerView;
import cn.jalmetia.wfenxiao.views.PullToRefreshLayout;

/**
 * Binds the timeline tab to a FragmentTimeLineVM: the recycler view takes the model's adapter,
 * and showState picks the list (2) or the empty text (1). Dirty bits: 0x1 model, 0x2
 * model.adapter (2), 0x4 model.showState (58), 0x8 everything.
 */
public class TimeLineListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar and the refresh layout have no binding expressions and are found by id at
        // slots 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.swipe_container, 4);
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView2;
    public final BaseRecyclerView recyclerView;
    public final PullToRefreshLayout swipeContainer;
    public final Toolbar toolbar;
    // variables
    private FragmentTimeLineVM mModel;
    private long mDirtyFlags = -1L;

    public TimeLineListBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot: 0 model.
        super(bindingComponent, root, 1);
        // Five slots: 0 root, 1 recycler view, 2 empty text, then the two id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView = (BaseRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        // Id-mapped views, so their tags are left alone.
        this.swipeContainer = (PullToRefreshLayout) bindings[4];
        this.toolbar = (Toolbar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the everything bit, which both the 0xb and 0xd masks include.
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
        switch (variableId) {
            // model
            case 30 :
                setModel((FragmentTimeLineVM) variable);
                return true;
        }
        return false;
    }

    public void setModel(FragmentTimeLineVM Model) {
        // Moves observation in slot 0 to the new model before it is stored.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public FragmentTimeLineVM getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((FragmentTimeLineVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(FragmentTimeLineVM Model, int fieldId) {
        switch (fieldId) {
            // A change report for the whole model sets 0x1, which falls under both masks, so the
            // adapter and the visibility are both refreshed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // adapter
            case 2: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // showState
            case 58: {
                // Sets only 0x4, which falls in 0xd but not in 0xb, so the adapter is not reset.
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        // Other property ids return false and schedule nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TimeLineAdapter modelAdapter = null;
        // 0 when the model is null, which matches neither 1 nor 2, so both the empty text and the
        // list are hidden.
        int modelShowState = 0;
        int modelShowStateInt1ViewVISIBLEViewGONE = 0;
        int modelShowStateInt2ViewVISIBLEViewGONE = 0;
        FragmentTimeLineVM Model = mModel;

        // The outer check takes all four bits; the inner masks decide what is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x1 | 0x2 | 0x8: an adapter change, a model replacement or a full invalidate.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (Model != null) {
                        // read model.adapter
                        modelAdapter = Model.getAdapter();
                    }
            }
            // 0xd is 0x1 | 0x4 | 0x8, the same set with the show-state bit in place of the adapter
            // bit.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (Model != null) {
                        // read model.showState
                        modelShowState = Model.getShowState();
                    }


                    // read model.showState == 1 ? View.VISIBLE : View.GONE
                    modelShowStateInt1ViewVISIBLEViewGONE = ((modelShowState) == (1)) ? (View.VISIBLE) : (View.GONE);
                    // read model.showState == 2 ? View.VISIBLE : View.GONE
                    modelShowStateInt2ViewVISIBLEViewGONE = ((modelShowState) == (2)) ? (View.VISIBLE) : (View.GONE);
            }
        }
        // Example: showState 2 gives the recycler View.VISIBLE and the text View.GONE, 1 gives the
        // reverse, and any other value hides both.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView2.setVisibility(modelShowStateInt1ViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(modelShowStateInt2ViewVISIBLEViewGONE);
        }
        // Reset only under the adapter mask, so a show-state change leaves the current adapter in
        // place; a null adapter from a null model is passed on as is.
        if ((dirtyFlags & 0xbL) != 0) {

            this.recyclerView.setAdapter(modelAdapter);
        }
    }

    public static TimeLineListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TimeLineListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TimeLineListBinding)DataBindingUtil.<TimeLineListBinding>inflate(inflater, R.layout.fragment_time_line, root, attachToRoot, bindingComponent);
    }
    public static TimeLineListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TimeLineListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_time_line, null, false), bindingComponent);
    }
    public static TimeLineListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TimeLineListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a fragment_time_line root passes; any other tag throws before the constructor casts
        // its slots.
        if (!"layout/fragment_time_line_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TimeLineListBinding(bindingComponent, view);
    }
}

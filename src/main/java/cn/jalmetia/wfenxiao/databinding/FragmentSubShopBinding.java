/*
 * Connects the fragment_sub_shop layout to a FragmentSubShopVM. The constructor finds the root
 * RelativeLayout, the PullToRefreshLayout, a FrameLayout holding the loading, empty-data and
 * no-network includes, and the LoadMoreListView, then marks everything dirty. Changes arrive
 * through setModel or through onFieldChange callbacks from observables registered in five listener
 * slots, and each one sets a bit in mDirtyFlags. executeBindings later takes and clears those bits
 * under the object lock. It reads only the model fields tied to the set bits and pushes them into
 * the views through Converters and into the included bindings.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.utils.databinding.Converters;
import cn.jalmetia.wfenxiao.views.LoadMoreListView;
import cn.jalmetia.wfenxiao.views.PullToRefreshLayout;

public class FragmentSubShopBinding extends ViewDataBinding {

    /**
     * Seven bound slots in all. The three included layouts sit inside slot 2, the FrameLayout, and
     * take binding slots 4, 5 and 6 in the order their names are listed.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2,
            new String[] {"layout_loading", "layout_empty_data_page", "layout_no_network"},
            new int[] {4, 5, 6},
            new int[] {R.layout.layout_loading, R.layout.layout_empty_data_page, R.layout.layout_no_network});
        // Null because no view here is located by id alone.
        sViewsWithIds = null;
    }
    public final LoadMoreListView listView;
    private final RelativeLayout mboundView0;
    private final FrameLayout mboundView2;
    private final LayoutLoadingBinding mboundView21;
    private final LayoutEmptyDataPageBinding mboundView22;
    private final LayoutNoNetworkBinding mboundView23;
    public final PullToRefreshLayout ptrLayout;
    // model
    private cn.jalmetia.wfenxiao.viewmodels.FragmentSubShopVM mModel;
    /**
     * Bit set of pending work: 0x1 listViewCanLoadMore, 0x2 model, 0x4 listViewComplate, 0x8
     * swipeRefreshComplate, 0x10 ptrAutoRefresh, 0x20 rebind everything. The constructor's call to
     * invalidateAll replaces the -1 start value with 0x20. Every read or write of this field
     * happens under the lock on this.
     */
    private long mDirtyFlags = -1;

    public FragmentSubShopBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable listener slots; updateRegistration and onFieldChange
        // use slots 0 to 4.
        super(bindingComponent, root, 5);
        // Resulting indices: [0] root, [1] pull-to-refresh layout, [2] frame holding the includes,
        // [3] list view, [4] to [6] the included bindings.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.listView = (LoadMoreListView) bindings[3];
        // Clears the marker tag that mapBindings used to find this view, leaving the view's tag
        // free.
        this.listView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (LayoutLoadingBinding) bindings[4];
        this.mboundView22 = (LayoutEmptyDataPageBinding) bindings[5];
        this.mboundView23 = (LayoutNoNetworkBinding) bindings[6];
        this.ptrLayout = (PullToRefreshLayout) bindings[1];
        this.ptrLayout.setTag(null);
        // Stores this binding on the root view, so a later lookup for that root returns this
        // instance.
        setRootTag(root);
        // Sets the 0x20 bit so that the first executeBindings reads every model field.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x20 instead of OR-ing into them. Every mask in executeBindings
     * contains 0x20, so the next pass refreshes all views. The included bindings are invalidated
     * as well, and requestRebind schedules the pass.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20;
        }
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or any of the three included bindings still has work. The own flags
     * are read under the lock; the included ones are asked through their own methods.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 30, the same id that setModel announces through notifyPropertyChanged, is
     * accepted. Any other id returns false and changes nothing, and a value of the wrong type
     * makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
            case 30 :
                setModel((cn.jalmetia.wfenxiao.viewmodels.FragmentSubShopVM) variable);
                break;
            default:
                variableSet = false;
            break;
            }
        return variableSet;
    }

    public void setModel(cn.jalmetia.wfenxiao.viewmodels.FragmentSubShopVM Model) {
        // Slot 1 listens to the model itself. Passing a different model or null moves or drops
        // that listener before the field is replaced.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 is in every mask of executeBindings, so a new model rereads the adapter,
            // both callbacks and all four observables.
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public cn.jalmetia.wfenxiao.viewmodels.FragmentSubShopVM getModel() {
        return mModel;
    }

    /**
     * Routes a change callback by listener slot: 0 listViewCanLoadMore, 1 the model, 2
     * listViewComplate, 3 swipeRefreshComplate, 4 ptrAutoRefresh. A true return tells the base
     * class to schedule a rebind; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListViewCanL((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModel((cn.jalmetia.wfenxiao.viewmodels.FragmentSubShopVM) object, fieldId);
            case 2 :
                return onChangeListViewComp((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSwipeRefresh((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePtrAutoRefre((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets its own bit only when fieldId is BR._all, the id sent when the whole
     * observable changes. Any other property id returns false and triggers no rebind.
     */
    private boolean onChangeListViewCanL(ObservableBoolean ListViewCanL, int fieldId) {
        switch (fieldId) {
            case cn.jalmetia.wfenxiao.BR._all :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * A whole-model change sets 0x2, so the next pass rereads every model field, not only the one
     * that fired.
     */
    private boolean onChangeModel(cn.jalmetia.wfenxiao.viewmodels.FragmentSubShopVM Model, int fieldId) {
        switch (fieldId) {
            case cn.jalmetia.wfenxiao.BR._all :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x2;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeListViewComp(ObservableBoolean ListViewComp, int fieldId) {
        switch (fieldId) {
            case cn.jalmetia.wfenxiao.BR._all :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x4;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeSwipeRefresh(ObservableBoolean SwipeRefresh, int fieldId) {
        switch (fieldId) {
            case cn.jalmetia.wfenxiao.BR._all :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x8;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangePtrAutoRefre(ObservableInt PtrAutoRefre, int fieldId) {
        switch (fieldId) {
            case cn.jalmetia.wfenxiao.BR._all :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x10;
                    }
                    return true;
                }
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits in one locked step, so a change arriving mid-pass sets
     * fresh bits and gets its own later pass instead of being lost. Each value group is read only
     * when its mask matches.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.jalmetia.wfenxiao.fragment.SubShopFragment.SubShopAdapter modelAdapter = null;
        boolean modelListViewCanLoadmore = false;
        java.lang.Runnable modelRefresh = null;
        java.lang.Runnable modelLoadmore = null;
        cn.jalmetia.wfenxiao.viewmodels.FragmentSubShopVM model = mModel;
        boolean modelListViewComplateGet = false;
        boolean modelSwipeRefreshGet = false;
        int modelPtrAutoRefre = 0;
        android.databinding.ObservableBoolean ModelListViewCanL = null;
        android.databinding.ObservableBoolean ModelListViewComp = null;
        android.databinding.ObservableBoolean ModelSwipeRefresh = null;
        android.databinding.ObservableInt ModelPtrAutoRefre = null;

        // 0x3f covers all six bits. With none set, nothing is read or pushed and only the included
        // bindings are flushed at the end.
        if ((dirtyFlags & 0x3fL) != 0) {


                // Mask 0x22: the adapter and both callbacks are plain model members, so they are
                // reread only when the model changes or everything is invalidated.
                if ((dirtyFlags & 0x22L) != 0) {

                        if (model != null) {
                            // read model.adapter
                            modelAdapter = model.getAdapter();
                            // read model.refresh
                            modelRefresh = model.refresh;
                            // read model.loadmore
                            modelLoadmore = model.loadmore;
                    }
                }
                // Mask 0x23 adds bit 0x1, so flipping listViewCanLoadMore rereads just this value.
                // Example: flags 0x1 pass 0x23 but fail 0x22, 0x26, 0x2a and 0x32, so only
                // setListViewCanLoadmore runs.
                if ((dirtyFlags & 0x23L) != 0) {

                        if (model != null) {
                            // read model.listViewCanLoadMore
                            ModelListViewCanL = model.listViewCanLoadMore;
                        }
                        // Re-registers slot 0 on the current observable. With a null model the
                        // null argument drops the old listener, and the value stays false.
                        updateRegistration(0, ModelListViewCanL);


                        if (ModelListViewCanL != null) {
                            // read model.listViewCanLoadMore.get()
                            modelListViewCanLoadmore = ModelListViewCanL.get();
                        }
                }
                if ((dirtyFlags & 0x26L) != 0) {

                        if (model != null) {
                            // read model.listViewComplate
                            ModelListViewComp = model.listViewComplate;
                        }
                        // Same pattern for slot 2; a null model leaves the listViewComplate value
                        // false.
                        updateRegistration(2, ModelListViewComp);


                        if (ModelListViewComp != null) {
                            // read model.listViewComplate.get()
                            modelListViewComplateGet = ModelListViewComp.get();
                        }
                }
                if ((dirtyFlags & 0x2aL) != 0) {

                        if (model != null) {
                            // read model.swipeRefreshComplate
                            ModelSwipeRefresh = model.swipeRefreshComplate;
                        }
                        updateRegistration(3, ModelSwipeRefresh);


                        if (ModelSwipeRefresh != null) {
                            // read model.swipeRefreshComplate.get()
                            modelSwipeRefreshGet = ModelSwipeRefresh.get();
                        }
                }
                // Mask 0x32 ties ptrAutoRefresh to bit 0x10. With no model or no observable, the
                // int stays 0.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (model != null) {
                            // read model.ptrAutoRefresh
                            ModelPtrAutoRefre = model.ptrAutoRefresh;
                        }
                        updateRegistration(4, ModelPtrAutoRefre);


                        if (ModelPtrAutoRefre != null) {
                            // read model.ptrAutoRefresh.get()
                            modelPtrAutoRefre = ModelPtrAutoRefre.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x22L) != 0) {

                // Runs when the model changed or everything was invalidated. With a null model,
                // the adapter and both callbacks are passed as null, and the included layouts get
                // a null model.
                Converters.bindAdapter(this.listView, modelAdapter);
                Converters.loadMore(this.listView, modelLoadmore);
                this.mboundView21.setModel(model);
                this.mboundView22.setModel(model);
                this.mboundView23.setModel(model);
                Converters.refresh(this.ptrLayout, modelRefresh);
        }
        if ((dirtyFlags & 0x23L) != 0) {

                Converters.setListViewCanLoadmore(this.listView, modelListViewCanLoadmore);
        }
        if ((dirtyFlags & 0x26L) != 0) {

                Converters.listViewComplate(this.listView, modelListViewComplateGet);
        }
        // The pushes run in a different order from the reads: when both are dirty, autoRefresh
        // reaches the pull-to-refresh layout before setSwipeRefreshComplate.
        if ((dirtyFlags & 0x32L) != 0) {

                Converters.autoRefresh(this.ptrLayout, modelPtrAutoRefre);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

                Converters.setSwipeRefreshComplate(this.ptrLayout, modelSwipeRefreshGet);
        }
        // The included bindings are flushed synchronously at the end, so their views reflect the
        // model set above within the same pass.
        mboundView21.executePendingBindings();
        mboundView22.executePendingBindings();
        mboundView23.executePendingBindings();
    }
    /**
     * Uses the default binding component.
     */
    public static FragmentSubShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and creates the binding; the cast relies on
     * fragment_sub_shop mapping to this class.
     */
    public static FragmentSubShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentSubShopBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_sub_shop, root, attachToRoot, bindingComponent);
    }
    public static FragmentSubShopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then lets bind check the root tag.
     */
    public static FragmentSubShopBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_sub_shop, null, false), bindingComponent);
    }
    public static FragmentSubShopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A root whose tag differs from the expected layout tag, or is missing, throws
     * RuntimeException naming the tag that was found, so a view from another layout is never
     * wrapped.
     */
    public static FragmentSubShopBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_sub_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSubShopBinding(bindingComponent, view);
    }
}

/*
 * Binds the gift-list screen layout to an ActivityMyGiftListVM view model, keeping the list, the
 * pull-to-refresh container and three included status layouts in step with its observable fields.
 * setModel and the per-field change callbacks only raise bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits and pushes just the affected values through
 * the Converters helpers. Each observable the model exposes is re-registered on each pass, so
 * replacing a field object moves the listener to the new one. The included title bar and status
 * bindings are invalidated, checked and executed together with this one.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityMyGiftListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table covers 8 views; binding slot 0 (the root) includes the title bar at slot 4,
        // and slot 2 (the FrameLayout) includes the loading, empty and no-network layouts at slots
        // 5, 6 and 7.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {4},
            new int[] {cn.jalmetia.wfenxiao.R.layout.title_bar});
        sIncludes.setIncludes(2, 
            new String[] {"layout_loading", "layout_empty_data_page", "layout_no_network"},
            new int[] {5, 6, 7},
            new int[] {cn.jalmetia.wfenxiao.R.layout.layout_loading,
                cn.jalmetia.wfenxiao.R.layout.layout_empty_data_page,
                cn.jalmetia.wfenxiao.R.layout.layout_no_network});
        // With no id-only views, mapBindings finds every view through layout tags alone.
        sViewsWithIds = null;
    }
    // views
    public final cn.jalmetia.wfenxiao.views.LoadMoreListView listView;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.FrameLayout mboundView2;
    private final cn.jalmetia.wfenxiao.databinding.LayoutLoadingBinding mboundView21;
    private final cn.jalmetia.wfenxiao.databinding.LayoutEmptyDataPageBinding mboundView22;
    private final cn.jalmetia.wfenxiao.databinding.LayoutNoNetworkBinding mboundView23;
    public final cn.jalmetia.wfenxiao.views.PullToRefreshLayout ptrLayout;
    public final cn.jalmetia.wfenxiao.databinding.TitleBarBinding titleBar;
    // variables
    private cn.jalmetia.wfenxiao.viewmodels.ActivityMyGiftListVM mModel;

    public ActivityMyGiftListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observable listener slots, matching localFieldId cases 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6);
        // mapBindings fills the array by slot index, so each cast below must match the slot
        // numbers set up in sIncludes.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.listView = (cn.jalmetia.wfenxiao.views.LoadMoreListView) bindings[3];
        // Tags that mapBindings used to find views are cleared once the view is stored; the
        // included bindings keep their own roots and are not cleared here.
        this.listView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (cn.jalmetia.wfenxiao.databinding.LayoutLoadingBinding) bindings[5];
        this.mboundView22 = (cn.jalmetia.wfenxiao.databinding.LayoutEmptyDataPageBinding) bindings[6];
        this.mboundView23 = (cn.jalmetia.wfenxiao.databinding.LayoutNoNetworkBinding) bindings[7];
        this.ptrLayout = (cn.jalmetia.wfenxiao.views.PullToRefreshLayout) bindings[1];
        this.ptrLayout.setTag(null);
        this.titleBar = (cn.jalmetia.wfenxiao.databinding.TitleBarBinding) bindings[4];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies every value, even before any
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the all-ones initial value; flag 6 is part of
                // every apply mask in executeBindings, so this forces a full pass.
                mDirtyFlags = 0x40l;
        }
        titleBar.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Variable id 30 is the only one accepted; any other id or type returns false so the
            // caller knows it was not consumed.
            case 30 :
                setModel((cn.jalmetia.wfenxiao.viewmodels.ActivityMyGiftListVM) variable);
                return true;
        }
        return false;
    }

    public void setModel(cn.jalmetia.wfenxiao.viewmodels.ActivityMyGiftListVM Model) {
        // Registers a listener on the model in slot 1 and drops the one on any previous model, so
        // onChangeModel fires for the current model only.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(30);
        // Only schedules a rebind; views change when executeBindings runs, not inside this call.
        super.requestRebind();
    }
    public cn.jalmetia.wfenxiao.viewmodels.ActivityMyGiftListVM getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListViewCanL((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModel((cn.jalmetia.wfenxiao.viewmodels.ActivityMyGiftListVM) object, fieldId);
            case 2 :
                return onChangeListViewComp((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSwipeRefresh((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePtrAutoRefre((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeTitleBar((cn.jalmetia.wfenxiao.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListViewCanL(android.databinding.ObservableBoolean ListViewCanLoadMoreModel, int fieldId) {
        // Only field id 0 marks the flag; any other id returns false and leaves mDirtyFlags
        // unchanged. The same holds for the handlers below.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1l;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeModel(cn.jalmetia.wfenxiao.viewmodels.ActivityMyGiftListVM Model, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2l;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeListViewComp(android.databinding.ObservableBoolean ListViewComplateModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x4l;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeSwipeRefresh(android.databinding.ObservableBoolean SwipeRefreshComplateModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x8l;
                }
                return true;
        }
        return false;
    }
    private boolean onChangePtrAutoRefre(android.databinding.ObservableInt PtrAutoRefreshModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x10l;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(cn.jalmetia.wfenxiao.databinding.TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        // Flag 0x20 appears in none of the masks tested in executeBindings, so
                        // this flag alone leads to no view update here.
                        mDirtyFlags |= 0x20l;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared in one locked step, so a change arriving mid-pass sets fresh
        // bits and leads to another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at null, false or 0, so with a null model the converters receive those
        // defaults instead of stale values.
        cn.jalmetia.wfenxiao.ui.MyGiftListActivity.BunddyGroupAdapter modelAdapter = null;
        java.lang.Runnable ModelRefresh = null;
        android.databinding.ObservableBoolean ListViewCanLoadMoreModel = null;
        java.lang.Runnable ModelLoadmore = null;
        android.databinding.ObservableBoolean ListViewComplateModel = null;
        boolean listViewCompleteBoolean = false;
        boolean swipeRefreshCompleteBoolean = false;
        android.databinding.ObservableBoolean SwipeRefreshComplateModel = null;
        android.databinding.ObservableInt PtrAutoRefreshModel = null;
        boolean listViewCanLoadMoreBoolean = false;
        int modelPtrAutoRefreshGet = 0;
        cn.jalmetia.wfenxiao.viewmodels.ActivityMyGiftListVM Model = mModel;

        // 0x5f covers flags 0 to 4 and 6; when only the title bar flag (0x20) is set, nothing is
        // read from the model.
        if ((dirtyFlags & 0x5fl) != 0) {


            // 0x43 is flags 0, 1 and 6: the field's own change, a new model, or a full
            // invalidation. For example a dirty value of 0x1 runs only this block and
            // setListViewCanLoadmore.
            if (((dirtyFlags & 0x43l) != 0)) {

                    if (Model != null) {
                        // read model.listViewCanLoadMore
                        ListViewCanLoadMoreModel = Model.listViewCanLoadMore;
                    }
                    // Re-registering in slot 0 each time moves the listener to the field object of
                    // the current model; a null here leaves no object watched in that slot.
                    updateRegistration(0, ListViewCanLoadMoreModel);


                    if (ListViewCanLoadMoreModel != null) {
                        // read model.listViewCanLoadMore.get()
                        listViewCanLoadMoreBoolean = ListViewCanLoadMoreModel.get();
                    }
            }
            if (((dirtyFlags & 0x46l) != 0)) {

                    if (Model != null) {
                        // read model.listViewComplate
                        ListViewComplateModel = Model.listViewComplate;
                    }
                    updateRegistration(2, ListViewComplateModel);


                    if (ListViewComplateModel != null) {
                        // read model.listViewComplate.get()
                        listViewCompleteBoolean = ListViewComplateModel.get();
                    }
            }
            // 0x4a is flags 1, 3 and 6, the swipe-refresh field, a new model or full invalidation.
            if (((dirtyFlags & 0x4al) != 0)) {

                    if (Model != null) {
                        // read model.swipeRefreshComplate
                        SwipeRefreshComplateModel = Model.swipeRefreshComplate;
                    }
                    updateRegistration(3, SwipeRefreshComplateModel);


                    if (SwipeRefreshComplateModel != null) {
                        // read model.swipeRefreshComplate.get()
                        swipeRefreshCompleteBoolean = SwipeRefreshComplateModel.get();
                    }
            }
            // Adapter, refresh and loadmore are plain reads with no listener, so they refresh only
            // on a new model or full invalidation (mask 0x42).
            if (((dirtyFlags & 0x42l) != 0)) {

                    if (Model != null) {
                        // read model.adapter
                        modelAdapter = Model.getAdapter();
                        // read model.refresh
                        ModelRefresh = Model.refresh;
                        // read model.loadmore
                        ModelLoadmore = Model.loadmore;
                    }
            }
            // 0x52 is flags 1, 4 and 6; the int read here defaults to 0 when the model or field is
            // null.
            if (((dirtyFlags & 0x52l) != 0)) {

                    if (Model != null) {
                        // read model.ptrAutoRefresh
                        PtrAutoRefreshModel = Model.ptrAutoRefresh;
                    }
                    updateRegistration(4, PtrAutoRefreshModel);


                    if (PtrAutoRefreshModel != null) {
                        // read model.ptrAutoRefresh.get()
                        modelPtrAutoRefreshGet = PtrAutoRefreshModel.get();
                    }
            }
        }
        // Setting the model with setModel (dirty 0x2) passes every mask tested below, so one pass
        // rebinds adapter, callbacks, the three status layouts and all four state values.
        if ((dirtyFlags & 0x42l) != 0) {

            // The adapter is bound before the load-more callback is attached to the same list
            // view.
            cn.jalmetia.wfenxiao.utils.databinding.Converters.bindAdapter(this.listView, modelAdapter);
            cn.jalmetia.wfenxiao.utils.databinding.Converters.loadMore(this.listView, ModelLoadmore);
            // The three status layouts get the same model, so they can watch its fields
            // themselves.
            this.mboundView21.setModel(Model);
            this.mboundView22.setModel(Model);
            this.mboundView23.setModel(Model);
            cn.jalmetia.wfenxiao.utils.databinding.Converters.refresh(this.ptrLayout, ModelRefresh);
        }
        if ((dirtyFlags & 0x43l) != 0) {

            cn.jalmetia.wfenxiao.utils.databinding.Converters.setListViewCanLoadmore(this.listView, listViewCanLoadMoreBoolean);
        }
        if ((dirtyFlags & 0x46l) != 0) {

            cn.jalmetia.wfenxiao.utils.databinding.Converters.listViewComplate(this.listView, listViewCompleteBoolean);
        }
        if ((dirtyFlags & 0x52l) != 0) {

            cn.jalmetia.wfenxiao.utils.databinding.Converters.autoRefresh(this.ptrLayout, modelPtrAutoRefreshGet);
        }
        if ((dirtyFlags & 0x4al) != 0) {

            cn.jalmetia.wfenxiao.utils.databinding.Converters.setSwipeRefreshComplate(this.ptrLayout, swipeRefreshCompleteBoolean);
        }
        // Only a full invalidation (flag 6) sets the title bar object; a new model alone does not
        // touch it.
        if ((dirtyFlags & 0x40l) != 0) {

            this.titleBar.setObj(1);
        }
        // Included bindings are flushed at the end of this pass, so their views update in the same
        // frame as this one's.
        titleBar.executePendingBindings();
        mboundView21.executePendingBindings();
        mboundView22.executePendingBindings();
        mboundView23.executePendingBindings();
    }

    /**
     * Overloads without a component use the default DataBindingComponent.
     */
    public static ActivityMyGiftListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyGiftListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMyGiftListBinding>inflate(inflater, cn.jalmetia.wfenxiao.R.layout.activity_my_gift_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityMyGiftListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyGiftListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(cn.jalmetia.wfenxiao.R.layout.activity_my_gift_list, null, false), bindingComponent);
    }
    public static ActivityMyGiftListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyGiftListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root view of activity_my_gift_list carries this tag; any other view, including
        // one with a null tag, throws.
        if (!"layout/activity_my_gift_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyGiftListBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): model.listViewCanLoadMore
        flag 1 (0x2l): model
        flag 2 (0x4l): model.listViewComplate
        flag 3 (0x8l): model.swipeRefreshComplate
        flag 4 (0x10l): model.ptrAutoRefresh
        flag 5 (0x20l): titleBar
        flag 6 (0x40l): null
    flag mapping end*/
}

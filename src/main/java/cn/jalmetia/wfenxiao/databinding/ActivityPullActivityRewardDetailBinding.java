/*
 * Binds the reward-detail list screen to an ActivityPullActivityRewardDetailVM and drives its list
 * view and pull-to-refresh layout through the Converters helpers. Six slots are watched: the model
 * in slot 1, its observable fields listViewCanLoadMore, listViewComplate, swipeRefreshComplate and
 * ptrAutoRefresh in slots 0, 2, 3 and 4, and the title bar in slot 5. Each change callback only
 * sets one dirty bit. executeBindings reads and clears the bits and runs each block when its own
 * bit, the model bit 0x2 or the full-refresh bit 0x40 is set. The model is also handed to three
 * included state layouts, whose pending bindings run at the end of each pass.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class ActivityPullActivityRewardDetailBinding extends android.databinding.ViewDataBinding  {

    /**
     * Slot 0, the root, hosts the title bar at binding index 4. Slot 2, the FrameLayout, hosts the
     * loading, empty-page and no-network includes at 5, 6 and 7. 8 is the size of the bindings
     * array.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {4},
            new int[] {cn.jalmetia.wfenxiao.R.layout.title_bar});
        sIncludes.setIncludes(2, 
            new String[] {"layout_loading","layout_empty_data_page","layout_no_network"},
            new int[] {5,6,7},
            new int[] {cn.jalmetia.wfenxiao.R.layout.layout_loading,cn.jalmetia.wfenxiao.R.layout.layout_empty_data_page,cn.jalmetia.wfenxiao.R.layout.layout_no_network});
        // No view is found by id alone. The list view and refresh layout are tagged bound views,
        // reached by index like the others.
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
    private cn.jalmetia.wfenxiao.viewmodels.ActivityPullActivityRewardDetailVM mModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPullActivityRewardDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 observable slots, numbered 0 to 5 as in onFieldChange.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // The list view sits at index 3 and the pull-to-refresh layout at index 1. Both are
        // cleared of their tags after mapping, like the other bound views.
        this.listView = (cn.jalmetia.wfenxiao.views.LoadMoreListView) bindings[3];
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
        // Starting fully dirty makes the first pass set every Converters value and the title bar
        // constant.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask in executeBindings, and it is the only bit that sets the
                // title bar's constant.
                mDirtyFlags = 0x40L;
        }
        titleBar.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or any of its four included bindings still has bits set,
     * checking them in order.
     */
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

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // 30 is the id this class uses for its model variable, also sent by setModel. Other
            // ids return false.
            case 30 :
                setModel((cn.jalmetia.wfenxiao.viewmodels.ActivityPullActivityRewardDetailVM) variable);
                return true;
        }
        return false;
    }

    public void setModel(cn.jalmetia.wfenxiao.viewmodels.ActivityPullActivityRewardDetailVM Model) {
        // Here the model sits in slot 1, while slot 0 belongs to listViewCanLoadMore. A null model
        // drops the listener.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x2 is in every mask except the bare 0x40 test, so a new model re-runs every
            // Converters call and reaches the included layouts, but does not set the title bar
            // constant.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public cn.jalmetia.wfenxiao.viewmodels.ActivityPullActivityRewardDetailVM getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot n marks bit 1 << n: slot 0 marks 0x1, slot 4 marks 0x10 and slot 5 marks 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeListViewCanL((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModel((cn.jalmetia.wfenxiao.viewmodels.ActivityPullActivityRewardDetailVM) object, fieldId);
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
    private boolean onChangeListViewCanL(android.databinding.ObservableBoolean ListViewCanL, int fieldId) {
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
    private boolean onChangeModel(cn.jalmetia.wfenxiao.viewmodels.ActivityPullActivityRewardDetailVM Model, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, standing for every property, is handled. The adapter, loadmore and
            // refresh values are re-read only when the model is replaced, notifies all properties,
            // or everything is invalidated.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeListViewComp(android.databinding.ObservableBoolean ListViewComp, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSwipeRefresh(android.databinding.ObservableBoolean SwipeRefresh, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePtrAutoRefre(android.databinding.ObservableInt PtrAutoRefre, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Example: ptrAutoRefresh.set(n) marks 0x10. That matches only the 0x52 mask, so
                // the single call that runs is autoRefresh on the refresh layout.
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleBar(cn.jalmetia.wfenxiao.databinding.TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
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
            // The flags are snapshotted and cleared under the lock, so changes arriving mid-pass
            // set new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean listViewCanLoadMore = null;
        cn.jalmetia.wfenxiao.ui.PullActivityRewardDetailActivity.Adapter viewModelAdapter = null;
        java.lang.Runnable viewModelLoadmore = null;
        java.lang.Runnable viewModelRefresh = null;
        cn.jalmetia.wfenxiao.viewmodels.ActivityPullActivityRewardDetailVM viewModel = mModel;
        boolean viewModelListViewCanLoad = false;
        android.databinding.ObservableBoolean listViewComplate = null;
        boolean viewModelSwipeRefresh = false;
        android.databinding.ObservableInt ptrAutoRefresh = null;
        int viewModelPtrAutoRefreshValue = 0;
        boolean viewModelListViewComplate = false;
        android.databinding.ObservableBoolean swipeRefresh = null;

        // 0x43 is the canLoadMore bit 0x1, plus the model bit 0x2, plus the full-refresh bit 0x40.
        if ((dirtyFlags & 0x43L) != 0) {

                if (viewModel != null) {
                    // read viewModel.listViewCanLoadMore
                    listViewCanLoadMore = viewModel.listViewCanLoadMore;
                }
                // Re-registers slot 0 on the field the model holds now. If there is no model, the
                // listener is dropped.
                updateRegistration(0, listViewCanLoadMore);


                // If the model or its field is null, the value passed on stays false.
                if (listViewCanLoadMore != null) {
                    // read viewModel.listViewCanLoadMore.get()
                    viewModelListViewCanLoad = listViewCanLoadMore.get();
                }
        }
        // 0x46 is the listViewComplate bit 0x4, plus the model and full-refresh bits.
        if ((dirtyFlags & 0x46L) != 0) {

                if (viewModel != null) {
                    // read viewModel.listViewComplate
                    listViewComplate = viewModel.listViewComplate;
                }
                // Re-registers slot 2 on the current listViewComplate so that its later changes
                // mark 0x4.
                updateRegistration(2, listViewComplate);


                if (listViewComplate != null) {
                    // read viewModel.listViewComplate.get()
                    viewModelListViewComplate = listViewComplate.get();
                }
        }
        // 0x4a is the swipeRefreshComplate bit 0x8, plus the model and full-refresh bits. The
        // local named swipeRefresh holds that field.
        if ((dirtyFlags & 0x4aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.swipeRefreshComplate
                    swipeRefresh = viewModel.swipeRefreshComplate;
                }
                updateRegistration(3, swipeRefresh);


                if (swipeRefresh != null) {
                    // read viewModel.swipeRefreshComplate.get()
                    viewModelSwipeRefresh = swipeRefresh.get();
                }
        }
        // 0x52 is the ptrAutoRefresh bit 0x10, plus the model and full-refresh bits. The int value
        // defaults to 0 when the model or field is null.
        if ((dirtyFlags & 0x52L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ptrAutoRefresh
                    ptrAutoRefresh = viewModel.ptrAutoRefresh;
                }
                updateRegistration(4, ptrAutoRefresh);


                if (ptrAutoRefresh != null) {
                    // read viewModel.ptrAutoRefresh.get()
                    viewModelPtrAutoRefreshValue = ptrAutoRefresh.get();
                }
        }
        // Adapter, loadmore and refresh are plain reads, not observables, so no listener is
        // registered for them.
        if ((dirtyFlags & 0x42L) != 0) {

                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.loadmore
                    viewModelLoadmore = viewModel.loadmore;
                    // read viewModel.refresh
                    viewModelRefresh = viewModel.refresh;
                }
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // With no model, null adapter and Runnable values are passed on to the Converters
            // calls.
            cn.jalmetia.wfenxiao.utils.databinding.Converters.bindAdapter(this.listView, viewModelAdapter);
            cn.jalmetia.wfenxiao.utils.databinding.Converters.loadMore(this.listView, viewModelLoadmore);
                this.mboundView21.setModel(viewModel);
                this.mboundView22.setModel(viewModel);
                this.mboundView23.setModel(viewModel);
            cn.jalmetia.wfenxiao.utils.databinding.Converters.refresh(this.ptrLayout, viewModelRefresh);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // Runs for 0x1, 0x2 or 0x40, passing the boolean read above, or false.
            cn.jalmetia.wfenxiao.utils.databinding.Converters.setListViewCanLoadmore(this.listView, viewModelListViewCanLoad);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            // Runs for 0x4, 0x2 or 0x40, with the completion flag read from listViewComplate.
            cn.jalmetia.wfenxiao.utils.databinding.Converters.listViewComplate(this.listView, viewModelListViewComplate);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // Passes ptrAutoRefresh's current int, or 0 without a model.
            cn.jalmetia.wfenxiao.utils.databinding.Converters.autoRefresh(this.ptrLayout, viewModelPtrAutoRefreshValue);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            // Passes swipeRefreshComplate's value to the refresh layout whenever 0x8, 0x2 or 0x40
            // is set.
            cn.jalmetia.wfenxiao.utils.databinding.Converters.setSwipeRefreshComplate(this.ptrLayout, viewModelSwipeRefresh);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The title bar gets the constant 1, and only on a full refresh, because no observable
            // value feeds it.
            this.titleBar.setObj(1);
        }
        // Included bindings run their pending work here, after receiving the model in this same
        // pass.
        titleBar.executePendingBindings();
        mboundView21.executePendingBindings();
        mboundView22.executePendingBindings();
        mboundView23.executePendingBindings();
    }

    public static ActivityPullActivityRewardDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPullActivityRewardDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityPullActivityRewardDetailBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.jalmetia.wfenxiao.R.layout.activity_pull_activity_reward_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityPullActivityRewardDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPullActivityRewardDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the layout is inflated unattached and then checked by bind.
        return bind(inflater.inflate(cn.jalmetia.wfenxiao.R.layout.activity_pull_activity_reward_detail, null, false), bindingComponent);
    }
    public static ActivityPullActivityRewardDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPullActivityRewardDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must match this layout's tag. Any other view throws a RuntimeException
        // before a binding is built.
        if (!"layout/activity_pull_activity_reward_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPullActivityRewardDetailBinding(bindingComponent, view);
    }
}

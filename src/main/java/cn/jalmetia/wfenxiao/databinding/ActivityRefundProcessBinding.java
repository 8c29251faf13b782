/*
 * Binds a refund-process screen: a pull-to-refresh layout around a load-more list, a title bar
 * include, and loading, empty-data and no-network includes that all receive the same view model.
 * Changes arrive through setModel or through observable callbacks routed by onFieldChange, and
 * each of these ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits and pushes only the affected values to the views through Converters. The bits
 * are 0x1 for the load-more flag, 0x2 for the model, 0x4 for the swipe-refresh flag, 0x8 for the
 * title bar and 0x10 for full invalidation.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.views.LoadMoreListView;
import cn.jalmetia.wfenxiao.views.PullToRefreshLayout;

public class ActivityRefundProcessBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Eight slots in all: the view in slot 0 hosts title_bar, bound into slot 4. The view in
        // slot 2 hosts the loading, empty and no-network layouts, bound into slots 5 to 7.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] { "title_bar" }, new int[] { 4 }, new int[] { R.layout.title_bar });
        sIncludes.setIncludes(2, new String[] { "layout_loading", "layout_empty_data_page", "layout_no_network" },
                new int[] { 5, 6, 7 }, new int[] { R.layout.layout_loading, R.layout.layout_empty_data_page, R.layout.layout_no_network });
        // No views are looked up by id alone; every slot is filled from the layout's binding tags
        // or from includes.
        sViewsWithIds = null;
    }
    public final LoadMoreListView listView;
    private final LinearLayout rootLayout;
    private final FrameLayout frameLayout;
    private final LayoutLoadingBinding loadingLayout;
    private final LayoutEmptyDataPageBinding emptyLayout;
    private final LayoutNoNetworkBinding noNetworkLayout;
    public final PullToRefreshLayout ptrLayout;
    public final TitleBarBinding titleBar;
    // model
    private cn.jalmetia.wfenxiao.viewmodels.ActivityRefundProcessVM mModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityRefundProcessBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of local observable slots, matching cases 0 to 3 of onFieldChange.
        super(bindingComponent, root, 4);
        // Slots 0 to 3 hold the root LinearLayout, the pull-to-refresh layout, the frame and the
        // list. Slots 4 to 7 hold the include bindings, which get no tag reset.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.listView = (cn.jalmetia.wfenxiao.views.LoadMoreListView) bindings[3];
        this.listView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[2];
        this.frameLayout.setTag(null);
        this.loadingLayout = (cn.jalmetia.wfenxiao.databinding.LayoutLoadingBinding) bindings[5];
        this.emptyLayout = (cn.jalmetia.wfenxiao.databinding.LayoutEmptyDataPageBinding) bindings[6];
        this.noNetworkLayout = (cn.jalmetia.wfenxiao.databinding.LayoutNoNetworkBinding) bindings[7];
        this.ptrLayout = (cn.jalmetia.wfenxiao.views.PullToRefreshLayout) bindings[1];
        this.ptrLayout.setTag(null);
        this.titleBar = (cn.jalmetia.wfenxiao.databinding.TitleBarBinding) bindings[4];
        setRootTag(root);
        // Queues the first full bind, so the views show default values even before setModel is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 rather than ORing it in. Every mask in executeBindings that reads
                // model values also contains 0x10, so this one bit rebinds everything, and it is
                // the only bit that triggers titleBar.setObj(1).
                mDirtyFlags = 0x10L;
        }
        // The includes keep their own dirty state, so they must be invalidated separately.
        titleBar.invalidateAll();
        loadingLayout.invalidateAll();
        emptyLayout.invalidateAll();
        noNetworkLayout.invalidateAll();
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
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        if (noNetworkLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 30 is accepted, and it goes to setModel; any other id returns false. A
     * value of the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // model
            case 30 :
                setModel((cn.jalmetia.wfenxiao.viewmodels.ActivityRefundProcessVM) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(cn.jalmetia.wfenxiao.viewmodels.ActivityRefundProcessVM Model) {
        // Watches the new model in local slot 1, so its later notifications reach onChangeModel.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 matches the 0x12, 0x13 and 0x16 masks. A new model therefore rebinds the
            // adapter, the refresh action, both flags and the includes' model, but not the title
            // bar. A null model is accepted and binds defaults.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public cn.jalmetia.wfenxiao.viewmodels.ActivityRefundProcessVM getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot the source was registered in: 0 is the load-more flag, 1 the
        // model, 2 the swipe-refresh flag and 3 the title bar. A true result requests a rebind;
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeListViewCanL((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModel((cn.jalmetia.wfenxiao.viewmodels.ActivityRefundProcessVM) object, fieldId);
            case 2 :
                return onChangeSwipeRefresh((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTitleBar((cn.jalmetia.wfenxiao.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListViewCanL(android.databinding.ObservableBoolean ListViewCanLoadMoreModel, int fieldId) {
        // Only field id 0, the whole-object change an ObservableBoolean reports on set, counts. It
        // marks 0x1, which only the 0x13 mask reads, so only the list's load-more state is
        // rebound.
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
    private boolean onChangeModel(cn.jalmetia.wfenxiao.viewmodels.ActivityRefundProcessVM Model, int fieldId) {
        // Only a whole-object change (field id 0) marks 0x2; notifications for individual
        // properties return false and cause no rebind.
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
    private boolean onChangeSwipeRefresh(android.databinding.ObservableBoolean SwipeRefreshComplateModel, int fieldId) {
        // Sets 0x4, which only the 0x16 mask reads, so just the swipe-refresh completion state is
        // pushed to ptrLayout.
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
    private boolean onChangeTitleBar(cn.jalmetia.wfenxiao.databinding.TitleBarBinding TitleBar, int fieldId) {
        // Sets 0x8. No mask in executeBindings includes it, so the bit is cleared there without
        // updating a view; until then hasPendingBindings reports it.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during binding sets
        // fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.jalmetia.wfenxiao.adapters.RefundProcessAdapter modelAdapter = null;
        android.databinding.ObservableBoolean ListViewCanLoadMoreModel = null;
        boolean ListViewCanLoadMoreModelValue = false;
        java.lang.Runnable modelRefresh = null;
        // The model is read once. The locals keep their null and false defaults when the model or
        // its fields are null, so a missing model clears the adapter and sets both flags false.
        cn.jalmetia.wfenxiao.viewmodels.ActivityRefundProcessVM Model = mModel;
        android.databinding.ObservableBoolean SwipeRefreshComplateModel = null;
        boolean SwipeRefreshComplateModelValue = false;

        // 0x17 covers every bit that needs model values, so a change with only 0x8 set skips all
        // reads.
        if ((dirtyFlags & 0x17L) != 0) {



            if ((dirtyFlags & 0x12L) != 0) {

                    if (Model != null) {
                        // read model.adapter
                        modelAdapter = Model.getAdapter();
                        // read model.refresh
                        modelRefresh = Model.refresh;
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                    if (Model != null) {
                        // read model.listViewCanLoadMore
                        ListViewCanLoadMoreModel = Model.listViewCanLoadMore;
                    }
                    // Re-registers slot 0 with the observable the model holds now, so after a
                    // model swap the new object's changes are watched instead of the old one's.
                    updateRegistration(0, ListViewCanLoadMoreModel);


                    if (ListViewCanLoadMoreModel != null) {
                        // read model.listViewCanLoadMore.value
                        ListViewCanLoadMoreModelValue = ListViewCanLoadMoreModel.get();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (Model != null) {
                        // read model.swipeRefreshComplate
                        SwipeRefreshComplateModel = Model.swipeRefreshComplate;
                    }
                    // Same re-registration for slot 2, which holds the swipe-refresh flag.
                    updateRegistration(2, SwipeRefreshComplateModel);


                    if (SwipeRefreshComplateModel != null) {
                        // read model.swipeRefreshComplate.value
                        SwipeRefreshComplateModelValue = SwipeRefreshComplateModel.get();
                    }
            }
        }
        // Example: a load-more flag change alone leaves dirtyFlags at 0x1. That fails this 0x12
        // test and the 0x16 test and passes only the 0x13 test.
        if ((dirtyFlags & 0x12L) != 0) {

            cn.jalmetia.wfenxiao.utils.databinding.Converters.bindAdapter(this.listView, modelAdapter);
            // The three state layouts get the same view model, so they are rebound whenever the
            // model is replaced or everything is invalidated.
            this.loadingLayout.setModel(Model);
            this.emptyLayout.setModel(Model);
            this.noNetworkLayout.setModel(Model);
            cn.jalmetia.wfenxiao.utils.databinding.Converters.refresh(this.ptrLayout, modelRefresh);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            cn.jalmetia.wfenxiao.utils.databinding.Converters.setListViewCanLoadmore(this.listView, ListViewCanLoadMoreModelValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            cn.jalmetia.wfenxiao.utils.databinding.Converters.setSwipeRefreshComplate(this.ptrLayout, SwipeRefreshComplateModelValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Reached only on full invalidation, because only invalidateAll sets 0x10.
            titleBar.setObj(1);
        }
        // The includes are flushed last, after this binding has handed them the model, so their
        // views update in the same pass.
        titleBar.executePendingBindings();
        loadingLayout.executePendingBindings();
        emptyLayout.executePendingBindings();
        noNetworkLayout.executePendingBindings();
    }
    public static ActivityRefundProcessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRefundProcessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding, attaching it to root only
        // when attachToRoot is true.
        return (ActivityRefundProcessBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_refund_process, root, attachToRoot, bindingComponent);
    }
    public static ActivityRefundProcessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRefundProcessBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root view is not attached anywhere.
        return bind(inflater.inflate(R.layout.activity_refund_process, null, false), bindingComponent);
    }
    public static ActivityRefundProcessBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRefundProcessBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The expected tag marks a root inflated from activity_refund_process; any other view is
        // refused with a RuntimeException that shows the tag found.
        if (!"layout/activity_refund_process_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRefundProcessBinding(bindingComponent, view);
    }
}

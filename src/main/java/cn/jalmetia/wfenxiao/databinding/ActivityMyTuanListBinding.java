/*
 * Binds the activity_my_tuan_list layout to an ActivityMyTuanListVM. inflate or bind creates the
 * object, and the constructor maps the root, the pull-to-refresh layout, the list view, the frame
 * and four included bindings. It then calls invalidateAll to schedule a first pass. The model's
 * observable fields report changes through onFieldChange, which sets one bit per source in
 * mDirtyFlags. executeBindings later copies and clears those bits under the object's lock and
 * passes only the affected values to the views through Converters. The included title bar and the
 * three included pages in the frame are flushed at the end of every pass.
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
import android.widget.LinearLayout;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.ui.MyOpenTuanListActivity;
import cn.jalmetia.wfenxiao.utils.databinding.Converters;
import cn.jalmetia.wfenxiao.viewmodels.ActivityMyTuanListVM;
import cn.jalmetia.wfenxiao.views.LoadMoreListView;
import cn.jalmetia.wfenxiao.views.PullToRefreshLayout;

public class ActivityMyTuanListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private final FrameLayout mboundView2;
    private final LayoutLoadingBinding mboundView21;
    private final LayoutEmptyDataPageBinding mboundView22;
    private final LayoutNoNetworkBinding mboundView23;
    public final LoadMoreListView listView;
    public final PullToRefreshLayout ptrLayout;
    public final TitleBarBinding titleBar;
    private ActivityMyTuanListVM mModel;
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x40. Bits are
     * 0x1 listViewCanLoadMore, 0x2 model, 0x4 listViewComplate, 0x8 swipeRefreshComplate, 0x10
     * ptrAutoRefresh, 0x20 title bar and 0x40 full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        // Eight binding slots. For slot 0 (the root), title_bar fills slot 4. For slot 2 (the
        // frame), the loading, empty-data and no-network layouts fill slots 5, 6 and 7.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{4}, new int[]{R.layout.title_bar});
        sIncludes.setIncludes(2, new String[]{"layout_loading", "layout_empty_data_page", "layout_no_network"}, new int[]{5, 6, 7}, new int[]{R.layout.layout_loading, R.layout.layout_empty_data_page, R.layout.layout_no_network});
        sViewsWithIds = null;
    }

    public ActivityMyTuanListBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observable slots, ids 0 to 5, used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 6);
        // The array is indexed as in sIncludes. Index 1 is the pull-to-refresh layout and index 3
        // the list view; both come from the layout itself, not from an include.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.listView = (LoadMoreListView) bindings[3];
        // The mapping tag is cleared once the view has been found, and only on views that carry
        // binding expressions.
        this.listView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (LayoutLoadingBinding) bindings[5];
        this.mboundView22 = (LayoutEmptyDataPageBinding) bindings[6];
        this.mboundView23 = (LayoutNoNetworkBinding) bindings[7];
        this.ptrLayout = (PullToRefreshLayout) bindings[1];
        this.ptrLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[4];
        // Tags the root with this binding so the binding can be looked up from the view
        // afterwards.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so earlier pending bits are dropped. 0x40 alone is enough
            // because every mask in executeBindings includes it.
            mDirtyFlags = 0x40L;
        }
        // Each include keeps its own dirty state, which is only flushed by the
        // executePendingBindings calls at the end of a pass.
        titleBar.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own bits under the lock, then each include in turn; the first
            // one with pending work returns true.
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
        boolean variableSet = true;
        switch (variableId) {
            // 30 is the only variable id this layout accepts. Any other id returns false and
            // leaves the binding unchanged.
            case 30:
                setModel((ActivityMyTuanListVM) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(ActivityMyTuanListVM Model) {
        // Registers the new model in slot 1 before storing it, so its property changes reach
        // onChangeModel. Setting a different model replaces the earlier registration in that slot.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding that variable 30 changed, then schedules a pass that
        // runs with bit 0x2 set.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public ActivityMyTuanListVM getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: slots 0, 2, 3 and 4 are registered in
        // executeBindings and slot 1 in setModel. Unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeListViewCanL((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeModel((ActivityMyTuanListVM) object, fieldId);
            case 2:
                return onChangeListViewComp((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeSwipeRefresh((ObservableBoolean) object, fieldId);
            case 4:
                return onChangePtrAutoRefre((ObservableInt) object, fieldId);
            case 5:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeListViewCanL(ObservableBoolean ListViewCanLoadMoreModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 is handled, which is the id an ObservableBoolean reports when it is
            // set. Other ids return false, so no rebind is requested.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModel(ActivityMyTuanListVM Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeListViewComp(ObservableBoolean ListViewComplateModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSwipeRefresh(ObservableBoolean SwipeRefreshComplateModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePtrAutoRefre(ObservableInt PtrAutoRefreshModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding titleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        int PtrAutoRefreshModelPtrAutoRefresh = 0;
        Runnable ModelRefresh = null;
        MyOpenTuanListActivity.BunddyGroupAdapter ModelAdapter = null;
        boolean ListViewCanLoadMoreModelGet = false;
        boolean SwipeRefreshComplateModelGet = false;
        Runnable ModelLoadmore = null;
        ObservableInt PtrAutoRefreshModel = null;
        boolean ListViewComplateModelGet = false;
        ObservableBoolean SwipeRefreshComplateModel = null;
        ObservableBoolean ListViewComplateModel = null;
        ObservableBoolean ListViewCanLoadMoreModel = null;

        // Bits are copied and cleared under the lock. A change that arrives during the pass
        // therefore sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityMyTuanListVM Model = mModel;

        // 0x5f covers every bit except the title bar bit, so a title bar change on its own skips
        // all model reads.
        if ((dirtyFlags & 0x5fL) != 0) {


            // Example: setModel sets 0x2, which matches 0x42, 0x43, 0x46, 0x4a and 0x52, so a new
            // model rereads everything. A change to swipeRefreshComplate alone sets 0x8, which
            // only 0x4a matches.
            if ((dirtyFlags & 0x42L) != 0) {

                if (Model != null) {
                    // read model.refresh
                    ModelRefresh = Model.refresh;
                    // read model.Adapter
                    ModelAdapter = Model.getAdapter();
                    // read model.loadmore
                    ModelLoadmore = Model.loadmore;
                }
            }
            if ((dirtyFlags & 0x43L) != 0) {


                if (Model != null) {
                    // read model.listViewCanLoadMore
                    ListViewCanLoadMoreModel = Model.listViewCanLoadMore;
                }
                // Called even when the model is null, so the previous observable is unregistered
                // and the value stays false.
                super.updateRegistration(0, ListViewCanLoadMoreModel);
                if (ListViewCanLoadMoreModel != null) {
                    // read model.listViewCanLoadMore.get()
                    ListViewCanLoadMoreModelGet = ListViewCanLoadMoreModel.get();
                }
            }
            if ((dirtyFlags & 0x46L) != 0) {


                if (Model != null) {
                    // read model.listViewComplate
                    ListViewComplateModel = Model.listViewComplate;
                }
                // Same pattern for slot 2: the observable is re-registered before it is read, so a
                // replaced field object is listened to from now on.
                super.updateRegistration(2, ListViewComplateModel);
                if (ListViewComplateModel != null) {
                    // read model.listViewComplate.get()
                    ListViewComplateModelGet = ListViewComplateModel.get();
                }
            }
            if ((dirtyFlags & 0x4aL) != 0) {


                if (Model != null) {
                    // read model.swipeRefreshComplate
                    SwipeRefreshComplateModel = Model.swipeRefreshComplate;
                }
                super.updateRegistration(3, SwipeRefreshComplateModel);
                if (SwipeRefreshComplateModel != null) {
                    // read model.swipeRefreshComplate.get()
                    SwipeRefreshComplateModelGet = SwipeRefreshComplateModel.get();
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {


                if (Model != null) {
                    // read model.ptrAutoRefresh
                    PtrAutoRefreshModel = Model.ptrAutoRefresh;
                }
                // With a null model or null field, the int stays 0, and that 0 is still passed to
                // autoRefresh below.
                super.updateRegistration(4, PtrAutoRefreshModel);
                if (PtrAutoRefreshModel != null) {
                    // read model.ptrAutoRefresh.get()
                    PtrAutoRefreshModelPtrAutoRefresh = PtrAutoRefreshModel.get();
                }
            }
        }
        // The adapter, load-more and refresh callbacks are reset only when the model changes or on
        // a full rebind. With a null model they receive null.
        if ((dirtyFlags & 0x42L) != 0) {

            Converters.bindAdapter(this.listView, ModelAdapter);
            Converters.loadMore(this.listView, ModelLoadmore);
            // The three included pages get the same model, and each rebinds on its own when
            // flushed.
            this.mboundView21.setModel(Model);
            this.mboundView22.setModel(Model);
            this.mboundView23.setModel(Model);
            Converters.refresh(this.ptrLayout, ModelRefresh);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            Converters.setListViewCanLoadmore(this.listView, ListViewCanLoadMoreModelGet);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            Converters.listViewComplate(this.listView, ListViewComplateModelGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            Converters.autoRefresh(this.ptrLayout, PtrAutoRefreshModelPtrAutoRefresh);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            Converters.setSwipeRefreshComplate(this.ptrLayout, SwipeRefreshComplateModelGet);
        }
        // The title bar's obj is set to 1 only on a full rebind, never on a model change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.titleBar.setObj(1);
        }
        // Runs on every pass, even with none of this binding's bits set, so pending work inside
        // the includes is executed along with the parent.
        this.titleBar.executePendingBindings();
        this.mboundView21.executePendingBindings();
        this.mboundView22.executePendingBindings();
        this.mboundView23.executePendingBindings();
    }

    public static ActivityMyTuanListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyTuanListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding class for it.
        return DataBindingUtil.<ActivityMyTuanListBinding>inflate(inflater, R.layout.activity_my_tuan_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityMyTuanListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyTuanListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds the resulting root view directly.
        return bind(inflater.inflate(R.layout.activity_my_tuan_list, null, false), bindingComponent);
    }

    public static ActivityMyTuanListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyTuanListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag written into the layout identifies it. A view from any other layout fails
        // here with a RuntimeException instead of a bad cast later.
        if (!"layout/activity_my_tuan_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyTuanListBinding(bindingComponent, view);
    }
}

/*
 * Wires the sale list screen's layout, a pull-to-refresh container around a load-more list, to an
 * ActivitySaleListVM. setModel stores and observes the model. executeBindings reads an adapter,
 * two Runnables and three ObservableBoolean fields from it, registering each boolean so its
 * changes return through onFieldChange as their own dirty bit. The bits are 0x1
 * ListViewCanLoadMore, 0x2 model replaced, 0x4 ListViewComplate, 0x8 SwipeRefreshComplate, 0x10
 * title bar and 0x20 full invalidation. Each view update is guarded by a mask of its own bit plus
 * 0x2 and 0x20. Values reach the views through static Converters methods, and the four included
 * child bindings are flushed at the end of every pass.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.jalmetia.wfenxiao.utils.databinding.Converters;
import cn.jalmetia.wfenxiao.viewmodels.ActivitySaleListVM;

public class ActivitySalelistBinding extends ViewDataBinding {

    /**
     * Include map: the root (slot 0) holds the title bar in slot 4, and the content frame (slot 2)
     * holds loading, empty-data and no-network in slots 5 to 7, out of 8 slots.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {4},
            new int[] {cn.jalmetia.wfenxiao.R.layout.title_bar});
        sIncludes.setIncludes(2, 
            new String[] {"layout_loading", "layout_empty_data_page", "layout_no_network"},
            new int[] {5, 6, 7},
            new int[] {cn.jalmetia.wfenxiao.R.layout.layout_loading, cn.jalmetia.wfenxiao.R.layout.layout_empty_data_page, cn.jalmetia.wfenxiao.R.layout.layout_no_network});
        sViewsWithIds = null;
    }
    // views
    public final cn.jalmetia.wfenxiao.views.LoadMoreListView listView;
    public final cn.jalmetia.wfenxiao.databinding.TitleBarBinding titleBar;
    public final cn.jalmetia.wfenxiao.views.PullToRefreshLayout ptrLayout;
    /**
     * Read by executeBindings and changed only through setModel.
     */
    private ActivitySaleListVM mModel;

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to the
     * full-invalidation bit 0x20.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final FrameLayout contentFrame;
    private final cn.jalmetia.wfenxiao.databinding.LayoutLoadingBinding loadingBinding;
    private final cn.jalmetia.wfenxiao.databinding.LayoutEmptyDataPageBinding emptyDataPageBinding;
    private final cn.jalmetia.wfenxiao.databinding.LayoutNoNetworkBinding noNetworkBinding;

    public ActivitySalelistBinding(DataBindingComponent bindingComponent, View root) {
        // Five observed slots, matching onFieldChange: 0 ListViewCanLoadMore, 1 model, 2
        // ListViewComplate, 3 SwipeRefreshComplate, 4 title bar.
        super(bindingComponent, root, 5);
        // Slot order is 0 root LinearLayout, 1 PullToRefreshLayout, 2 content FrameLayout, 3
        // LoadMoreListView and 4 to 7 the included bindings; the casts depend on it.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.listView = (cn.jalmetia.wfenxiao.views.LoadMoreListView) bindings[3];
        this.listView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[2];
        this.contentFrame.setTag(null);
        this.loadingBinding = (cn.jalmetia.wfenxiao.databinding.LayoutLoadingBinding) bindings[5];
        this.emptyDataPageBinding = (cn.jalmetia.wfenxiao.databinding.LayoutEmptyDataPageBinding) bindings[6];
        this.noNetworkBinding = (cn.jalmetia.wfenxiao.databinding.LayoutNoNetworkBinding) bindings[7];
        this.ptrLayout = (cn.jalmetia.wfenxiao.views.PullToRefreshLayout) bindings[1];
        this.ptrLayout.setTag(null);
        this.titleBar = (cn.jalmetia.wfenxiao.databinding.TitleBarBinding) bindings[4];
        setRootTag(root);
        // Runs a first full pass, so the title bar and the Converters calls run even before a
        // model is set.
        invalidateAll();
    }

    /**
     * Sets only 0x20, which every mask in executeBindings contains, then invalidates the four
     * children and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        titleBar.invalidateAll();
        loadingBinding.invalidateAll();
        emptyDataPageBinding.invalidateAll();
        noNetworkBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit or any child binding has pending work.
     */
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
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyDataPageBinding.hasPendingBindings()) {
            return true;
        }
        if (noNetworkBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the model id is handled; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // model
            case 30 :
                setModel((cn.jalmetia.wfenxiao.viewmodels.ActivitySaleListVM) variable);
                return true;
        }
        return false;
    }

    /**
     * Here the model sits in observed slot 1, because slot 0 belongs to ListViewCanLoadMore. Bit
     * 0x2 is in every view mask except the title bar's, so replacing the model rereads all three
     * booleans and registers them again.
     */
    public void setModel(cn.jalmetia.wfenxiao.viewmodels.ActivitySaleListVM Model) {
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public cn.jalmetia.wfenxiao.viewmodels.ActivitySaleListVM getModel() {
        return mModel;
    }

    /**
     * Maps the observed slot to its handler. Each handler reacts only to whole-object notices
     * (field id 0), so a value change in one ObservableBoolean reruns just the block that uses it.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListViewCanL((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModel((cn.jalmetia.wfenxiao.viewmodels.ActivitySaleListVM) object, fieldId);
            case 2 :
                return onChangeListViewComp((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSwipeRefresh((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeTitleBar((cn.jalmetia.wfenxiao.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListViewCanL(ObservableBoolean ListViewCanLoadMoreModel, int fieldId) {
        switch (fieldId) {
            // whole object
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only a whole-object notice sets 0x2; notices for single properties of the model return false
     * and cause no pass.
     */
    private boolean onChangeModel(cn.jalmetia.wfenxiao.viewmodels.ActivitySaleListVM Model, int fieldId) {
        switch (fieldId) {
            // whole object
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeListViewComp(ObservableBoolean ListViewComplateModel, int fieldId) {
        switch (fieldId) {
            // whole object
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSwipeRefresh(ObservableBoolean SwipeRefreshComplateModel, int fieldId) {
        switch (fieldId) {
            // whole object
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x10, which no view mask includes, so a title bar change only reaches the child flush
     * at the end of a pass.
     */
    private boolean onChangeTitleBar(cn.jalmetia.wfenxiao.databinding.TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // whole object
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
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
            // Snapshot and clear under the lock, so notices that arrive mid-pass set new bits and
            // schedule another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.jalmetia.wfenxiao.adapters.CommonAdapter adapterModel = null;
        android.databinding.ObservableBoolean listViewCanLoadMoreModel = null;
        java.lang.Runnable refreshModel = null;
        java.lang.Runnable loadmoreModel = null;
        cn.jalmetia.wfenxiao.viewmodels.ActivitySaleListVM model = mModel;
        boolean listViewComplate = false;
        android.databinding.ObservableBoolean listViewComplateModel = null;
        boolean swipeRefreshDone = false;
        boolean listViewCanLoadMoreCompatModelGet = false;
        android.databinding.ObservableBoolean swipeRefreshComplateModel = null;

        // 0x3f covers all six bits, so any dirty bit leads into the reads below.
        if ((dirtyFlags & 0x3fL) != 0) {


            // On a model change or full invalidation (0x22), reads the adapter and the two
            // callbacks; with a null model they stay null and are passed on as null.
            if ((dirtyFlags & 0x22L) != 0) {

                    if (model != null) {
                        // read adapter
                        adapterModel = model.getAdapter();
                        // read refresh
                        refreshModel = model.refresh;
                        // read loadmore
                        loadmoreModel = model.loadmore;
                    }
            }
            // 0x23 adds the can-load-more bit. Registration runs even when the field is null, so
            // slot 0 always follows the observable the current model holds, and a swapped model
            // drops the old boolean's listener.
            if ((dirtyFlags & 0x23L) != 0) {

                        if (model != null) {
                            // read ListViewCanLoadMore
                            listViewCanLoadMoreModel = model.listViewCanLoadMore;
                        }
                        updateRegistration(0, listViewCanLoadMoreModel);


                        if (listViewCanLoadMoreModel != null) {
                            // read ListViewCanLoadMore.get()
                            listViewCanLoadMoreCompatModelGet = listViewCanLoadMoreModel.get();
                        }
            }
            // Same pattern for ListViewComplate in slot 2 with bit 0x4; a lone 0x4 notice reruns
            // only this read and its Converters call.
            if ((dirtyFlags & 0x26L) != 0) {

                        if (model != null) {
                            // read ListViewComplate
                            listViewComplateModel = model.listViewComplate;
                        }
                        updateRegistration(2, listViewComplateModel);


                        if (listViewComplateModel != null) {
                            // read ListViewComplate.get()
                            listViewComplate = listViewComplateModel.get();
                        }
            }
            // Same pattern for SwipeRefreshComplate in slot 3 with bit 0x8; with a null model or
            // field the value passed on stays false.
            if ((dirtyFlags & 0x2aL) != 0) {

                        if (model != null) {
                            // read SwipeRefreshComplate
                            swipeRefreshComplateModel = model.swipeRefreshComplate;
                        }
                        updateRegistration(3, swipeRefreshComplateModel);


                        if (swipeRefreshComplateModel != null) {
                            // read SwipeRefreshComplate.get()
                            swipeRefreshDone = swipeRefreshComplateModel.get();
                        }
            }
        }
        // The adapter, callbacks and child models are rebound only when the model changes or
        // everything is invalidated, never on a boolean notice alone.
        if ((dirtyFlags & 0x22L) != 0) {

            Converters.bindAdapter(this.listView, adapterModel);
            Converters.loadMore(this.listView, loadmoreModel);
            this.loadingBinding.setModel(model);
            this.emptyDataPageBinding.setModel(model);
            this.noNetworkBinding.setModel(model);
            Converters.refresh(this.ptrLayout, refreshModel);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Example: ListViewCanLoadMore flips to true, onChangeListViewCanL sets 0x1, and the
            // pass reads true and runs only this guarded call. With a null model or field it
            // receives false.
            Converters.setListViewCanLoadmore(this.listView, listViewCanLoadMoreCompatModelGet);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // The value is boxed before the call, and false is passed when the model or the field
            // is null.
            Converters.listViewComplate(this.listView, Boolean.valueOf(listViewComplate));
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            Converters.setSwipeRefreshComplate(this.ptrLayout, swipeRefreshDone);
        }
        // Runs only on full invalidation and passes the constant 1 rather than the model, so
        // setModel alone does not change the title bar's object.
        if ((dirtyFlags & 0x20L) != 0) {

            this.titleBar.setObj(1);
        }
        // Children flush after their models are set above, so they bind with the current model in
        // the same pass.
        titleBar.executePendingBindings();
        loadingBinding.executePendingBindings();
        emptyDataPageBinding.executePendingBindings();
        noNetworkBinding.executePendingBindings();
    }
    public static ActivitySalelistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates into the given parent through DataBindingUtil for the activity_salelist layout.
     */
    public static ActivitySalelistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySalelistBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.jalmetia.wfenxiao.R.layout.activity_salelist, root, attachToRoot, bindingComponent);
    }
    public static ActivitySalelistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached, with no parent, then binds the root.
     */
    public static ActivitySalelistBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.jalmetia.wfenxiao.R.layout.activity_salelist, null, false), bindingComponent);
    }
    public static ActivitySalelistBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag matches this layout's root tag; null or any other tag throws a
     * RuntimeException naming the tag found.
     */
    public static ActivitySalelistBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_salelist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        ActivitySalelistBinding binding = new ActivitySalelistBinding(bindingComponent, view);
        return binding;
    }
}

/*
 * Binds the coupon-list screen's layout to an ActivityMyCouponListVM. The layout is a root
 * LinearLayout holding an included title bar and a pull-to-refresh layout. That layout wraps a
 * swipe-menu list and a frame with included loading, empty-data and no-network layouts. Setting
 * the model, or a change in one of its observable fields, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under a lock and pushes only the
 * affected values through Converters onto the list and refresh layout. The included bindings get
 * the same model and are invalidated, checked and executed along with this one.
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
import cn.jalmetia.wfenxiao.ui.MyCouponListActivity;
import cn.jalmetia.wfenxiao.utils.databinding.Converters;
import cn.jalmetia.wfenxiao.viewmodels.ActivityMyCouponListVM;
import cn.jalmetia.wfenxiao.views.PullToRefreshLayout;
import cn.jalmetia.wfenxiao.views.swipemenulistview.SwipeMenuListView;

public class ActivityMyCouponListBinding extends ViewDataBinding {
    /**
     * Maps the view slots that hold included layouts: slot 0 (root) holds the title bar in slot 4,
     * and slot 2 (the frame) holds the three state layouts in slots 5, 6 and 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final SwipeMenuListView listView;
    private final LinearLayout mboundView0;
    private final FrameLayout mboundView2;
    private final LayoutLoadingBinding mboundView21;
    private final LayoutEmptyDataPageBinding mboundView22;
    private final LayoutNoNetworkBinding mboundView23;
    private ActivityMyCouponListVM mModel;
    /**
     * Bit set of pending work. 1 = can-load-more flag, 2 = model replaced, 4 = list-complete flag,
     * 8 = swipe-refresh-complete flag, 16 = auto-refresh int, 32 = title bar, 64 = model field id
     * 2, 128 = full rebind. The -1 start is replaced by 128 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;
    public final PullToRefreshLayout ptrLayout;
    public final TitleBarBinding titleBar;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, new String[]{"layout_loading", "layout_empty_data_page", "layout_no_network"}, new int[]{5, 6, 7}, new int[]{R.layout.layout_loading, R.layout.layout_empty_data_page, R.layout.layout_no_network});
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{4}, new int[]{R.layout.title_bar});
        sViewsWithIds = null;
    }

    public ActivityMyCouponListBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of local observable slots, matching the cases 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6);
        // Walks the inflated tree once and returns the 8 views and included bindings by slot
        // index. The casts below depend on the slot layout set in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.listView = (SwipeMenuListView) bindings[3];
        // Clears the binding tag left on the view during inflation. The included bindings in slots
        // 4 to 7 are not views and need no clearing.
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
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies every value even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 128 rather than OR-ing is enough, because 128 is part of every mask tested
            // in executeBindings.
            this.mDirtyFlags = 128;
        }
        this.titleBar.invalidateAll();
        this.mboundView21.invalidateAll();
        this.mboundView22.invalidateAll();
        this.mboundView23.invalidateAll();
        // The included bindings are invalidated first, so the one rebind that follows also
        // refreshes them when executeBindings calls their executePendingBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in any included binding also counts, so callers that check before
        // executing do not skip the children.
        return this.titleBar.hasPendingBindings() || this.mboundView21.hasPendingBindings() || this.mboundView22.hasPendingBindings() || this.mboundView23.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 30 is the variable id this layout uses for its model. Any other id returns false, so
            // the caller knows the variable does not belong here.
            case 30:
                setModel((ActivityMyCouponListVM) variable);
                return true;
            default:
                return false;
        }
    }

    public void setModel(ActivityMyCouponListVM Model) {
        // Moves the slot-1 listener from the previous model to this one, or removes it when Model
        // is null. Field changes on the model then arrive in onChangeModel.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Tells observers of this binding that its model variable changed, then schedules
        // executeBindings with bit 2 set.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public ActivityMyCouponListVM getModel() {
        return this.mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot given to updateRegistration. Returning true means a bit was
        // set and a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeListViewCanL((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeModel((ActivityMyCouponListVM) object, fieldId);
            case 2:
                return onChangeListViewComp((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeSwipeRefresh((ObservableBoolean) object, fieldId);
            case 4:
                return onChangePtrAutoRefre((ObservableInt) object, fieldId);
            case 5:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeListViewCanL(ObservableBoolean listViewCanLoadMoreModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 is what an Observable field reports when its value is set, so any set of
            // the flag marks bit 1.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeModel(ActivityMyCouponListVM Model, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            // A notification with field id 2 on the model sets bit 64. Only the adapter mask 194
            // (128 + 64 + 2) includes that bit, so only the adapter is rebound.
            case 2:
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeListViewComp(ObservableBoolean listViewComplateModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeSwipeRefresh(ObservableBoolean swipeRefreshComplateModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangePtrAutoRefre(ObservableInt ptrAutoRefreshModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding titleBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 32 is recorded here, but none of the masks in executeBindings contain
                    // it.
                    this.mDirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step. A change that arrives during the
        // rest of this method then sets fresh bits and leads to another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MyCouponListActivity.MyCouponAdapter adapterModel = null;
        ObservableBoolean listViewCanLoadMoreModel = null;
        Runnable refreshModel = null;
        Runnable loadmoreModel = null;
        ActivityMyCouponListVM Model = this.mModel;
        ObservableBoolean listViewComplateModel = null;
        boolean listViewComplateModelGet = false;
        boolean swipeRefreshComplateModelGet = false;
        boolean listViewCanLoadMoreModelGet = false;
        ObservableBoolean swipeRefreshComplateModel = null;
        ObservableInt ptrAutoRefreshModel = null;
        int ptrAutoRefreshModelGet = 0;
        // 223 is every bit except 32. The values are read only when something other than a
        // title-bar change is pending.
        if ((223 & dirtyFlags) != 0) {
            // For example, after setModel the flags are 2, and 194 & 2 is nonzero, so a non-null
            // model's adapter is fetched. With a null model the adapter stays null and is still
            // bound.
            if (!((194 & dirtyFlags) == 0 || Model == null)) {
                adapterModel = Model.getAdapter();
            }
            if ((131 & dirtyFlags) != 0) {
                if (Model != null) {
                    listViewCanLoadMoreModel = Model.listViewCanLoadMore;
                }
                // Called even when the value is null, so the listener follows whichever
                // ObservableBoolean the model now holds and drops the previous one.
                updateRegistration(0, listViewCanLoadMoreModel);
                if (listViewCanLoadMoreModel != null) {
                    listViewCanLoadMoreModelGet = listViewCanLoadMoreModel.get();
                }
            }
            if (!((130 & dirtyFlags) == 0 || Model == null)) {
                refreshModel = Model.refresh;
                loadmoreModel = Model.loadmore;
            }
            if ((134 & dirtyFlags) != 0) {
                if (Model != null) {
                    listViewComplateModel = Model.listViewComplate;
                }
                updateRegistration(2, listViewComplateModel);
                if (listViewComplateModel != null) {
                    listViewComplateModelGet = listViewComplateModel.get();
                }
            }
            // If only swipeRefreshComplate toggled, the flags are 8. Then 138 & 8 is nonzero, but
            // 131, 134 and 146 give zero, so this is the only observable re-read.
            if ((138 & dirtyFlags) != 0) {
                if (Model != null) {
                    swipeRefreshComplateModel = Model.swipeRefreshComplate;
                }
                updateRegistration(3, swipeRefreshComplateModel);
                if (swipeRefreshComplateModel != null) {
                    swipeRefreshComplateModelGet = swipeRefreshComplateModel.get();
                }
            }
            if ((146 & dirtyFlags) != 0) {
                if (Model != null) {
                    ptrAutoRefreshModel = Model.ptrAutoRefresh;
                }
                updateRegistration(4, ptrAutoRefreshModel);
                if (ptrAutoRefreshModel != null) {
                    ptrAutoRefreshModelGet = ptrAutoRefreshModel.get();
                }
            }
        }
        // The values are applied to the views only after all reads are done. A null model pushes
        // null runnables, false flags and 0 for auto-refresh.
        if ((194 & dirtyFlags) != 0) {
            Converters.bindAdapter(this.listView, adapterModel);
        }
        if ((131 & dirtyFlags) != 0) {
            Converters.setListViewCanLoadmore(this.listView, listViewCanLoadMoreModelGet);
        }
        if ((134 & dirtyFlags) != 0) {
            Converters.listViewComplate(this.listView, Boolean.valueOf(listViewComplateModelGet));
        }
        // Mask 130 (128 + 2) fires only on a full rebind or a new model. The load-more and refresh
        // runnables and the children's model change only then.
        if ((130 & dirtyFlags) != 0) {
            Converters.loadMore(this.listView, loadmoreModel);
            this.mboundView21.setModel(Model);
            this.mboundView22.setModel(Model);
            this.mboundView23.setModel(Model);
            Converters.refresh(this.ptrLayout, refreshModel);
        }
        if ((146 & dirtyFlags) != 0) {
            Converters.autoRefresh(this.ptrLayout, ptrAutoRefreshModelGet);
        }
        if ((138 & dirtyFlags) != 0) {
            Converters.setSwipeRefreshComplate(this.ptrLayout, swipeRefreshComplateModelGet);
        }
        // The title bar's obj is set to 1 only on a full rebind, such as the one the constructor
        // starts.
        if ((128 & dirtyFlags) != 0) {
            this.titleBar.setObj(1);
        }
        // Runs any bindings the children have pending, including the models just handed to them
        // above.
        this.titleBar.executePendingBindings();
        this.mboundView21.executePendingBindings();
        this.mboundView22.executePendingBindings();
        this.mboundView23.executePendingBindings();
    }

    public static ActivityMyCouponListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyCouponListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates the layout with the given parent and lets DataBindingUtil create and return the
        // binding for that layout.
        return (ActivityMyCouponListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_coupon_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityMyCouponListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyCouponListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root view gets no layout params from a container, and
        // then binds through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_my_coupon_list, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityMyCouponListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyCouponListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying the layout's generated tag is accepted. Any other view, including
        // one whose tag is null, leads to the RuntimeException below.
        if ("layout/activity_my_coupon_list_0".equals(view.getTag())) {
            return new ActivityMyCouponListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

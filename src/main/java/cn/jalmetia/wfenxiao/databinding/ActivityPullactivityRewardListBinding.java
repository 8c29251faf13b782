/*
 * Binds the activity_pullactivity_reward_list layout to an ActivityPullActivityRewardListVM. It
 * maps the inflated views into fields, watches the model and two of its ObservableBoolean fields,
 * and pushes their values into a LoadMoreListView, the tip TextView and three included layouts.
 * Setters and change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later copies and clears those bits under the lock and re-reads only the model values whose bits
 * are set. The static inflate and bind methods create instances, and bind refuses a view whose tag
 * does not belong to this layout.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalmetia.wfenxiao.R;

public class ActivityPullactivityRewardListBinding extends ViewDataBinding {
    /**
     * Sized 13 to match the number of binding slots that mapBindings fills in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The three included layouts sit inside the view at slot 1 (the FrameLayout), and their
        // bindings land in slots 4, 5 and 6.
        sIncludes.setIncludes(1, 
            new String[] {"layout_loading", "layout_empty_data_page", "layout_no_network"},
            new int[] {4, 5, 6},
            new int[] { R.layout.layout_loading,
                R.layout.layout_empty_data_page,
                R.layout.layout_no_network});
        // Views that have an id but no binding expression get slots 7 to 12, so the constructor
        // can expose them as public fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.rootLayout, 9);
        sViewsWithIds.put(R.id.head, 10);
        sViewsWithIds.put(R.id.lookDetail, 11);
        sViewsWithIds.put(R.id.cover, 12);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.FrameLayout mboundView1;
    /**
     * The three included bindings are given the same model in executeBindings and are invalidated,
     * checked and executed together with this binding.
     */
    private final cn.jalmetia.wfenxiao.databinding.LayoutLoadingBinding mboundView11;
    private final cn.jalmetia.wfenxiao.databinding.LayoutEmptyDataPageBinding mboundView12;
    private final cn.jalmetia.wfenxiao.databinding.LayoutNoNetworkBinding mboundView13;
    /**
     * Only reached through the Converters helpers, which set its adapter, load-more callback and
     * two flags.
     */
    private final cn.jalmetia.wfenxiao.views.LoadMoreListView mboundView3;
    public final android.view.View cover;
    public final android.widget.LinearLayout head;
    public final cn.jalmetia.wfenxiao.views.AutoButton lookDetail;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView tip;
    public final android.widget.TextView title;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private cn.jalmetia.wfenxiao.viewmodels.ActivityPullActivityRewardListVM mModel;

    public ActivityPullactivityRewardListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 is listViewCanLoadMore, 1 is the model, 2 is listViewComplate,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Returns one array entry per slot index used below; each cast must agree with the view
        // type at that index in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.cover = (android.view.View) bindings[12];
        this.head = (android.widget.LinearLayout) bindings[10];
        this.lookDetail = (cn.jalmetia.wfenxiao.views.AutoButton) bindings[11];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags on bound views removes the layout markers that mapBindings used to
        // find them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (cn.jalmetia.wfenxiao.databinding.LayoutLoadingBinding) bindings[4];
        this.mboundView12 = (cn.jalmetia.wfenxiao.databinding.LayoutEmptyDataPageBinding) bindings[5];
        this.mboundView13 = (cn.jalmetia.wfenxiao.databinding.LayoutNoNetworkBinding) bindings[6];
        this.mboundView3 = (cn.jalmetia.wfenxiao.views.LoadMoreListView) bindings[3];
        this.mboundView3.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[9];
        this.tip = (android.widget.TextView) bindings[2];
        this.tip.setTag(null);
        this.title = (android.widget.TextView) bindings[8];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[7];
        setRootTag(root);
        // Runs after every field is assigned, so the first pass has all included bindings
        // available.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x10 only; each mask in executeBindings contains
                // 0x10, so a full invalidation refreshes every value.
                mDirtyFlags = 0x10L;
        }
        // Included bindings keep their own dirty state, so they have to be invalidated separately.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or any of the three included bindings still has work pending.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // 30 is the only id this binding accepts; any other id returns false and is left for
            // the caller to handle.
            case 30 :
                setModel((cn.jalmetia.wfenxiao.viewmodels.ActivityPullActivityRewardListVM) variable);
                return true;
        }
        return false;
    }

    public void setModel(cn.jalmetia.wfenxiao.viewmodels.ActivityPullActivityRewardListVM Model) {
        // Registers the model in slot 1 and replaces any earlier registration, so changes raised
        // by the new model reach onChangeModel.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        // The rebind runs later, so several setter calls before it are merged into one
        // executeBindings pass.
        super.requestRebind();
    }
    public cn.jalmetia.wfenxiao.viewmodels.ActivityPullActivityRewardListVM getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot used in updateRegistration, which selects the cast and
        // the dirty bit to set.
        switch (localFieldId) {
            case 0 :
                return onChangeListViewCanL((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModel((cn.jalmetia.wfenxiao.viewmodels.ActivityPullActivityRewardListVM) object, fieldId);
            case 2 :
                return onChangeListViewComp((android.databinding.ObservableBoolean) object, fieldId);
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
    private boolean onChangeModel(cn.jalmetia.wfenxiao.viewmodels.ActivityPullActivityRewardListVM Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // A change with field id 62 sets only the tip bit 0x8, so it updates the TextView and
            // leaves the list untouched.
            case 62: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means that a change arriving during this pass
            // sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.jalmetia.wfenxiao.ui.PullActivitiyRewardListActivity.PullactivityRewardAdapter adapterModel = null;
        boolean ListViewCanLModelM = false;
        cn.jalmetia.wfenxiao.viewmodels.ActivityPullActivityRewardListVM Model = mModel;
        boolean ListViewCompModelM = false;
        java.lang.String tipModel = null;
        java.lang.Runnable loadmoreModel = null;
        android.databinding.ObservableBoolean ListViewCompModel = null;
        android.databinding.ObservableBoolean ListViewCanLModel = null;

        // 0x1f is the union of all five flag bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x12 covers a new model or a full invalidation, the only cases that change the
            // adapter and the loadmore callback.
            if ((dirtyFlags & 0x12L) != 0) {

                    if (Model != null) {
                        // read Model.adapter
                        adapterModel = Model.getAdapter();
                        // read Model.loadmore
                        loadmoreModel = Model.loadmore;
                    }
            }
            // Example: if only listViewCanLoadMore fires, the bits are 0x1, 0x1 & 0x13 is nonzero,
            // so only this block and its setter run.
            if ((dirtyFlags & 0x13L) != 0) {

                    // read Model.listViewCanLoadMore
                    ListViewCanLModel = ((Model != null) ? Model.listViewCanLoadMore : null);
                    // The ObservableBoolean is re-registered each time it is read, so a model
                    // replacement stops observation of the old instance; a null model registers
                    // null.
                    updateRegistration(0, ListViewCanLModel);


                    if (ListViewCanLModel != null) {
                        // read Model.listViewCanLoadMore.get()
                        ListViewCanLModelM = ListViewCanLModel.get();
                    }
            }
            // The same pattern as above for listViewComplate, through slot 2 and bit 0x4.
            if ((dirtyFlags & 0x16L) != 0) {

                    // read Model.listViewComplate
                    ListViewCompModel = ((Model != null) ? Model.listViewComplate : null);
                    updateRegistration(2, ListViewCompModel);


                    if (ListViewCompModel != null) {
                        // read Model.listViewComplate.get()
                        ListViewCompModelM = ListViewCompModel.get();
                    }
            }
            // Runs for a new model, a tip change (0x8) or a full invalidation; getTip() is called
            // again to fetch the current value.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (Model != null) {
                        // read Model.tip
                        tipModel = Model.getTip();
                    }
            }
        }
        // A null model still reaches this point, so the list gets a null adapter and callback and
        // the included bindings get a null model.
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView11.setModel(Model);
            this.mboundView12.setModel(Model);
            this.mboundView13.setModel(Model);
            cn.jalmetia.wfenxiao.utils.databinding.Converters.bindAdapter(this.mboundView3, adapterModel);
            cn.jalmetia.wfenxiao.utils.databinding.Converters.loadMore(this.mboundView3, loadmoreModel);
        }
        // The boolean stays false when the model or its field is null, so the list is set to false
        // in that case.
        if ((dirtyFlags & 0x13L) != 0) {

            cn.jalmetia.wfenxiao.utils.databinding.Converters.setListViewCanLoadmore(this.mboundView3, ListViewCanLModelM);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            cn.jalmetia.wfenxiao.utils.databinding.Converters.listViewComplate(this.mboundView3, ListViewCompModelM);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tip, tipModel);
        }
        // Flushes the included bindings on every pass, including passes that made no changes here.
        mboundView11.executePendingBindings();
        mboundView12.executePendingBindings();
        mboundView13.executePendingBindings();
    }

    public static ActivityPullactivityRewardListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPullactivityRewardListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityPullactivityRewardListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_pullactivity_reward_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityPullactivityRewardListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPullactivityRewardListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the tag check is applied.
        return bind(inflater.inflate(R.layout.activity_pullactivity_reward_list, null, false), bindingComponent);
    }
    public static ActivityPullactivityRewardListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPullactivityRewardListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view of this layout carries this tag string, so a view from another layout
        // makes bind throw.
        if (!"layout/activity_pullactivity_reward_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPullactivityRewardListBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listViewCanLoadMore
        flag 1 (0x2L): model
        flag 2 (0x4L): listViewComplate
        flag 3 (0x8L): model.tip
        flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Binds the pull-activities screen layout to an ActivityPullVM. It finds the layout's views and
 * three included layouts, records what changed as bits in mDirtyFlags, and on each rebind copies
 * the model's values into the views. setModel and the change callbacks only set bits and ask for a
 * rebind. executeBindings later reads and clears the bits and updates only the views whose inputs
 * changed. Bit 0x1 is the model itself, 0x2 its setContent flag, 0x8 model property 45, and 0x10 a
 * full refresh.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import cn.jalmetia.wfenxiao.R;

public class ActivityPullActivitiesBinding extends android.databinding.ViewDataBinding  {

    /**
     * Slot 0, the root, hosts the title bar include at binding index 5. Slot 1, the FrameLayout,
     * hosts the loading and empty-page includes at indexes 6 and 7. 11 is the size of the bindings
     * array that mapBindings fills.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {5},
            new int[] {cn.jalmetia.wfenxiao.R.layout.title_bar});
        sIncludes.setIncludes(1, 
            new String[] {"layout_loading","layout_empty_data_page"},
            new int[] {6,7},
            new int[] {cn.jalmetia.wfenxiao.R.layout.layout_loading,cn.jalmetia.wfenxiao.R.layout.layout_empty_data_page});
        // These views have an id but no bound expression, so mapBindings finds them by id and
        // stores them at indexes 8 to 10 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.jalmetia.wfenxiao.R.id.btn_share, 8);
        sViewsWithIds.put(cn.jalmetia.wfenxiao.R.id.btn_detail, 9);
        sViewsWithIds.put(cn.jalmetia.wfenxiao.R.id.list, 10);
    }
    // views
    public final cn.jalmetia.wfenxiao.views.AutoButton btnDetail;
    public final cn.jalmetia.wfenxiao.views.AutoButton btnShare;
    public final cn.jalmetia.wfenxiao.views.SimpleListView list;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.FrameLayout mboundView1;
    private final cn.jalmetia.wfenxiao.databinding.LayoutLoadingBinding mboundView11;
    private final cn.jalmetia.wfenxiao.databinding.LayoutEmptyDataPageBinding mboundView12;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    public final cn.jalmetia.wfenxiao.databinding.TitleBarBinding titleBar;
    // variables
    private cn.jalmetia.wfenxiao.viewmodels.ActivityPullVM mModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPullActivitiesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observable slots this binding can listen on: 0 for the model, 1 for
        // its setContent flag and 2 for the title bar, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Each view or included binding lands at the fixed index given by the tables above, so the
        // casts below depend on those indexes staying in step with the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnDetail = (cn.jalmetia.wfenxiao.views.AutoButton) bindings[9];
        this.btnShare = (cn.jalmetia.wfenxiao.views.AutoButton) bindings[8];
        this.list = (cn.jalmetia.wfenxiao.views.SimpleListView) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag once the view has been mapped, so later getTag calls on these bound views
        // see null.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (cn.jalmetia.wfenxiao.databinding.LayoutLoadingBinding) bindings[6];
        this.mboundView12 = (cn.jalmetia.wfenxiao.databinding.LayoutEmptyDataPageBinding) bindings[7];
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.titleBar = (cn.jalmetia.wfenxiao.databinding.TitleBarBinding) bindings[5];
        setRootTag(root);
        // Starting fully dirty means the first executeBindings fills every view, even before any
        // model is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough, because every group mask in executeBindings (0x1b, 0x13,
                // 0x19, 0x11) contains it, so all bound views are refreshed.
                mDirtyFlags = 0x10L;
        }
        // The included bindings are invalidated too, so a full refresh also reaches the title bar
        // and the two state layouts.
        titleBar.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own bits first and then each included binding in turn; pending work
            // anywhere returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // 30 is the id this class uses for its model variable, the same id setModel passes to
            // notifyPropertyChanged. Any other id returns false to say it was not handled.
            case 30 :
                setModel((cn.jalmetia.wfenxiao.viewmodels.ActivityPullVM) variable);
                return true;
        }
        return false;
    }

    public void setModel(cn.jalmetia.wfenxiao.viewmodels.ActivityPullVM Model) {
        // Moves the listener in slot 0 to the new model, so the old model's changes stop reaching
        // this binding. A null model just drops the listener.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every group mask, so a new model refreshes visibility, both texts and
            // the included layouts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public cn.jalmetia.wfenxiao.viewmodels.ActivityPullVM getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the object was registered under. The return value tells the
        // caller whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((cn.jalmetia.wfenxiao.viewmodels.ActivityPullVM) object, fieldId);
            case 1 :
                return onChangeSetContentMo((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeTitleBar((cn.jalmetia.wfenxiao.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(cn.jalmetia.wfenxiao.viewmodels.ActivityPullVM Model, int fieldId) {
        switch (fieldId) {
            // fieldId 0 stands for every property of the model, so it marks the model as wholly
            // changed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Property 45 marks only 0x8. In executeBindings that re-reads the pull activity and
            // rebuilds the two text lines, while visibility and the included layouts are left
            // alone.
            case 45: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSetContentMo(android.databinding.ObservableBoolean SetContentMo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A change to setContent marks only 0x2, which the pass below uses just to
                        // recompute the visibility of the content block.
                        mDirtyFlags |= 0x2L;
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
            // The bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for a later pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSetContentValue = false;
        java.lang.String viewModelPullActivityGetStep3String = null;
        java.lang.String viewModelPullActivityGetTip2String = null;
        java.lang.String viewModelPullActivityGetCurrentPeriodEnd = null;
        java.lang.String viewModelPullActivityGetCurrentPeriodStart = null;
        cn.jalmetia.wfenxiao.viewmodels.ActivityPullVM viewModel = mModel;
        int viewModelSetContentViewVISIBLEViewGONE = 0;
        cn.jalmetia.wfenxiao.models.PullActivity viewModelPullActivity = null;
        java.math.BigDecimal viewModelPullActivityGetSalesAmount = null;
        android.databinding.ObservableBoolean viewModelSetContent = null;

        // 0x1b combines the model, setContent, property-45 and full-refresh bits. The nested masks
        // then choose which values actually need reading.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x13L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.setContent
                        viewModelSetContent = viewModel.setContent;
                    }
                    // Re-registers slot 1 on whichever ObservableBoolean the model holds now, so
                    // replacing that field moves the listener. With no model it is null and the
                    // listener is dropped.
                    updateRegistration(1, viewModelSetContent);


                    // The value stays false when the model or its field is null. It then maps to
                    // GONE, so the content block takes no space until setContent is true, and maps
                    // to VISIBLE otherwise.
                    if (viewModelSetContent != null) {
                        // read viewModel.setContent.get()
                        viewModelSetContentValue = viewModelSetContent.get();
                    }
                if((dirtyFlags & 0x13L) != 0) {
                    if(viewModelSetContentValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModelSetContentValue ? View.VISIBLE : View.GONE
                    viewModelSetContentViewVISIBLEViewGONE = ((viewModelSetContentValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Runs for 0x1, 0x8 or 0x10, that is a new model, a property-45 change or a full
            // refresh.
            if ((dirtyFlags & 0x19L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.pullActivity
                        viewModelPullActivity = viewModel.getPullActivity();
                    }


                    // Without a model or pull activity, all three values stay null and are still
                    // passed as format arguments to getString below.
                    if (viewModelPullActivity != null) {
                        // read viewModel.pullActivity.getCurrentPeriodEnd()
                        viewModelPullActivityGetCurrentPeriodEnd = viewModelPullActivity.getCurrentPeriodEnd();
                        // read viewModel.pullActivity.getCurrentPeriodStart()
                        viewModelPullActivityGetCurrentPeriodStart = viewModelPullActivity.getCurrentPeriodStart();
                        // read viewModel.pullActivity.getSalesAmount()
                        viewModelPullActivityGetSalesAmount = viewModelPullActivity.getSalesAmount();
                    }


                    // read getRoot().getResources().getString(R.string.step3_pull_friends, viewModelPullActivityGetSalesAmount)
                    viewModelPullActivityGetStep3String = getRoot().getResources().getString(R.string.step3_pull_friends, viewModelPullActivityGetSalesAmount);


                    // read getRoot().getResources().getString(R.string.tip2_pull_friends, viewModelPullActivityGetCurrentPeriodStart, viewModelPullActivityGetCurrentPeriodEnd, viewModelPullActivityGetSalesAmount)
                    viewModelPullActivityGetTip2String = getRoot().getResources().getString(R.string.tip2_pull_friends, viewModelPullActivityGetCurrentPeriodStart, viewModelPullActivityGetCurrentPeriodEnd, viewModelPullActivityGetSalesAmount);
            }

        }
        // Only a new model or a full refresh passes the model to the included layouts and the
        // title bar. A change to setContent or property 45 skips this block.
        if ((dirtyFlags & 0x11L) != 0) {

                // read viewModel
                this.mboundView11.setModel(viewModel);
                // read viewModel
                this.mboundView12.setModel(viewModel);
            this.titleBar.setObj(viewModel);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Applies the VISIBLE or GONE value worked out above. Example: setContent.set(false)
            // sets 0x2, which matches 0x13, so only this call runs.
            this.mboundView2.setVisibility(viewModelSetContentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Both text views are set together, because they share the 0x19 trigger and the same
            // pull-activity values.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPullActivityGetStep3String);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPullActivityGetTip2String);
        }
        // Included bindings run their pending work here, inside this pass, after they have
        // received the model above.
        titleBar.executePendingBindings();
        mboundView11.executePendingBindings();
        mboundView12.executePendingBindings();
    }

    public static ActivityPullActivitiesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Each overload without a component falls back to the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPullActivitiesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityPullActivitiesBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.jalmetia.wfenxiao.R.layout.activity_pull_activities, root, attachToRoot, bindingComponent);
    }
    public static ActivityPullActivitiesBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPullActivitiesBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the layout is inflated unattached and then checked and wrapped by bind.
        return bind(inflater.inflate(cn.jalmetia.wfenxiao.R.layout.activity_pull_activities, null, false), bindingComponent);
    }
    public static ActivityPullActivitiesBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPullActivitiesBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view inflated from any other layout fails here
        // with a RuntimeException.
        if (!"layout/activity_pull_activities_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPullActivitiesBinding(bindingComponent, view);
    }
}

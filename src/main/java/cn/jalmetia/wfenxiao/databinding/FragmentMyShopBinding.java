/*
 * Binds the shop-list layout to a ShopListViewModel, passing the model on to an included loading
 * layout and driving the swipe container's refresh-complete state from the model's refreshComplate
 * ObservableBoolean. Two observable slots are kept: slot 0 for that boolean and slot 1 for the
 * model, each with its own dirty bit. executeBindings re-registers slot 0 on every pass so
 * listening follows whatever boolean the current model holds, then pushes values and runs the
 * included binding's pending work. invalidateAll and hasPendingBindings also reach into the
 * included binding, so both are refreshed and reported together.
 */
package cn.jalmetia.wfenxiao.databinding;

import cn.jalmetia.wfenxiao.viewmodels.ShopListViewModel;

public class FragmentMyShopBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in total; the loading layout is included inside the view at slot 2 and its
        // binding occupies slot 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, 
            new String[] {"layout_loading"},
            new int[] {3},
            new int[] { cn.jalmetia.wfenxiao.R.layout.layout_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        // Toolbar, list view and empty view have no binding expressions and are found by id at
        // slots 4 to 6.
        sViewsWithIds.put(cn.jalmetia.wfenxiao.R.id.toolbar, 4);
        sViewsWithIds.put(cn.jalmetia.wfenxiao.R.id.listView, 5);
        sViewsWithIds.put(cn.jalmetia.wfenxiao.R.id.emptyView, 6);
    }
    // views
    public final cn.jalmetia.wfenxiao.views.EmptyDatePage emptyView;
    public final android.widget.ListView listView;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.FrameLayout loadingContainer;
    private final cn.jalmetia.wfenxiao.databinding.LayoutLoadingBinding layoutLoading;
    public final cn.jalmetia.wfenxiao.views.PullToRefreshLayout swipeContainer;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private cn.jalmetia.wfenxiao.viewmodels.ShopListViewModel mModel;

    public FragmentMyShopBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Two observable slots: 0 for the refreshComplate boolean, 1 for the model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.emptyView = (cn.jalmetia.wfenxiao.views.EmptyDatePage) bindings[6];
        this.listView = (android.widget.ListView) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingContainer = (android.widget.FrameLayout) bindings[2];
        this.loadingContainer.setTag(null);
        this.layoutLoading = (cn.jalmetia.wfenxiao.databinding.LayoutLoadingBinding) bindings[3];
        this.swipeContainer = (cn.jalmetia.wfenxiao.views.PullToRefreshLayout) bindings[1];
        this.swipeContainer.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both masks tested in executeBindings (0x7 and 0x6), so it forces
                // the refresh read and the included model update.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so a full refresh also reaches the loading
        // layout.
        layoutLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since it is only run from
        // this binding's executeBindings.
        if (layoutLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 30 is accepted; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 30 :
                setModel((cn.jalmetia.wfenxiao.viewmodels.ShopListViewModel) variable);
                return true;
        }
        return false;
    }

    public void setModel(ShopListViewModel Model) {
        // The model uses slot 1; slot 0 is left for the boolean read out of it during binding.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 is in both 0x7 and 0x6, so a new model updates the refresh state and the
            // included layout.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public cn.jalmetia.wfenxiao.viewmodels.ShopListViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRefreshCompl((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModel((ShopListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Any change of the boolean sets 0x1, which is in 0x7 but not 0x6, so only the swipe container
     * is updated.
     */
    private boolean onChangeRefreshCompl(android.databinding.ObservableBoolean RefreshComplate, int fieldId) {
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
    /**
     * Only a whole-object notification (id 0) marks the model dirty; notifications for any single
     * property return false and trigger no rebind here.
     */
    private boolean onChangeModel(ShopListViewModel Model, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock so callbacks during this pass schedule another.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean RefreshCompleteGet = false;
        android.databinding.ObservableBoolean RefreshComplate = null;
        cn.jalmetia.wfenxiao.viewmodels.ShopListViewModel Model = mModel;

        if ((dirtyFlags & 0x7L) != 0) {

                    if (Model != null) {
                        // read Model.refreshComplate
                        RefreshComplate = Model.refreshComplate;
                    }
                    // Re-registering each pass makes slot 0 follow the boolean the current model
                    // holds; with a null model or null field it stops listening.
                    updateRegistration(0, RefreshComplate);


                    // With no boolean, false is passed on to the swipe container.
                    if (RefreshComplate != null) {
                        // read Model.refreshComplate.get()
                        RefreshCompleteGet = RefreshComplate.get();
                    }
        }
        // Example: only the boolean changed, so dirtyFlags is 0x1 and 0x1 & 0x6 is zero, so the
        // included layout keeps its model.
        if ((dirtyFlags & 0x6L) != 0) {

                this.layoutLoading.setModel(Model);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Hands the current value to the app's converter for the swipe container.
            cn.jalmetia.wfenxiao.utils.databinding.Converters.setSwipeRefreshComplate(this.swipeContainer, RefreshCompleteGet);
        }
        // Runs on every pass, whatever the bits, so the included layout's own pending changes are
        // applied with this one.
        layoutLoading.executePendingBindings();
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentMyShopBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyShopBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentMyShopBinding)android.databinding.DataBindingUtil.<FragmentMyShopBinding>inflate(inflater, cn.jalmetia.wfenxiao.R.layout.fragment_my_shop, root, attachToRoot, bindingComponent);
    }
    public static FragmentMyShopBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyShopBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind, so the tag check applies.
        return bind(inflater.inflate(cn.jalmetia.wfenxiao.R.layout.fragment_my_shop, null, false), bindingComponent);
    }
    public static FragmentMyShopBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyShopBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view not tagged with this layout's name is rejected with a RuntimeException.
        if (!"layout/fragment_my_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyShopBinding(bindingComponent, view);
    }
}

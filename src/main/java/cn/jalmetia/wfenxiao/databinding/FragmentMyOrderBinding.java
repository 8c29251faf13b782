/*
 * Binds the order-list layout to a MyOrderListViewModel: the view model's adapter is put on the
 * recycler view, and its showState decides which of the scroll view and the recycler view is
 * shown. setModel registers the model for change callbacks, and each callback sets a bit in
 * mDirtyFlags naming what must be refreshed. executeBindings takes and clears those bits, reads
 * only the needed properties, and updates visibility and adapter separately. The static inflate
 * and bind methods create instances and check the root view's layout tag.
 */
package cn.jalmetia.wfenxiao.databinding;

import cn.jalmetia.wfenxiao.viewmodels.MyOrderListViewModel;

public class FragmentMyOrderBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is mapped by id; all three views in the bindings array are found through their
        // layout tags.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.ScrollView scrollView;
    public final cn.jalmetia.wfenxiao.views.BaseRecyclerView recyclerView;
    public final cn.jalmetia.wfenxiao.views.PullToRefreshLayout swipeContainer;
    // variables
    private cn.jalmetia.wfenxiao.viewmodels.MyOrderListViewModel mModel;

    public FragmentMyOrderBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observable slot, used for the model in slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.scrollView = (android.widget.ScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.recyclerView = (cn.jalmetia.wfenxiao.views.BaseRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.swipeContainer = (cn.jalmetia.wfenxiao.views.PullToRefreshLayout) bindings[0];
        this.swipeContainer.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so both views get a visibility even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside every mask tested in executeBindings, so a full invalidation
                // sets the adapter and both visibilities.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 30 is accepted; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 30 :
                setModel((cn.jalmetia.wfenxiao.viewmodels.MyOrderListViewModel) variable);
                return true;
        }
        return false;
    }

    public void setModel(MyOrderListViewModel Model) {
        // Switches change listening in slot 0 to the new model, or stops it when null is passed.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in both 0xb and 0xd, so a new model refreshes the adapter and the
            // visibilities.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public cn.jalmetia.wfenxiao.viewmodels.MyOrderListViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((MyOrderListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 2 sets 0x2, tested only by mask 0xb (adapter); field id 58 sets 0x4, tested only by
     * mask 0xd (visibilities); id 0, a whole-object change, sets 0x1 for both; any other id
     * returns false and causes no rebind.
     */
    private boolean onChangeModel(MyOrderListViewModel Model, int fieldId) {
        switch (fieldId) {
            case 2: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 58: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            // Taken and cleared under the lock, so changes during this pass land in the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.jalmetia.wfenxiao.adapters.MyOrderAdapter ModelAdapter = null;
        int ModelShowState = 0;
        boolean ModelShowStateShowEmpty = false;
        boolean ModelShowStateShowContent = false;
        int ModelShowStateShowEmptyVisibility = 0;
        int ModelShowStateShowContentVisibility = 0;
        cn.jalmetia.wfenxiao.viewmodels.MyOrderListViewModel Model = mModel;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    // With a null model the adapter stays null and the recycler view's adapter is
                    // cleared.
                    if (Model != null) {
                        // read Model.adapter
                        ModelAdapter = Model.getAdapter();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    // With a null model showState stays 0.
                    if (Model != null) {
                        // read Model.showState
                        ModelShowState = Model.getShowState();
                    }


                    // read Model.showState == 1
                    ModelShowStateShowEmpty = ModelShowState == 1;
                    // read Model.showState == 2
                    ModelShowStateShowContent = ModelShowState == 2;
                if((dirtyFlags & 0xdL) != 0) {
                    if(ModelShowStateShowEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(ModelShowStateShowContent) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read Model.showState == 1 ? View.VISIBLE : View.GONE
                    ModelShowStateShowEmptyVisibility = ModelShowStateShowEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read Model.showState == 2 ? View.VISIBLE : View.GONE
                    ModelShowStateShowContentVisibility = ModelShowStateShowContent ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Both visibilities are set together, so the two views never drift out of sync with one
        // showState value.
        if ((dirtyFlags & 0xdL) != 0) {

            this.scrollView.setVisibility(ModelShowStateShowEmptyVisibility);
            this.recyclerView.setVisibility(ModelShowStateShowContentVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Setting the adapter only on 0xb avoids reattaching the same adapter when just
            // showState changed.
            this.recyclerView.setAdapter(ModelAdapter);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentMyOrderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyOrderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentMyOrderBinding)android.databinding.DataBindingUtil.<FragmentMyOrderBinding>inflate(inflater, cn.jalmetia.wfenxiao.R.layout.fragment_my_order, root, attachToRoot, bindingComponent);
    }
    public static FragmentMyOrderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyOrderBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then calls bind, so the tag check runs on this path too.
        return bind(inflater.inflate(cn.jalmetia.wfenxiao.R.layout.fragment_my_order, null, false), bindingComponent);
    }
    public static FragmentMyOrderBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyOrderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout has a different tag and is rejected with a
        // RuntimeException.
        if (!"layout/fragment_my_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyOrderBinding(bindingComponent, view);
    }
}

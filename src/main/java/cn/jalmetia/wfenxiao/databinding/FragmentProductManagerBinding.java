/*
 * Connects the product manager screen's layout to a ProductManagerViewModel: the constructor
 * caches the views and three included state layouts, setModel stores the model, and
 * executeBindings copies the model's values onto the views. Each observable the model exposes is
 * registered under a local field id from 0 to 7. A change to one of them sets a matching bit in
 * mDirtyFlags through onFieldChange. Bit 0x100 marks a full rebind and bit 0x4 a new or changed
 * model. executeBindings takes and clears the bits under the object lock, then recomputes and
 * pushes only the values whose mask overlaps them, and finally flushes the three included
 * bindings.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.adapters.ProductManagerAdapter;
import cn.jalmetia.wfenxiao.viewmodels.ProductManagerViewModel;
import cn.jalmetia.wfenxiao.views.LoadMoreListView;
import cn.jalmetia.wfenxiao.views.PullToRefreshLayout;

/**
 * Holds one view tree; the public final fields are the views the fragment code may reach directly,
 * and everything else stays private to the binding pass.
 */
public class FragmentProductManagerBinding extends ViewDataBinding {

    /**
     * Twelve slots match the twelve-entry array that mapBindings fills in the constructor: slots 0
     * to 7 are views in this layout, 8 to 10 are included bindings, and 11 is selectAll.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        new ViewDataBinding.IncludedLayouts(12);

    private static final SparseIntArray sViewsWithIds;

    static {
        // The FrameLayout in slot 6 hosts the three included layouts, and their bindings land in
        // slots 8, 9 and 10 in the order of the names and layout resources given here.
        sIncludes.setIncludes(6,
            new String[] {"layout_loading", "layout_empty_data_page", "layout_no_network"},
            new int[] {8, 9, 10},
            new int[] {R.layout.layout_loading, R.layout.layout_empty_data_page, R.layout.layout_no_network});
        sViewsWithIds = new SparseIntArray();
        // selectAll has no bound expression, so it is found by its id rather than by a binding tag
        // and stored in slot 11.
        sViewsWithIds.put(R.id.selectAll, 11);
    }

    /**
     * Shown only while allowProductOnSale is true, and hidden with GONE otherwise.
     */
    public final LinearLayout footerLayout;
    /**
     * Receives the adapter, the divider drawable, the load-more runnable and the two list flags
     * from the model.
     */
    public final LoadMoreListView listView;

    /**
     * Its text switches on getListing() == 1, and its visibility hides it while search is true.
     */
    public final TextView offlineAll;

    /**
     * Its text switches on getListing() == 1 in the same way as offlineAll.
     */
    public final TextView offlineSelected;

    /**
     * Receives the refresh runnable, the auto-refresh int and the swipe-refresh-complete flag.
     */
    public final PullToRefreshLayout ptrLayout;

    public final LinearLayout selectAll;

    // included layouts
    private final LayoutLoadingBinding loadingLayout;
    private final LayoutEmptyDataPageBinding emptyDataLayout;
    private final LayoutNoNetworkBinding noNetworkLayout;

    /**
     * May be null, and every read of it in executeBindings is guarded so a null model binds
     * default values.
     */
    private ProductManagerViewModel mModel;
    /**
     * Created lazily on the first pass that has a model, then reused, with only its target model
     * swapped on later passes.
     */
    private RunnableImpl mLoadMoreRunnable;

    /**
     * Bits 0x1, 0x2, 0x8, 0x10, 0x20, 0x40 and 0x80 track search, listViewCanLoadMore, selectAll,
     * listViewComplate, swipeRefreshComplate, ptrAutoRefresh and allowProductOnSale; 0x4 tracks
     * the model; 0x100 means rebind everything.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    /**
     * Its checked state mirrors model.selectAll one way; nothing in this class writes a tap back
     * to the model.
     */
    private final CheckBox selectAllCheckBox;
    private final FrameLayout loadingContainer;

    public FragmentProductManagerBinding(DataBindingComponent bindingComponent, View root) {
        // The count 8 is the number of local observable ids, 0 to 7, used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 8);
        // Walks the view tree once and returns an array indexed by slot, with the included layouts
        // already wrapped in their own bindings.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.footerLayout = (android.widget.LinearLayout) bindings[1];
        // Clears the binding tag that mapBindings used to locate this view.
        this.footerLayout.setTag(null);
        this.listView = (cn.jalmetia.wfenxiao.views.LoadMoreListView) bindings[7];
        this.listView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectAllCheckBox = (android.widget.CheckBox) bindings[2];
        this.selectAllCheckBox.setTag(null);
        this.loadingContainer = (android.widget.FrameLayout) bindings[6];
        this.loadingContainer.setTag(null);
        this.loadingLayout = (cn.jalmetia.wfenxiao.databinding.LayoutLoadingBinding) bindings[8];
        this.emptyDataLayout = (cn.jalmetia.wfenxiao.databinding.LayoutEmptyDataPageBinding) bindings[9];
        this.noNetworkLayout = (cn.jalmetia.wfenxiao.databinding.LayoutNoNetworkBinding) bindings[10];
        this.offlineAll = (android.widget.TextView) bindings[4];
        this.offlineAll.setTag(null);
        this.offlineSelected = (android.widget.TextView) bindings[3];
        this.offlineSelected.setTag(null);
        this.ptrLayout = (cn.jalmetia.wfenxiao.views.PullToRefreshLayout) bindings[5];
        this.ptrLayout.setTag(null);
        // No setTag(null) here, because this view was located by its id rather than by a tag.
        this.selectAll = (android.widget.LinearLayout) bindings[11];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Forces a first full pass even before any model is set; with a null model the search
        // check reads false, so offlineAll is VISIBLE, the listing is 0 so the online strings
        // show, and the footer is GONE with the line_124 divider.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x100 is part of every mask in executeBindings
                // and already selects every block.
                mDirtyFlags = 0x100L;
        }
        // The included bindings are invalidated too, so a full rebind also rebuilds their state.
        loadingLayout.invalidateAll();
        emptyDataLayout.invalidateAll();
        noNetworkLayout.invalidateAll();
        // Schedules executeBindings instead of running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check on this binding's own flags is taken under the same lock that
            // executeBindings uses to read and clear them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any include that still has work pending counts as pending for the whole screen.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyDataLayout.hasPendingBindings()) {
            return true;
        }
        if (noNetworkLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
                // Id 30 is the same id that setModel announces through notifyPropertyChanged; any
                // other id returns false so the caller knows the variable does not belong to this
                // layout.
                case 30 :
                    setModel((cn.jalmetia.wfenxiao.viewmodels.ProductManagerViewModel) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setModel(ProductManagerViewModel Model) {
        // Listens to the model itself under local id 2, replacing the listener that was held for
        // the previous model.
        updateRegistration(2, Model);
        this.mModel = Model;
        synchronized(this) {
            // Every inner mask in executeBindings includes 0x4, so a new model rereads all of its
            // fields and re-registers every observable.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public ProductManagerViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings. A true return
        // asks the base class to schedule a rebind, and ids outside 0 to 7 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchModel((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeListViewCanL((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModel((ProductManagerViewModel) object, fieldId);
            case 3 :
                return onChangeSelectAllMod((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeListViewComp((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeSwipeRefresh((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangePtrAutoRefre((android.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeAllowProduct((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the id sent by notifyChange and by a set on an
     * observable primitive; any other property id returns false and does not mark anything dirty.
     */
    private boolean onChangeSearchModel(android.databinding.ObservableBoolean SearchModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeListViewCanL(android.databinding.ObservableBoolean ListViewCanLoadMoreModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    /**
     * Shares bit 0x4 with setModel, so a notifyChange on the model rereads every field just as
     * replacing the model would.
     */
    private boolean onChangeModel(ProductManagerViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeSelectAllMod(android.databinding.ObservableBoolean SelectAllModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeListViewComp(android.databinding.ObservableBoolean ListViewComplateModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeSwipeRefresh(android.databinding.ObservableBoolean SwipeRefreshComplateModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangePtrAutoRefre(android.databinding.ObservableInt PtrAutoRefreshModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeAllowProduct(android.databinding.ObservableBoolean AllowProductOnSaleModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and clearing them under the lock means a change that arrives during the
        // pass sets fresh bits and gets its own pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSwipeRefreshComplateModelGet = false;
        android.graphics.drawable.Drawable viewModelAllowProductOnSaleModelBooleanViewColorLine1Left124ViewColorLine1Left156 = null;
        ProductManagerAdapter viewModelAdapter = null;
        int viewModelSearchModelBooleanFalseViewVISIBLEViewGONE = 0;
        boolean viewModelSelectAllModelGet = false;
        java.lang.String viewModelListingBooleanViewRootGetResourcesGetStringR_string_onlineSelectedViewRootGetResourcesGetStringR_string_offlineSelected = null;
        boolean viewModelAllowProductOnSaleModelGet = false;
        android.databinding.ObservableBoolean viewModelSearchModel = null;
        java.lang.String viewModelListingBooleanViewRootGetResourcesGetStringR_string_onlineAllViewRootGetResourcesGetStringR_string_offlineAll = null;
        boolean viewModelListViewCanLoadMoreModelGet = false;
        boolean viewModelListViewComplateModelGet = false;
        boolean viewModelListingBoolean = false;
        java.lang.Runnable viewModelRefresh = null;
        boolean viewModelSearchModelGet = false;
        int viewModelAllowProductOnSaleModelBooleanViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewModelAllowProductOnSaleModel = null;
        // Snapshot of the model, so that every read in this pass uses the same instance even if
        // setModel runs concurrently.
        cn.jalmetia.wfenxiao.viewmodels.ProductManagerViewModel viewModel = mModel;
        java.lang.Runnable viewModelLoadmoreAndroidDatabindingComponentbindingCallable = null;
        int viewModelListing = 0;
        android.databinding.ObservableBoolean viewModelListViewComplateModel_1 = null;
        android.databinding.ObservableBoolean viewModelSwipeRefreshComplateModel = null;
        android.databinding.ObservableBoolean viewModelSelectAllModel = null;
        android.databinding.ObservableBoolean viewModelListViewCanLoadMoreModel = null;
        android.databinding.ObservableInt viewModelPtrAutoRefreshModel = null;
        int viewModelPtrAutoRefreshModelGet = 0;



        // 0x1ff covers bits 0 to 8; if none of them is set, only the flushes of the included
        // bindings at the end run.
        if ((dirtyFlags & 0x1ffL) != 0) {

                // For example, when search flips, onChangeSearchModel sets 0x1, and 0x1 & 0x105 is
                // nonzero, so only this block and the blocks that test 0x1 run.
                if ((dirtyFlags & 0x105L) != 0) {
                        if (viewModel != null) {
                            // read model.search
                            viewModelSearchModel = viewModel.search;
                        }
                        // Registration is redone on each pass so the listener follows whatever
                        // ObservableBoolean the current model holds; with a null model, null is
                        // registered.
                        updateRegistration(0, viewModelSearchModel);
                        if (viewModelSearchModel != null) {
                            // read model.search.get()
                            viewModelSearchModelGet = viewModelSearchModel.get();
                        }
                    if((dirtyFlags & 0x105L) != 0) {
                        if(viewModelSearchModelGet) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                    // read model.search.get() ? View.GONE : View.VISIBLE
                    viewModelSearchModelBooleanFalseViewVISIBLEViewGONE = ((viewModelSearchModelGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // getListing(), getAdapter() and refresh are plain reads, not observables, so a
                // change to them reaches the views only after setModel, a notifyChange on the
                // model, or a full invalidate.
                if ((dirtyFlags & 0x104L) != 0) {

                        if (viewModel != null) {
                            // read model.getListing()
                            viewModelListing = viewModel.getListing();
                            // read model.getAdapter()
                            viewModelAdapter = viewModel.getAdapter();
                            // read model.refresh
                            viewModelRefresh = viewModel.refresh;

                            // Reusing one runnable keeps the object handed to the list stable
                            // across rebinds.
                            if (mLoadMoreRunnable == null) {
                                mLoadMoreRunnable = new cn.jalmetia.wfenxiao.databinding.FragmentProductManagerBinding.RunnableImpl();
                            }
                            // Because this call sits inside the null check, the callable is this
                            // runnable whenever a model exists and stays null otherwise.
                            viewModelLoadmoreAndroidDatabindingComponentbindingCallable = mLoadMoreRunnable.setValue(viewModel);
                        }


                        // read model.getListing() == 1
                        viewModelListingBoolean = (viewModelListing) == (1);
                    if((dirtyFlags & 0x104L) != 0) {
                        if(viewModelListingBoolean) {
                                dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x800L;
                        }
                    }


                    // read model.getListing() == 1 ? @string/offlineAll : @string/onlineAll
                    viewModelListingBooleanViewRootGetResourcesGetStringR_string_onlineAllViewRootGetResourcesGetStringR_string_offlineAll = ((viewModelListingBoolean) ? (getRoot().getResources().getString(R.string.offlineAll)) : (getRoot().getResources().getString(R.string.onlineAll)));
                    // read model.getListing() == 1 ? @string/offlineSelected : @string/onlineSelected
                    viewModelListingBooleanViewRootGetResourcesGetStringR_string_onlineSelectedViewRootGetResourcesGetStringR_string_offlineSelected = ((viewModelListingBoolean) ? (getRoot().getResources().getString(R.string.offlineSelected)) : (getRoot().getResources().getString(R.string.onlineSelected)));
                }
                // Mask 0x106 means a full rebind, a model change, or listViewCanLoadMore changed.
                if ((dirtyFlags & 0x106L) != 0) {

                        if (viewModel != null) {
                            // read model.listViewCanLoadMore
                            viewModelListViewCanLoadMoreModel = viewModel.listViewCanLoadMore;
                        }
                        updateRegistration(1, viewModelListViewCanLoadMoreModel);


                        if (viewModelListViewCanLoadMoreModel != null) {
                            // read model.listViewCanLoadMore.get()
                            viewModelListViewCanLoadMoreModelGet = viewModelListViewCanLoadMoreModel.get();
                        }
                }
                // Mask 0x10c means a full rebind, a model change, or selectAll changed.
                if ((dirtyFlags & 0x10cL) != 0) {

                        if (viewModel != null) {
                            // read model.selectAll
                            viewModelSelectAllModel = viewModel.selectAll;
                        }
                        updateRegistration(3, viewModelSelectAllModel);


                        if (viewModelSelectAllModel != null) {
                            // read model.selectAll.get()
                            viewModelSelectAllModelGet = viewModelSelectAllModel.get();
                        }
                }
                // Mask 0x114 means a full rebind, a model change, or listViewComplate changed.
                if ((dirtyFlags & 0x114L) != 0) {

                        if (viewModel != null) {
                            // read model.listViewComplate
                            viewModelListViewComplateModel_1 = viewModel.listViewComplate;
                        }
                        updateRegistration(4, viewModelListViewComplateModel_1);


                        if (viewModelListViewComplateModel_1 != null) {
                            // read model.listViewComplate.get()
                            viewModelListViewComplateModelGet = viewModelListViewComplateModel_1.get();
                        }
                }
                // Mask 0x124 means a full rebind, a model change, or swipeRefreshComplate changed.
                if ((dirtyFlags & 0x124L) != 0) {

                        if (viewModel != null) {
                            // read model.swipeRefreshComplate
                            viewModelSwipeRefreshComplateModel = viewModel.swipeRefreshComplate;
                        }
                        updateRegistration(5, viewModelSwipeRefreshComplateModel);


                        if (viewModelSwipeRefreshComplateModel != null) {
                            // read model.swipeRefreshComplate.get()
                            viewModelSwipeRefreshComplateModelGet = viewModelSwipeRefreshComplateModel.get();
                        }
                }
                // Mask 0x144 means a full rebind, a model change, or ptrAutoRefresh changed; with
                // no model, 0 is passed on.
                if ((dirtyFlags & 0x144L) != 0) {

                        if (viewModel != null) {
                            // read model.ptrAutoRefresh
                            viewModelPtrAutoRefreshModel = viewModel.ptrAutoRefresh;
                        }
                        updateRegistration(6, viewModelPtrAutoRefreshModel);


                        if (viewModelPtrAutoRefreshModel != null) {
                            // read model.ptrAutoRefresh.get()
                            viewModelPtrAutoRefreshModelGet = viewModelPtrAutoRefreshModel.get();
                        }
                }
                // Mask 0x184 means a full rebind, a model change, or allowProductOnSale changed; a
                // true value gives VISIBLE and the line_156 drawable, false gives GONE and
                // line_124.
                if ((dirtyFlags & 0x184L) != 0) {

                        if (viewModel != null) {
                            // read model.allowProductOnSale
                            viewModelAllowProductOnSaleModel = viewModel.allowProductOnSale;
                        }
                        updateRegistration(7, viewModelAllowProductOnSaleModel);


                        if (viewModelAllowProductOnSaleModel != null) {
                            // read model.allowProductOnSale.get()
                            viewModelAllowProductOnSaleModelGet = viewModelAllowProductOnSaleModel.get();
                        }
                    if((dirtyFlags & 0x184L) != 0) {
                        if(viewModelAllowProductOnSaleModelGet) {
                                dirtyFlags |= 0x4000L;
                                    dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                                    dirtyFlags |= 0x20000L;
                        }
                    }


                    // read model.allowProductOnSale.get() ? View.VISIBLE : View.GONE
                    viewModelAllowProductOnSaleModelBooleanViewVISIBLEViewGONE = ((viewModelAllowProductOnSaleModelGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                        // read model.allowProductOnSale.get() ? @drawable/line_line1_left_156 : @drawable/line_line1_left_124
                        viewModelAllowProductOnSaleModelBooleanViewColorLine1Left124ViewColorLine1Left156 = ((viewModelAllowProductOnSaleModelGet) ? (getDrawableFromResource(getRoot(), R.drawable.line_line1_left_156)) : (getDrawableFromResource(getRoot(), R.drawable.line_line1_left_124)));
                }
        }
        // The footer visibility and the list divider both follow allowProductOnSale, so they are
        // always set together.
        if ((dirtyFlags & 0x184L) != 0) {

            this.footerLayout.setVisibility(viewModelAllowProductOnSaleModelBooleanViewVISIBLEViewGONE);
            this.listView.setDivider(viewModelAllowProductOnSaleModelBooleanViewColorLine1Left124ViewColorLine1Left156);
        }
        // The included layouts receive the model only here, so they follow model replacements,
        // while changes to the model's fields reach them through their own bindings.
        if ((dirtyFlags & 0x104L) != 0) {

            cn.jalmetia.wfenxiao.utils.databinding.Converters.bindAdapter(this.listView, viewModelAdapter);
            // Receives null when there is no model, and otherwise the shared runnable that calls
            // loadmore on the current model.
            cn.jalmetia.wfenxiao.utils.databinding.Converters.loadMore(this.listView, viewModelLoadmoreAndroidDatabindingComponentbindingCallable);
            this.loadingLayout.setModel(viewModel);
            this.emptyDataLayout.setModel(viewModel);
            this.noNetworkLayout.setModel(viewModel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.offlineAll, viewModelListingBooleanViewRootGetResourcesGetStringR_string_onlineAllViewRootGetResourcesGetStringR_string_offlineAll);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.offlineSelected, viewModelListingBooleanViewRootGetResourcesGetStringR_string_onlineSelectedViewRootGetResourcesGetStringR_string_offlineSelected);
            cn.jalmetia.wfenxiao.utils.databinding.Converters.refresh(this.ptrLayout, viewModelRefresh);
        }
        if ((dirtyFlags & 0x106L) != 0) {

            cn.jalmetia.wfenxiao.utils.databinding.Converters.setListViewCanLoadmore(this.listView, viewModelListViewCanLoadMoreModelGet);
        }
        if ((dirtyFlags & 0x114L) != 0) {

            // The value is boxed because this converter takes a Boolean.
            cn.jalmetia.wfenxiao.utils.databinding.Converters.listViewComplate(this.listView, Boolean.valueOf(viewModelListViewComplateModelGet));
        }
        if ((dirtyFlags & 0x10cL) != 0) {

            // Only pushes the model's value into the checkbox; the box's own state is never read
            // back here.
            this.selectAllCheckBox.setChecked(viewModelSelectAllModelGet);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // A true search hides the offlineAll button with GONE, and false shows it with
            // VISIBLE.
            this.offlineAll.setVisibility(viewModelSearchModelBooleanFalseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            cn.jalmetia.wfenxiao.utils.databinding.Converters.autoRefresh(this.ptrLayout, viewModelPtrAutoRefreshModelGet);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            cn.jalmetia.wfenxiao.utils.databinding.Converters.setSwipeRefreshComplate(this.ptrLayout, viewModelSwipeRefreshComplateModelGet);
        }
        // The includes are flushed after their setModel calls above, so a new model reaches their
        // views within this same pass.
        loadingLayout.executePendingBindings();
        emptyDataLayout.executePendingBindings();
        noNetworkLayout.executePendingBindings();
    }

    public static FragmentProductManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProductManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for this layout resource, so the cast to this class
        // holds for it.
        return (FragmentProductManagerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_product_manager,
                root, attachToRoot, bindingComponent);
    }

    public static FragmentProductManagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProductManagerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and wraps the view through
        // bind.
        return bind(inflater.inflate(R.layout.fragment_product_manager, null, false), bindingComponent);
    }

    public static FragmentProductManagerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProductManagerBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag identifies this layout; a view with any other tag, or none, throws a
        // RuntimeException instead of being bound.
        if (!"layout/fragment_product_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProductManagerBinding(bindingComponent, view);
    }

    // Runs the model's loadmore() when the list asks for more items
    public static class RunnableImpl implements java.lang.Runnable{
        /**
         * Set on every pass that has a model, so run always targets the model bound most recently.
         */
        private cn.jalmetia.wfenxiao.viewmodels.ProductManagerViewModel value;
        public RunnableImpl setValue(cn.jalmetia.wfenxiao.viewmodels.ProductManagerViewModel value) {
            this.value = value;
            // Returning null for a null model means the binding hands out this runnable only while
            // it holds a model.
            return value == null ? null : this;
        }

        @Override
        public void run() {
            // Forwards the list's request for more items to the model's loadmore.
            this.value.loadmore();
        }
    }
}

/*
 * Keeps the product search screen's views in step with an ActivitySearchProductVM through dirty
 * bits. setModel, and change callbacks from the two observed slots (the model and its searchText),
 * OR bits into mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits,
 * reads from the model only the values whose bits are set, and then writes only the views those
 * values feed. The searchText registration is renewed on each pass that reads it, so replacing the
 * model or its searchText moves the observer to the new object.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.adapters.ProductAdapter;
import cn.jalmetia.wfenxiao.utils.databinding.BindableString;
import cn.jalmetia.wfenxiao.utils.databinding.Converters;
import cn.jalmetia.wfenxiao.viewmodels.ActivitySearchProductVM;
import cn.jalmetia.wfenxiao.views.LoadMoreListView;

/**
 * Binds the product search screen to an ActivitySearchProductVM: the search box takes the model's
 * searchText, the list takes its adapter, item clicks and load-more callback, and showState picks
 * the list (2) or the no-result text (1).
 */
public class ActivitySearchProductBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar needs an id entry; the other views are located by their binding marker
        // tags, which the constructor then clears.
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    public final LoadMoreListView list;
    private final LinearLayout mboundView0;
    private final TextView mboundView3;
    public final EditText searchEdit;
    public final Toolbar toolbar;
    // variables
    private ActivitySearchProductVM mModel;
    /**
     * Dirty bits: 0x1 model, 0x2 searchText, 0x4 model.adapter (2), 0x8 model.showState (58),
     * 0x10 everything.
     */
    private long mDirtyFlags = -1L;

    public ActivitySearchProductBinding(DataBindingComponent bindingComponent, View root) {
        // 2 observable slots: 0 model, 1 searchText.
        super(bindingComponent, root, 2);
        // Five slots: root 0, searchEdit 1, list 2, the no-result text 3 and the toolbar 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.list = (LoadMoreListView) bindings[2];
        // Clears the marker tag that mapBindings used to find this view, as is also done for the
        // root, the text view and the search box.
        this.list.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.searchEdit = (EditText) bindings[1];
        this.searchEdit.setTag(null);
        this.toolbar = (Toolbar) bindings[4];
        setRootTag(root);
        // The 0x10 bit is contained in every mask that executeBindings tests, so the first pass
        // reads and writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment discards any other pending bits, which is harmless because 0x10 alone
                // matches the 0x11, 0x13, 0x15 and 0x19 masks.
                mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // model
            case 30 :
                setModel((ActivitySearchProductVM) variable);
                return true;
        }
        return false;
    }

    public void setModel(ActivitySearchProductVM Model) {
        // Registers the new model in slot 0, so its property changes reach onFieldChange with
        // localFieldId 0; the listener moves off any previous model.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 is part of every mask, so a new model refreshes the adapter, the click and
            // load-more hookup, the visibility pair and the search box.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that its property 30, the model, changed.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public ActivitySearchProductVM getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 is the model, and 1 is the searchText
        // registered during executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ActivitySearchProductVM) object, fieldId);
            case 1 :
                return onChangeSearchTextMo((BindableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ActivitySearchProductVM Model, int fieldId) {
        switch (fieldId) {
            // Field id 0 is sent when all properties change, so it is handled like a new model and
            // everything is refreshed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // adapter
            case 2: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // showState
            case 58: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        // Other property ids return false, so no rebind is scheduled for them.
        return false;
    }
    private boolean onChangeSearchTextMo(BindableString searchTextModel, int fieldId) {
        switch (fieldId) {
            // Any whole-object change of the BindableString sets 0x2, which only the 0x13 mask
            // includes, so only the search box is rewritten.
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
            // Changes arriving after this snapshot set fresh bits and schedule another pass, so
            // none are lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductAdapter modelAdapter = null;
        Runnable modelLoadmore = null;
        BindableString searchTextModel = null;
        int modelShowState = 0;
        int modelShowStateInt1ViewVISIBLEViewGONE = 0;
        int modelShowStateInt2ViewVISIBLEViewGONE = 0;
        // Read once so the whole pass uses one model; when it is null every value keeps its
        // default: null adapter, load-more and searchText, and showState 0.
        ActivitySearchProductVM Model = mModel;

        // 0x1f is the union of all five bits, so this guard skips all reads when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The load-more runnable is a plain field, not an observed property, so only a new
            // model (0x1) or a full rebind (0x10) rereads it.
            if ((dirtyFlags & 0x11L) != 0) {

                    if (Model != null) {
                        // read model.loadmore
                        modelLoadmore = Model.loadmore;
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                    if (Model != null) {
                        // read model.searchText
                        searchTextModel = Model.searchText;
                    }
                    // Re-registering slot 1 on each read moves the observer to the current
                    // searchText, or drops it when the value is null.
                    updateRegistration(1, searchTextModel);
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (Model != null) {
                        // read model.adapter
                        modelAdapter = Model.getAdapter();
                    }
            }
            // showState 2 gives the list VISIBLE and the text GONE; 1 gives the reverse; 0 or any
            // other value, including a null model, hides both.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (Model != null) {
                        // read model.showState
                        modelShowState = Model.getShowState();
                    }


                    // read model.showState == 1 ? View.VISIBLE : View.GONE
                    modelShowStateInt1ViewVISIBLEViewGONE = ((modelShowState) == (1)) ? (View.VISIBLE) : (View.GONE);
                    // read model.showState == 2 ? View.VISIBLE : View.GONE
                    modelShowStateInt2ViewVISIBLEViewGONE = ((modelShowState) == (2)) ? (View.VISIBLE) : (View.GONE);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Runs only for a new model or an adapter change, so a showState change alone does not
            // reset the list's adapter.
            this.list.setAdapter(modelAdapter);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The model receives the item clicks.
            this.list.setOnItemClickListener(Model);
            // Hands the model's load-more runnable to the list through Converters; with a null
            // model, null is passed, as it is for the click listener above.
            Converters.loadMore(this.list, modelLoadmore);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The list and the no-result text are set together from the same showState reading, so
            // at most one of them is visible.
            this.list.setVisibility(modelShowStateInt2ViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(modelShowStateInt1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Runs for a new model or a searchText change, passing the current BindableString
            // (possibly null) to Converters.bindEditText.
            Converters.bindEditText(this.searchEdit, searchTextModel);
        }
    }

    public static ActivitySearchProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySearchProductBinding)DataBindingUtil.<ActivitySearchProductBinding>inflate(inflater, R.layout.activity_search_product, root, attachToRoot, bindingComponent);
    }
    public static ActivitySearchProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchProductBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent, then goes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_search_product, null, false), bindingComponent);
    }
    public static ActivitySearchProductBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchProductBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tagged other than "layout/activity_search_product_0" throws a RuntimeException
        // naming the tag found.
        if (!"layout/activity_search_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchProductBinding(bindingComponent, view);
    }
}

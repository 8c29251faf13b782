/*
 * Wires the roulette list screen's layout to an ActivityRouletteListVM. The constructor maps the
 * inflated views, and setModel stores the model and marks it dirty. onFieldChange turns change
 * notices from the observed model into dirty bits. executeBindings reads those bits to push the
 * adapter, a visibility and the model into the views and into four included child bindings. The
 * bits are 0x1 for a replaced model, 0x2 for a title bar change, 0x4 for an adapter change and 0x8
 * for full invalidation, and each pass takes and clears them under this object's lock. The inflate
 * and bind factories check the root view's layout tag before building an instance.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.ui.RouletteListActivity;
import cn.jalmetia.wfenxiao.viewmodels.ActivityRouletteListVM;

public class ActivityRouletteListBinding extends ViewDataBinding {

    /**
     * Include map for mapBindings: the root (slot 0) holds the title bar include in slot 4, and
     * the content frame (slot 2) holds the loading, empty-data and no-network includes in slots 5,
     * 6 and 7, out of 8 slots in total.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"layout_loading", "layout_empty_data_page", "layout_no_network"},
            new int[] {5, 6, 7},
            new int[] {cn.jalmetia.wfenxiao.R.layout.layout_loading, cn.jalmetia.wfenxiao.R.layout.layout_empty_data_page, cn.jalmetia.wfenxiao.R.layout.layout_no_network});
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {4},
            new int[] {cn.jalmetia.wfenxiao.R.layout.title_bar});
        // No views are resolved by plain id; all eight slots come from binding tags and the
        // include map.
        sViewsWithIds = null;
    }
    public final android.widget.ListView list;
    public final cn.jalmetia.wfenxiao.databinding.TitleBarBinding titleBar;
    private ActivityRouletteListVM mModel;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces it with the full-invalidation bit 0x8.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView textView;
    private final FrameLayout contentFrame;
    private final cn.jalmetia.wfenxiao.databinding.LayoutLoadingBinding loadingBinding;
    private final cn.jalmetia.wfenxiao.databinding.LayoutEmptyDataPageBinding emptyDataPageBinding;
    private final cn.jalmetia.wfenxiao.databinding.LayoutNoNetworkBinding noNetworkBinding;

    public ActivityRouletteListBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observed-object slots, which onFieldChange maps as 0 for the model
        // and 1 for the title bar.
        super(bindingComponent, root, 2);
        // Slots fill as 0 root LinearLayout, 1 TextView, 2 content FrameLayout, 3 ListView and 4
        // to 7 the included bindings; the casts below rely on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.list = (android.widget.ListView) bindings[3];
        // The binding tags are only needed while mapping, so they are cleared once each view has
        // been found.
        this.list.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.contentFrame = (FrameLayout) bindings[2];
        this.contentFrame.setTag(null);
        this.loadingBinding = (cn.jalmetia.wfenxiao.databinding.LayoutLoadingBinding) bindings[5];
        this.emptyDataPageBinding = (cn.jalmetia.wfenxiao.databinding.LayoutEmptyDataPageBinding) bindings[6];
        this.noNetworkBinding = (cn.jalmetia.wfenxiao.databinding.LayoutNoNetworkBinding) bindings[7];
        this.titleBar = (cn.jalmetia.wfenxiao.databinding.TitleBarBinding) bindings[4];
        // Tags the root with this binding so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Schedules the first full pass; without it no view gets a value until setModel is called.
        invalidateAll();
    }

    /**
     * Marks everything stale with 0x8, which every mask in executeBindings includes, cascades to
     * the four child bindings, then asks for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        loadingBinding.invalidateAll();
        emptyDataPageBinding.invalidateAll();
        noNetworkBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any child binding still has
     * pending work, checked in that order.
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
     * Only the model variable id is accepted; any other id returns false, so the caller knows this
     * layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // model
            case 30 :
                setModel((cn.jalmetia.wfenxiao.viewmodels.ActivityRouletteListVM) variable);
                return true;
        }
        return false;
    }

    /**
     * Registers the model in observed slot 0 so its change notices reach onFieldChange. Passing
     * null is allowed: the next pass sets a null adapter and hides the text view, because the
     * count then stays 0.
     */
    public void setModel(cn.jalmetia.wfenxiao.viewmodels.ActivityRouletteListVM Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that the model variable changed, then schedules a
        // pass that handles bit 0x1.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public cn.jalmetia.wfenxiao.viewmodels.ActivityRouletteListVM getModel() {
        return mModel;
    }

    /**
     * Routes a change notice by the observed slot it came from: 0 is the model and 1 the title
     * bar; other slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((cn.jalmetia.wfenxiao.viewmodels.ActivityRouletteListVM) object, fieldId);
            case 1 :
                return onChangeTitleBar((cn.jalmetia.wfenxiao.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only two notices set bits: a whole-object change (0x1, which rebinds everything
     * model-driven) and an adapter change (0x4, which rebinds only the list and the text view).
     * Any other property id returns false and causes no pass.
     */
    private boolean onChangeModel(cn.jalmetia.wfenxiao.viewmodels.ActivityRouletteListVM Model, int fieldId) {
        switch (fieldId) {
            // whole object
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
        }
        return false;
    }
    /**
     * A title bar change sets 0x2, which no view mask below includes, so it only reaches the
     * children's executePendingBindings calls at the end of a pass.
     */
    private boolean onChangeTitleBar(cn.jalmetia.wfenxiao.databinding.TitleBarBinding TitleBar, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RouletteListActivity.RouletteListAdapter adapterModel = null;
        int adapterCount = 0;
        cn.jalmetia.wfenxiao.viewmodels.ActivityRouletteListVM model = mModel;
        boolean adapterHasItems = false;
        int textViewVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is model, adapter or full invalidation; for example, an adapter notice
            // alone (0x4) lands here but skips the 0x9 block below.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read adapter
                        adapterModel = model.getAdapter();
                    }


                    if (adapterModel != null) {
                        // read adapter.count
                        adapterCount = adapterModel.getCount();
                    }

                    // read adapter.count > 0
                    adapterHasItems = (adapterCount) > (0);
                if((dirtyFlags & 0xdL) != 0) {
                    if(adapterHasItems) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read adapter.count > 0 ? View.VISIBLE : View.GONE
                    textViewVisibility = ((adapterHasItems) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // With an adapter holding 3 rows the text view becomes VISIBLE. With no model, no adapter
        // or 0 rows the count stays 0 and it becomes GONE, while the list gets that adapter or
        // null.
        if ((dirtyFlags & 0xdL) != 0) {

            this.list.setAdapter(adapterModel);
            this.textView.setVisibility(textViewVisibility);
        }
        // Mask 0x9 passes the model to the included layouts and the title bar only when the model
        // object was replaced or everything was invalidated, not on adapter-only changes.
        if ((dirtyFlags & 0x9L) != 0) {

            this.loadingBinding.setModel(model);
            this.emptyDataPageBinding.setModel(model);
            this.noNetworkBinding.setModel(model);
            this.titleBar.setObj(model);
        }
        // Children flush after their variables are set above, so they bind with the current model
        // in the same pass.
        titleBar.executePendingBindings();
        loadingBinding.executePendingBindings();
        emptyDataPageBinding.executePendingBindings();
        noNetworkBinding.executePendingBindings();
    }
    /**
     * Inflates into the given parent through DataBindingUtil for the activity_roulette_list
     * layout.
     */
    public static ActivityRouletteListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRouletteListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRouletteListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.jalmetia.wfenxiao.R.layout.activity_roulette_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityRouletteListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then binds the detached root.
     */
    public static ActivityRouletteListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.jalmetia.wfenxiao.R.layout.activity_roulette_list, null, false), bindingComponent);
    }
    public static ActivityRouletteListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag matches this layout's root tag; any other tag, null included,
     * throws a RuntimeException naming the tag found.
     */
    public static ActivityRouletteListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_roulette_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        ActivityRouletteListBinding binding = new ActivityRouletteListBinding(bindingComponent, view);
        return binding;
    }
}

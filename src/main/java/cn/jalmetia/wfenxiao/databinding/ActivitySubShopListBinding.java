/*
 * Connects the sub-shop list screen to a SubShopListViewModel: the constructor maps the refresh
 * container, list, empty view and included title bar into fields. The model is registered for
 * observation, so both setModel and the model's own change notifications set dirty bits. On each
 * rebind the model is handed to the title bar as its object, and then the title bar's pending work
 * is flushed. The only bound update is the title bar's object; the list, refresh and empty views
 * are exposed as fields and set nowhere in this file.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.viewmodels.SubShopListViewModel;
import cn.jalmetia.wfenxiao.views.EmptyDatePage;
import cn.jalmetia.wfenxiao.views.LoadMoreListView;
import cn.jalmetia.wfenxiao.views.PullToRefreshLayout;

public class ActivitySubShopListBinding extends ViewDataBinding {
    /**
     * Five slots in all; the title_bar include inside root slot 0 occupies slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0,
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        // Id-only views take slots 2 to 4; no expressions are bound to them here.
        sViewsWithIds.put(R.id.swipe_container, 2);
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.emptyView, 4);
    }
    // views
    public final EmptyDatePage emptyView;
    public final LoadMoreListView list;
    private final LinearLayout mboundView0;
    public final PullToRefreshLayout swipeContainer;
    public final TitleBarBinding titleBar;
    // variables
    private SubShopListViewModel mModel;
    // dirty bits: 0x1 model, 0x2 titleBar, 0x4 everything
    private long mDirtyFlags = -1L;

    public ActivitySubShopListBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: the model is id 0 and the title bar is id 1, matching
        // onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.emptyView = (EmptyDatePage) bindings[4];
        this.list = (LoadMoreListView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swipeContainer = (PullToRefreshLayout) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        setRootTag(root);
        // Starts with the everything bit set, so the first pass hands the title bar the model even
        // if it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 30 :
                setModel((SubShopListViewModel) variable);
                return true;
        }
        return false;
    }

    public void setModel(SubShopListViewModel Model) {
        // Registers the model under local id 0 so that its change notifications reach
        // onChangeModel; it is registered before being stored.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 30 is the model's variable id, the same one setVariable matches.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public SubShopListViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((SubShopListViewModel) object, fieldId);
            case 1 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1; any other field id returns false and causes no rebind.
     */
    private boolean onChangeModel(SubShopListViewModel Model, int fieldId) {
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
     * Bit 0x2 is not in executeBindings' mask, so a title bar change triggers only the flush at
     * the end of the pass.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBarBinding, int fieldId) {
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
            // Reading and clearing together under the lock keeps changes made during binding for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.jalmetia.wfenxiao.viewmodels.SubShopListViewModel model = mModel;

        // 0x5 is model (0x1) plus everything (0x4). For example, a model change notification sets
        // 0x1, and 0x1 & 0x5 = 1, so setObj runs again even though the model reference is the
        // same.
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleBar.setObj(model);
        }
        // Runs on every pass, so the title bar applies the new object right away.
        titleBar.executePendingBindings();
    }
    public static ActivitySubShopListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySubShopListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySubShopListBinding)DataBindingUtil.inflate(inflater, cn.jalmetia.wfenxiao.R.layout.activity_sub_shop_list, root, attachToRoot, bindingComponent);
    }
    public static ActivitySubShopListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySubShopListBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then relies on bind's tag check.
        return bind(inflater.inflate(cn.jalmetia.wfenxiao.R.layout.activity_sub_shop_list, null, false), bindingComponent);
    }
    public static ActivitySubShopListBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySubShopListBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's, throwing a RuntimeException that shows
        // the tag it found.
        if (!"layout/activity_sub_shop_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySubShopListBinding(bindingComponent, view);
    }
}

/*
 * Wraps the message list layout, exposing the refresh container, the load-more list and the
 * empty-state text view through mapBindings' id table. A model is accepted under variable id 30
 * and kept, but no observable slot or rebind is tied to it, so executeBindings does no more than
 * clear the dirty flag. Instances come from the inflate overloads or from bind, which refuses a
 * root whose tag does not name this layout.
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
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.viewmodels.MessageListViewModel;
import cn.jalmetia.wfenxiao.views.LoadMoreListView;
import cn.jalmetia.wfenxiao.views.PullToRefreshLayout;

/**
 * Binding for the message list. The model is held but no expression reads it: MessageFragment
 * sets the adapter, empty view, refresh and load-more handlers itself.
 */
public class FragmentMessageBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; the root takes slot 0 without an id
        // entry, and these indices must match the constructor's casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_container, 1);
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
    }
    // views
    public final TextView emptyView;
    public final LoadMoreListView list;
    private final FrameLayout mboundView0;
    public final PullToRefreshLayout swipeContainer;
    // variables
    private MessageListViewModel mModel;

    // 0x1 invalidate all
    private long mDirtyFlags = -1L;

    public FragmentMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.emptyView = (TextView) bindings[3];
        this.list = (LoadMoreListView) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the marker tag mapBindings used to identify the root.
        this.mboundView0.setTag(null);
        this.swipeContainer = (PullToRefreshLayout) bindings[1];
        setRootTag(root);
        // Sets the only dirty bit and schedules a pass, which just clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x1 is the only bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only invalidateAll sets the flag; storing a model does not, so this reports no
            // pending work after setModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 30, the model, is recognised; every other id yields false.
        switch (variableId) {
            // model
            case 30 :
                setModel((MessageListViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Stored only; nothing in the layout depends on it, so no rebind is requested.
     */
    public void setModel(MessageListViewModel Model) {
        // With no updateRegistration, changes inside the model do not reach this binding.
        this.mModel = Model;
    }
    public MessageListViewModel getModel() {
        // Null until a model has been set.
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor reserved zero observable slots, so no field change can arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, and no expressions follow.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMessageBinding)DataBindingUtil.<FragmentMessageBinding>inflate(inflater, R.layout.fragment_message, root, attachToRoot, bindingComponent);
    }
    public static FragmentMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_message, null, false), bindingComponent);
    }
    public static FragmentMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root not tagged "layout/fragment_message_0" throws a RuntimeException naming the tag
        // it carries.
        if (!"layout/fragment_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMessageBinding(bindingComponent, view);
    }
}

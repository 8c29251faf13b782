/*
 * Connects the withdraw history layout to a WithdrawHistoryViewModel: it shows the withdraw total
 * text, toggles an empty-state container and sets the list adapter. setModel registers the model,
 * and executeBindings registers the model's withdrawTotal and isEmpty observables. Changes from
 * all three come back through onFieldChange as bits in mDirtyFlags. Each pass snapshots and clears
 * the bits, then updates only the views whose inputs changed.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.adapters.WithdrawHistoryAdapter;
import cn.jalmetia.wfenxiao.utils.databinding.BindableString;
import cn.jalmetia.wfenxiao.viewmodels.WithdrawHistoryViewModel;
import cn.jalmetia.wfenxiao.views.BaseRecyclerView;

public class ActivityWithdrawHistoryBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other layouts.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits of pending work: 0x1 withdrawTotal changed, 0x2 model replaced or changed, 0x4 isEmpty
     * changed, 0x8 model field 2, 0x10 full invalidation.
     */
    private long mDirtyFlags = -1L;
    private WithdrawHistoryViewModel mModel;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final RelativeLayout mboundView2;
    public final BaseRecyclerView recyclerView;
    public final Toolbar toolbar;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar is found by id, in slot 4; slots 0 to 3 hold tagged views.
        ActivityWithdrawHistoryBinding.sViewsWithIds.put(R.id.toolbar, 4);
    }

    public ActivityWithdrawHistoryBinding(final DataBindingComponent dataBindingComponent, final View viewRoot) {
        // 3 observable local ids: 0 is withdrawTotal, 1 is the model and 2 is isEmpty.
        super(dataBindingComponent, viewRoot, 3);
        final Object[] mapBindings = ActivityWithdrawHistoryBinding.mapBindings(dataBindingComponent, viewRoot, 5, ActivityWithdrawHistoryBinding.sIncludes, ActivityWithdrawHistoryBinding.sViewsWithIds);
        // Bound views have their tags cleared once mapped; the toolbar is not bound to data and
        // keeps its tag.
        this.mboundView0 = (LinearLayout)mapBindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView)mapBindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RelativeLayout)mapBindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView = (BaseRecyclerView)mapBindings[3];
        this.recyclerView.setTag(null);
        this.toolbar = (Toolbar)mapBindings[4];
        this.setRootTag(viewRoot);
        // The first pass covers every view, even before a model is set.
        this.invalidateAll();
    }

    public static ActivityWithdrawHistoryBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithdrawHistoryBinding bind(final View view, final DataBindingComponent dataBindingComponent) {
        // A root with any other tag, including null, throws.
        if ("layout/activity_withdraw_history_0".equals(view.getTag())) {
            return new ActivityWithdrawHistoryBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static ActivityWithdrawHistoryBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithdrawHistoryBinding inflate(final LayoutInflater layoutInflater, final DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.activity_withdraw_history, null, false), dataBindingComponent);
    }

    public static ActivityWithdrawHistoryBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithdrawHistoryBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot, final DataBindingComponent dataBindingComponent) {
        return (ActivityWithdrawHistoryBinding)DataBindingUtil.<ViewDataBinding>inflate(layoutInflater, R.layout.activity_withdraw_history, viewGroup, attachToRoot, dataBindingComponent);
    }

    /**
     * Any change of the isEmpty observable sets 0x4, which affects only the visibility of the
     * empty-state container.
     */
    private boolean onChangeIsEmptyModel(final ObservableBoolean observableBoolean, final int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x4;
                    return true;
                }
            }
        }
    }

    /**
     * Field 0 marks the whole model dirty (0x2). Field 2 marks 0x8, which reloads only the
     * adapter. Other fields are ignored.
     */
    private boolean onChangeModel(final WithdrawHistoryViewModel withdrawHistoryViewModel, final int fieldId) {
        final boolean changed = true;
        switch (fieldId) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2;
                    return changed;
                }
            }
            case 2: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x8;
                    return changed;
                }
            }
        }
    }

    /**
     * Any change of the withdraw total string sets 0x1, which refreshes only the total text.
     */
    private boolean onChangeWithdrawTotal(final BindableString bindableString, final int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1;
                    return true;
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock, so changes made during the pass are kept for the
            // next one.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        WithdrawHistoryAdapter adapter = null;
        String withdrawTotalText = null;
        BindableString bindableString = null;
        final WithdrawHistoryViewModel mModel = this.mModel;
        ObservableBoolean observableBoolean = null;
        int visibility = 0;
        boolean isEmpty = false;
        // 0x1F is the union of all five input bits; if none is set, nothing is read.
        if ((mDirtyFlags & 0x1FL) != 0x0) {
            // 0x1A is model (0x2), field 2 (0x8) and full invalidation (0x10); a null model leaves
            // the adapter null.
            if ((mDirtyFlags & 0x1AL) != 0x0 && mModel != null) {
                adapter = mModel.getAdapter();
            }
            // 0x13 is withdrawTotal (0x1), model (0x2) and full invalidation (0x10).
            if ((mDirtyFlags & 0x13L) != 0x0) {
                if (mModel != null) {
                    bindableString = mModel.withdrawTotal;
                }
                // Re-registering under local id 0 on each pass moves the listener to the string
                // the current model holds, so after a model swap the old string no longer triggers
                // updates.
                this.updateRegistration(0, bindableString);
                if (bindableString != null) {
                    withdrawTotalText = bindableString.get();
                }
            }
            // 0x16 is isEmpty (0x4), model (0x2) and full invalidation (0x10). Example: if only
            // isEmpty flips to true, the flags are 0x4, so only this block runs and the container
            // becomes visible; the text and the adapter are left alone.
            if ((mDirtyFlags & 0x16L) != 0x0) {
                if (mModel != null) {
                    observableBoolean = mModel.isEmpty;
                }
                // Registered under local id 2, so later changes come back through
                // onChangeIsEmptyModel.
                this.updateRegistration(2, observableBoolean);
                if (observableBoolean != null) {
                    isEmpty = observableBoolean.get();
                }
                // Adds 0x40 when empty, or 0x20 otherwise, to the local copy of the flags.
                if ((mDirtyFlags & 0x16L) != 0x0) {
                    long extraFlag;
                    if (isEmpty) {
                        extraFlag = 64L;
                    }
                    else {
                        extraFlag = 32L;
                    }
                    mDirtyFlags = (extraFlag | mDirtyFlags);
                }
                // the empty-state view is only shown when the list is empty
                if (isEmpty) {
                    // 0 is View.VISIBLE and 8 is View.GONE, so a hidden container takes no space.
                    visibility = 0;
                }
                else {
                    visibility = 8;
                }
            }
        }
        // Without a model or a withdrawTotal string, the text is set to null.
        if ((mDirtyFlags & 0x13L) != 0x0) {
            TextViewBindingAdapter.setText(this.mboundView1, withdrawTotalText);
        }
        if ((mDirtyFlags & 0x16L) != 0x0) {
            this.mboundView2.setVisibility(visibility);
        }
        // When the model is missing, the recycler view gets a null adapter.
        if ((mDirtyFlags & 0x1AL) != 0x0) {
            this.recyclerView.setAdapter(adapter);
        }
    }

    public WithdrawHistoryViewModel getModel() {
        return this.mModel;
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits count, because this layout has no child bindings.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10, which every branch mask in executeBindings includes.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the id used in updateRegistration; ids outside 0 to 2 return false.
        switch (localFieldId) {
            case 0: {
                return this.onChangeWithdrawTotal((BindableString)object, fieldId);
            }
            case 1: {
                return this.onChangeModel((WithdrawHistoryViewModel)object, fieldId);
            }
            case 2: {
                return this.onChangeIsEmptyModel((ObservableBoolean)object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // 30 is the model variable id; any other id returns false.
        switch (variableId) {
            default: {
                return false;
            }
            case 30: {
                this.setModel((WithdrawHistoryViewModel)variable);
                return true;
            }
        }
    }

    public void setModel(final WithdrawHistoryViewModel mModel) {
        // Registers the model under local id 1 so its notifications reach onChangeModel, then
        // marks 0x2 and asks for a rebind.
        this.updateRegistration(1, mModel);
        this.mModel = mModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2;
        }
        // Tells observers of this binding that the model property changed.
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }
}

/*
 * Binds the withdrawal-application screen layout. The constructor maps the inflated view tree into
 * typed fields, including a nested title bar binding, and then queues a first full binding pass.
 * The only variable is a Commission. Setting it marks bit 0x2 in mDirtyFlags and requests a
 * rebind, and executeBindings later passes it to the title bar. mDirtyFlags is shared between
 * setters, change callbacks and executeBindings, and it is read or written only under the instance
 * lock.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.Commission;
import cn.jalmetia.wfenxiao.views.AutoButton;
import cn.jalmetia.wfenxiao.views.BankView;
import cn.jalmetia.wfenxiao.views.RiseNumberTextView;

public class ActivityApplymoneyBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static
    {
        // Nine slots cover indices 0 to 8: the root, the included title bar and seven views found
        // by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 0 (the root) contains one included title_bar layout, whose binding lands in slot 1
        // of the mapped array.
        sIncludes.setIncludes(0,
                new String[] {"title_bar"},
                new int[] {1},
                new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.withdrawLimit, 2);
        sViewsWithIds.put(R.id.withdrawFee, 3);
        sViewsWithIds.put(R.id.commission_available_frozen_text, 4);
        sViewsWithIds.put(R.id.commission_can_applay, 5);
        sViewsWithIds.put(R.id.withdrawLayout, 6);
        sViewsWithIds.put(R.id.bankView, 7);
        sViewsWithIds.put(R.id.applymoney, 8);
    }
    public final AutoButton applymoney;
    public final BankView bankView;
    public final TextView commissionAvailableFrozenText;
    public final RiseNumberTextView commissionCanApplay;
    private final LinearLayout mboundView0;
    private Commission mCommission;
    public final TitleBarBinding titleBar;
    public final TextView withdrawFee;
    public final TextView withdrawLayout;
    public final TextView withdrawLimit;
    /**
     * Bit 0x1 marks a title bar change, 0x2 a new Commission and 0x4 a full invalidation. Starting
     * at -1 sets every bit until the constructor narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityApplymoneyBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable local field, which onFieldChange treats as the
        // title bar under id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.applymoney = (AutoButton) bindings[8];
        this.bankView = (BankView) bindings[7];
        this.commissionAvailableFrozenText = (TextView) bindings[4];
        this.commissionCanApplay = (RiseNumberTextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, once mapBindings has used it to find this root.
        this.mboundView0.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        this.withdrawFee = (TextView) bindings[3];
        this.withdrawLayout = (TextView) bindings[6];
        this.withdrawLimit = (TextView) bindings[2];
        setRootTag(root);
        // Queues the first pass, so the title bar receives the Commission, possibly still null,
        // without any setter call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing them, because 0x4 alone already satisfies the only
        // mask in executeBindings. The nested title bar is invalidated too, so it redraws on the
        // same pass.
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
        boolean variableSet = true;
        switch(variableId) {
            // Variable id 14 is the only one accepted. Any other id returns false, which tells the
            // caller the variable does not belong to this layout.
            case 14 :
                setCommission((Commission) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * No listener is registered on the Commission, so changes inside the object are not seen. Only
     * calling this setter again triggers a rebind.
     */
    public void setCommission(Commission Commission) {
        this.mCommission = Commission;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public Commission getCommission() {
        return mCommission;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1. Any other field reports no change and leaves the flags alone.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. Changes arriving during this pass then
        // set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Commission commission = mCommission;
        // Mask 0x6 covers a new Commission (0x2) and full invalidation (0x4). After the
        // constructor the flags are 0x4, so 0x4 & 0x6 is non-zero and the title bar gets the
        // Commission even while it is null.
        if ((dirtyFlags & 0x6L) != 0) {
                titleBar.setObj(commission);
        }
        // Runs on every pass, so the title bar flushes its own pending work even when the mask
        // above skipped setObj.
        titleBar.executePendingBindings();
    }
    public static ActivityApplymoneyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityApplymoneyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityApplymoneyBinding)DataBindingUtil.<ActivityApplymoneyBinding>inflate(inflater, R.layout.activity_applymoney, root, attachToRoot, bindingComponent);
    }
    public static ActivityApplymoneyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and hands the view to bind, which checks its tag before building the
     * binding.
     */
    public static ActivityApplymoneyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_applymoney, null, false), bindingComponent);
    }
    public static ActivityApplymoneyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityApplymoneyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the tag is missing or belongs to another layout, because
        // the slot casts in the constructor assume this layout's view tree.
        if (!"layout/activity_applymoney_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityApplymoneyBinding(bindingComponent, view);
    }
}

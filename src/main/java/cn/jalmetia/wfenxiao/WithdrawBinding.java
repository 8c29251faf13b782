/*
 * Shows one Withdraw in a row of three TextViews: its state, its creation time text and its amount
 * text. setWithdraw stores the model, sets a dirty bit and asks for a rebind. executeBindings
 * later takes and clears the bits under the lock and copies the three getters into the views.
 * Nothing observes the Withdraw itself, so a changed field shows only after setWithdraw or
 * invalidateAll is called again. Instances come from the inflate and bind factories, which accept
 * only the item_withdraw_history layout.
 */
package cn.jalmetia.wfenxiao;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.models.Withdraw;

/**
 * Binds a Withdraw to one row of the withdraw history: its state, time and signed amount.
 */
public class WithdrawBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    // variables
    private Withdraw mWithdraw;
    /**
     * Dirty bits: 0x1 withdraw, 0x2 everything.
     */
    private long mDirtyFlags = -1L;

    public WithdrawBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots, 0 to 3, hold the root and the three text views. There are no includes and no
        // id map, so each view is found by its binding tag, which the following lines clear once
        // the view is held.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Makes the first pass run even if setWithdraw is never called. With no Withdraw, the
        // three texts are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setWithdraw or from invalidateAll, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 66 is the id setWithdraw reports. Any other id changes nothing and returns false.
        switch (variableId) {
            // withdraw
            case 66 :
                setWithdraw((Withdraw) variable);
                return true;
        }
        return false;
    }

    public void setWithdraw(Withdraw Withdraw) {
        this.mWithdraw = Withdraw;
        synchronized(this) {
            // Bit 0x1 records a new model. Because 0x1 & 0x3 is non-zero, the next executeBindings
            // rewrites all three texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public Withdraw getWithdraw() {
        return mWithdraw;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable slots, so no field change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and reset in one locked step. A setWithdraw that arrives during
            // the pass sets a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String withdrawWithdrawState = null;
        String withdrawCreateDateText = null;
        String withdrawAmountText = null;
        Withdraw withdraw = mWithdraw;

        // 0x3 matches either bit: a new Withdraw (0x1) or a full invalidation (0x2). A null
        // Withdraw leaves the three strings null, which clears the views.
        if ((dirtyFlags & 0x3L) != 0) {

                if (withdraw != null) {
                    // read withdraw.withdrawState
                    withdrawWithdrawState = withdraw.getWithdrawState();
                    // read withdraw.createDateText
                    withdrawCreateDateText = withdraw.getCreateDateText();
                    // read withdraw.amountText
                    withdrawAmountText = withdraw.getAmountText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, withdrawWithdrawState);
            TextViewBindingAdapter.setText(this.mboundView2, withdrawCreateDateText);
            TextViewBindingAdapter.setText(this.mboundView3, withdrawAmountText);
        }
    }

    public static WithdrawBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static WithdrawBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (WithdrawBinding)DataBindingUtil.<WithdrawBinding>inflate(inflater, R.layout.item_withdraw_history, root, attachToRoot, bindingComponent);
    }
    public static WithdrawBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static WithdrawBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container. bind then
        // checks the root's tag.
        return bind(inflater.inflate(R.layout.item_withdraw_history, null, false), bindingComponent);
    }
    public static WithdrawBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static WithdrawBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for item_withdraw_history. Any other tag, including null,
        // throws.
        if (!"layout/item_withdraw_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WithdrawBinding(bindingComponent, view);
    }
}

/*
 * Shows one Withdraw record: its state label, code, creation date, bank name, account name and
 * number and state description, plus a tip and a row that are visible only when the state is 3 or
 * 8. The title_bar layout is included as a child TitleBarBinding, and invalidateAll,
 * hasPendingBindings and executeBindings forward to it so both are bound together. The withdraw is
 * a plain variable set through setWithdraw and not observed, so after a Withdraw changes a caller
 * must set it again to refresh the views. Each pass reads every value at once when the withdraw or
 * invalidate-all bit is set.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.BankCard;
import cn.jalmetia.wfenxiao.models.Withdraw;

public class WithdrawDetailBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 12 binding slots; the root at index 0 holds one include named title_bar, placed at index
        // 10 and built from R.layout.title_bar as a child binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {10},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // withdrawTotal is found by id at index 11; executeBindings never writes to it.
        sViewsWithIds.put(R.id.withdrawTotal, 11);
    }
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final RelativeLayout mboundView8;
    private final TextView mboundView9;
    /**
     * Child binding for the included title bar; its bindings are run at the end of each
     * executeBindings.
     */
    public final TitleBarBinding titileBar;
    public final TextView withdrawTip;
    public final TextView withdrawTotal;
    private Withdraw mWithdraw;

    // 0x1 titileBar, 0x2 withdraw, 0x4 invalidate all
    private long mDirtyFlags = -1L;
    public WithdrawDetailBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for titileBar as local field 0.
        super(bindingComponent, root, 1);
        // Indexes 0 to 9 are views of this layout, 10 is the child binding and 11 is
        // withdrawTotal.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // The child binding is taken from the array as is; no tag is cleared for it.
        this.titileBar = (TitleBarBinding) bindings[10];
        this.withdrawTip = (TextView) bindings[2];
        this.withdrawTip.setTag(null);
        this.withdrawTotal = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so the first pass rebinds both layouts.
        titileBar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending for the parent, even when this binding's own flags are
        // clear.
        if (titileBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 66 is the only variable id accepted; any other id returns false.
            case 66 :
                setWithdraw((Withdraw) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setWithdraw(Withdraw Withdraw) {
        // No updateRegistration here: the withdraw is not observed, and only bit 0x2 marks it for
        // the next pass.
        this.mWithdraw = Withdraw;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of variable 66; requestRebind schedules the pass rather than running
        // it now.
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public Withdraw getWithdraw() {
        return mWithdraw;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the title bar; a change with field id 0 sets bit 0x1.
                return onChangeTitileBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitileBar(TitleBarBinding TitileBar, int fieldId) {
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
        synchronized(this) {
            // Snapshot and clear under the lock so a change during the pass sets a fresh bit for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // withdraw
        cn.jalmetia.wfenxiao.models.Withdraw withdraw = mWithdraw;
        // withdraw.bankCard
        cn.jalmetia.wfenxiao.models.BankCard withdrawBankCard = null;
        // withdraw.createDateText
        java.lang.String withdrawCreateDateText = null;
        // withdraw.state
        int withdrawState = 0;
        // withdraw.stateDesc
        java.lang.String withdrawStateDesc = null;
        // withdraw.state == 3
        boolean isWithdrawStateThree = false;
        // withdraw.state == 8
        boolean isWithdrawStateEight = false;
        // withdraw.accountNameText
        java.lang.String withdrawAccountNameText = null;
        // withdraw.withdrawState
        java.lang.String withdrawWithdrawState = null;
        // withdraw.accountNumText
        java.lang.String withdrawAccountNumText = null;
        // withdraw.bankCard.bankName
        java.lang.String withdrawBankCardBankName = null;
        // state 3 or 8 ? View.VISIBLE : View.GONE
        int withdrawStateThreeOrEightVisibility = 0;
        // withdraw.code
        java.lang.String withdrawCode = null;

        // 0x6 is withdraw 0x2 and invalidate-all 0x4. With a null withdraw every string stays null
        // and the state stays 0, so texts are cleared and both state-dependent views are hidden.
        if ((dirtyFlags & 0x6L) != 0) {
                if (withdraw != null) {
                    // read withdraw.bankCard
                    withdrawBankCard = withdraw.getBankCard();
                    // read withdraw.createDateText
                    withdrawCreateDateText = withdraw.getCreateDateText();
                    // read withdraw.state
                    withdrawState = withdraw.getState();
                    // read withdraw.stateDesc
                    withdrawStateDesc = withdraw.getStateDesc();
                    // read withdraw.accountNameText
                    withdrawAccountNameText = withdraw.getAccountNameText();
                    // read withdraw.withdrawState
                    withdrawWithdrawState = withdraw.getWithdrawState();
                    // read withdraw.accountNumText
                    withdrawAccountNumText = withdraw.getAccountNumText();
                    // read withdraw.code
                    withdrawCode = withdraw.getCode();
                }


                // No bank card leaves the bank name null.
                if (withdrawBankCard != null) {
                    // read withdraw.bankCard.bankName
                    withdrawBankCardBankName = withdrawBankCard.getBankName();
                }
                isWithdrawStateThree = withdrawState == 3;
                // Bits 0x8 and 0x10 exist only in this local copy and are never written back; 0x8
                // gates the state 8 test below.
                if((dirtyFlags & 0x6L) != 0) {
                    if(isWithdrawStateThree) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        // state 8 is only checked when the state is not 3
        if ((dirtyFlags & 0x8L) != 0) {
                // Example: state 8 gives isThree false, sets 0x8, and isEight is true; state 5
                // leaves both false; state 3 sets 0x10, so isEight stays false.
                isWithdrawStateEight = withdrawState == 8;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                boolean withdrawIsStateThreeOrWithdrawIsStateEight;
                // State 3 is enough on its own; otherwise the state 8 result decides.
                if (isWithdrawStateThree) {
                    withdrawIsStateThreeOrWithdrawIsStateEight = true;
                }
                else {
                    withdrawIsStateThreeOrWithdrawIsStateEight = isWithdrawStateEight;
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(withdrawIsStateThreeOrWithdrawIsStateEight) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // State 3 or 8 gives VISIBLE, every other state, including a null withdraw's 0,
                // gives GONE.
                withdrawStateThreeOrEightVisibility = withdrawIsStateThreeOrWithdrawIsStateEight ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // All texts are written together whenever the withdraw or invalidate-all bit is set;
            // no single text has its own flag.
            TextViewBindingAdapter.setText(this.mboundView1, withdrawWithdrawState);
            TextViewBindingAdapter.setText(this.mboundView3, withdrawCode);
            TextViewBindingAdapter.setText(this.mboundView4, withdrawCreateDateText);
            TextViewBindingAdapter.setText(this.mboundView5, withdrawBankCardBankName);
            TextViewBindingAdapter.setText(this.mboundView6, withdrawAccountNameText);
            TextViewBindingAdapter.setText(this.mboundView7, withdrawAccountNumText);
            this.mboundView8.setVisibility(withdrawStateThreeOrEightVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, withdrawStateDesc);
            this.titileBar.setObj(withdraw);
            // withdrawTip and mboundView8 share one visibility value, so they appear and disappear
            // together.
            this.withdrawTip.setVisibility(withdrawStateThreeOrEightVisibility);
        }
        // Runs on every pass regardless of flags, so the child's pending bindings are flushed
        // together with the parent's.
        this.titileBar.executePendingBindings();
    }
    public static WithdrawDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static WithdrawDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Uses R.layout.activity_withdraw_detail, whose root must carry the matching layout tag.
        return (WithdrawDetailBinding)DataBindingUtil.<WithdrawDetailBinding>inflate(inflater, R.layout.activity_withdraw_detail, root, attachToRoot, bindingComponent);
    }
    public static WithdrawDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static WithdrawDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.activity_withdraw_detail, null, false), bindingComponent);
    }
    public static WithdrawDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static WithdrawDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without the activity_withdraw_detail layout tag throws a RuntimeException naming
        // the tag it had.
        if (!"layout/activity_withdraw_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WithdrawDetailBinding(bindingComponent, view);
    }
}

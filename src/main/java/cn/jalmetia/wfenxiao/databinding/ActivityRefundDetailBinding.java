/*
 * Binds the refund detail screen by mapping the inflated layout's views into fields and then
 * copying text and visibility values into them from an ActivityRefundDetailVM and its Refund. A
 * call to setModel, or a change reported through onFieldChange, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes a snapshot of those bits, clears them and updates
 * only the views whose bits are set. The included title bar has its own binding, which is
 * invalidated, checked for pending work and executed alongside this one. Instances come from the
 * static inflate and bind methods.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.Refund;
import cn.jalmetia.wfenxiao.viewmodels.ActivityRefundDetailVM;
import cn.jalmetia.wfenxiao.views.AutoButton;

public class ActivityRefundDetailBinding extends ViewDataBinding {

    /**
     * Describes the one include: the title_bar layout is bound into mapped slot 11 and sits inside
     * the view at binding index 0.
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(16);
    /**
     * Views that have ids but no bound expressions; they take binding slots 12 to 15 so that
     * mapBindings can place them.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[]{11}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootLayout, 12);
        sViewsWithIds.put(R.id.refundState, 13);
        sViewsWithIds.put(R.id.contactSale, 14);
        sViewsWithIds.put(R.id.refundDetail, 15);
    }
    // views
    public final android.widget.ImageView contactSale;
    public final AutoButton editRefundInfo;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.LinearLayout mboundView8;
    private final android.widget.TextView mboundView9;
    public final android.widget.RelativeLayout refundDetail;
    public final android.widget.TextView refundState;
    public final android.widget.LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    // variables
    private ActivityRefundDetailVM mModel;

    // bits: 0x1 model, 0x2 model.refundComplate, 0x4 titleBar, 0x8 invalidate all
    private long mDirtyFlags = -1;
    /**
     * The 3 passed to super is the number of observable slots this binding watches: 0 for the
     * model, 1 for model.refundComplate and 2 for the title bar, matching the cases in
     * onFieldChange.
     */
    public ActivityRefundDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // mapBindings fills a 16-entry array: slots 0 to 10 are views that receive bound values,
        // 11 is the title bar include and 12 to 15 are the id-only views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.contactSale = (android.widget.ImageView) bindings[14];
        this.editRefundInfo = (AutoButton) bindings[1];
        // Tags are cleared only on views that receive bound values; id-only views such as
        // contactSale are not touched.
        this.editRefundInfo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.refundDetail = (android.widget.RelativeLayout) bindings[15];
        this.refundState = (android.widget.TextView) bindings[13];
        this.rootLayout = (android.widget.LinearLayout) bindings[12];
        this.titleBar = (TitleBarBinding) bindings[11];
        // The root view is tied back to this binding before the first invalidateAll schedules the
        // initial full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, because bit 0x8 is inside every mask that executeBindings
        // tests (0xb, 0x9, 0x8), so all views are refreshed whatever other bits were set.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The included title bar binding is invalidated as well, so its views are redone when
        // executeBindings calls its executePendingBindings.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A binding is pending while any local dirty bit is set or the title bar still has work;
        // the starting value of -1 makes a new instance report pending work even before
        // invalidateAll runs.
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
        // 30 is the id of the model variable; any other id returns false so the caller can tell
        // that it was not set here.
        switch(variableId) {
            case 30 :
                setModel((ActivityRefundDetailVM) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setModel(ActivityRefundDetailVM Model) {
        // The new model is registered in observable slot 0 before it is stored, so its property
        // changes reach onChangeModel; bit 0x1 then forces the texts to be recomputed on the next
        // pass.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told that variable 30 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public ActivityRefundDetailVM getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the observable slot it came from; each handler sets its own dirty bit
        // and returns true only for field id 0, so other property ids on the same object trigger
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ActivityRefundDetailVM) object, fieldId);
            case 1 :
                return onChangeRefundCompla((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ActivityRefundDetailVM Model, int fieldId) {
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
    private boolean onChangeRefundCompla(ObservableBoolean refundCompla, int fieldId) {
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
    /**
     * Bit 0x4 lies outside every mask in executeBindings; title bar changes are applied when its
     * own executePendingBindings runs at the end of that method.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mModelGetAccountName = null;
        ActivityRefundDetailVM model = mModel;
        java.lang.String mModelGetRefundAccount = null;
        java.lang.String mModelGetAmount = null;
        android.databinding.ObservableBoolean mModelRefundComplate = null;
        java.lang.String mModelGetCreateAt = null;
        java.lang.String mModelGetAccountNum = null;
        java.lang.String mModelGetRefundType = null;
        int mRefundAccountType = 0;
        java.lang.String mRefundBankName = null;
        boolean mModelRefundComplateGet = false;
        java.lang.String mModelGetReason = null;
        Refund mModelGetRefund = null;
        int mRefundAccountTypeEquals2ViewVISIBLEViewGONE = 0;
        int mModelRefundComplateGetViewGONEViewVISIBLE = 0;

        // 0xb covers model, model.refundComplate and invalidate-all. A change to refundComplate
        // alone (0x2) skips the 0x9 block, so only the edit button's visibility is recomputed and
        // the text views keep their values.
        if ((dirtyFlags & 0xbL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                // With a null model every string and the refund stay null, so the texts are
                // cleared and the account type stays 0.
                if (model != null) {
                    // read Model.accountName
                    mModelGetAccountName = model.getAccountName();
                    // read Model.refundAccount
                    mModelGetRefundAccount = model.getRefundAccount();
                    // read Model.amount
                    mModelGetAmount = model.getAmount();
                    // read Model.createAt
                    mModelGetCreateAt = model.getCreateAt();
                    // read Model.accountNum
                    mModelGetAccountNum = model.getAccountNum();
                    // read Model.refundType
                    mModelGetRefundType = model.getRefundType();
                    // read Model.reason
                    mModelGetReason = model.getReason();
                    // read Model.refund
                    mModelGetRefund = model.getRefund();
                }

                // Example: a refund with accountType 2 gives mboundView8 VISIBLE; any other type,
                // or 0 from a missing refund or model, gives GONE.
                if (mModelGetRefund != null) {
                    // read Model.refund.accountType
                    mRefundAccountType = mModelGetRefund.getAccountType();
                    // read Model.refund.bankName
                    mRefundBankName = mModelGetRefund.getBankName();
                }

                // read Model.refund.accountType == 2
                boolean mRefundAccountTypeEquals2 = mRefundAccountType == 2;
                if((dirtyFlags & 0x9L) != 0) {
                    if(mRefundAccountTypeEquals2) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read Model.refund.accountType == 2 ? View.VISIBLE : View.GONE
                mRefundAccountTypeEquals2ViewVISIBLEViewGONE = ((mRefundAccountTypeEquals2) ? (View.VISIBLE) : (View.GONE));
            }

            if (model != null) {
                // read Model.refundComplate
                mModelRefundComplate = model.refundComplate;
            }
            // Slot 1 is registered again on each pass that gets here, so if the model's
            // refundComplate field now holds a different ObservableBoolean, that instance is the
            // one observed.
            updateRegistration(1, mModelRefundComplate);
            // A null model or a null refundComplate reads as false, which leaves editRefundInfo
            // VISIBLE; true hides it with GONE.
            if (mModelRefundComplate != null) {
                // read Model.refundComplate.get()
                mModelRefundComplateGet = mModelRefundComplate.get();
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(mModelRefundComplateGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // read Model.refundComplate.get() ? View.GONE : View.VISIBLE
            mModelRefundComplateGetViewGONEViewVISIBLE = ((mModelRefundComplateGet) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            this.editRefundInfo.setVisibility(mModelRefundComplateGetViewGONEViewVISIBLE);
        }
        // The texts, the bank name and mboundView8's visibility are written only when the model
        // bit or the invalidate-all bit is set.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, mModelGetCreateAt);
            TextViewBindingAdapter.setText(this.mboundView2, mModelGetRefundType);
            TextViewBindingAdapter.setText(this.mboundView3, mModelGetReason);
            TextViewBindingAdapter.setText(this.mboundView4, mModelGetAmount);
            TextViewBindingAdapter.setText(this.mboundView5, mModelGetAccountNum);
            TextViewBindingAdapter.setText(this.mboundView6, mModelGetRefundAccount);
            TextViewBindingAdapter.setText(this.mboundView7, mModelGetAccountName);
            this.mboundView8.setVisibility(mRefundAccountTypeEquals2ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView9, mRefundBankName);
        }
        // Only a full invalidate passes 1 to the title bar's setObj, but the title bar runs its
        // own pending bindings on every pass, whatever this binding's bits are.
        if ((dirtyFlags & 0x8L) != 0) {
            titleBar.setObj(1);
        }
        titleBar.executePendingBindings();
    }
    /**
     * Inflates activity_refund_detail through DataBindingUtil with the default component and
     * attaches it to root only if asked.
     */
    public static ActivityRefundDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRefundDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityRefundDetailBinding>inflate(inflater, cn.jalmetia.wfenxiao.R.layout.activity_refund_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityRefundDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, then hands the view to bind, which checks its
     * tag.
     */
    public static ActivityRefundDetailBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.jalmetia.wfenxiao.R.layout.activity_refund_detail, null, false), bindingComponent);
    }
    public static ActivityRefundDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRefundDetailBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root tag must be exactly layout/activity_refund_detail_0; any other tag, null
        // included, throws a RuntimeException instead of binding the view.
        if (!"layout/activity_refund_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRefundDetailBinding(bindingComponent, view);
    }
}

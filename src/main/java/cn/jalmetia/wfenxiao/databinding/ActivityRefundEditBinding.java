/*
 * Binds the refund edit screen by mapping its inflated views into public fields; no model values
 * are copied into any view. Its only dynamic work is the included title bar. invalidateAll sets
 * bit 0x4 and invalidates the title bar, and executeBindings passes 1 to the title bar's setObj on
 * such a full pass and then runs the title bar's own pending bindings. The model variable is
 * accepted by id but never stored. Instances come from the static inflate and bind methods, and
 * bind checks the root tag.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.viewmodels.ActivityRefundEditVM;

public class ActivityRefundEditBinding extends ViewDataBinding {

    /**
     * The title_bar include is bound into slot 1, inside the view at binding index 0.
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(13);
    /**
     * Id-only views take slots 2 to 12; none of them receives a bound value.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commit, 2);
        sViewsWithIds.put(R.id.xing_1, 3);
        sViewsWithIds.put(R.id.sv_refund, 4);
        sViewsWithIds.put(R.id.xing_2, 5);
        sViewsWithIds.put(R.id.arrowReason, 6);
        sViewsWithIds.put(R.id.refundReason, 7);
        sViewsWithIds.put(R.id.xing_3, 8);
        sViewsWithIds.put(R.id.arrowAmount, 9);
        sViewsWithIds.put(R.id.refundAmount, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.alipayAndBankView, 12);
    }
    // views
    public final cn.jalmetia.wfenxiao.views.AliPayAndBankView alipayAndBankView;
    public final android.widget.ImageView arrowAmount;
    public final android.widget.ImageView arrowReason;
    public final android.widget.Button commit;
    public final android.view.View line;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView refundAmount;
    public final android.widget.TextView refundReason;
    public final cn.jalmetia.wfenxiao.views.SwitchView svRefund;
    public final TitleBarBinding titleBar;
    public final android.widget.ImageView xing1;
    public final android.widget.ImageView xing2;
    public final android.widget.ImageView xing3;

    // bits: 0x1 model, 0x2 titleBar, 0x4 invalidate all
    private long mDirtyFlags = -1;
    /**
     * The 2 passed to super is the number of observable slots: 0 for a model and 1 for the title
     * bar, matching onFieldChange.
     */
    public ActivityRefundEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.alipayAndBankView = (cn.jalmetia.wfenxiao.views.AliPayAndBankView) bindings[12];
        this.arrowAmount = (android.widget.ImageView) bindings[9];
        this.arrowReason = (android.widget.ImageView) bindings[6];
        this.commit = (android.widget.Button) bindings[2];
        this.line = (android.view.View) bindings[11];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root view's tag is cleared; the id-only views are left as they are.
        this.mboundView0.setTag(null);
        this.refundAmount = (android.widget.TextView) bindings[10];
        this.refundReason = (android.widget.TextView) bindings[7];
        this.svRefund = (cn.jalmetia.wfenxiao.views.SwitchView) bindings[4];
        this.titleBar = (TitleBarBinding) bindings[1];
        this.xing1 = (android.widget.ImageView) bindings[3];
        this.xing2 = (android.widget.ImageView) bindings[5];
        this.xing3 = (android.widget.ImageView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any other bits, and this is the only bit that
                // executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A binding is pending while any local bit is set or the title bar has work; the starting
        // value of -1 counts as pending.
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
        // Id 30 returns true even though nothing is stored, so a model passed here is not returned
        // afterwards: getModel still returns null.
        switch(variableId) {
            case 30 :
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    // the model variable is not used by this layout
    public void setModel(ActivityRefundEditVM Model) {
    }
    public ActivityRefundEditVM getModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Bits 0x1 and 0x2 set by these handlers are cleared by executeBindings without changing
        // any view here; the title bar's changes take effect through its own
        // executePendingBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ActivityRefundEditVM) object, fieldId);
            case 1 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ActivityRefundEditVM Model, int fieldId) {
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
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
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
        // The bits are copied and cleared under the lock, so a change that arrives during the pass
        // sets bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            titleBar.setObj(1);
        }
        // This runs on every pass, not only after invalidateAll, so title bar updates are applied
        // whenever this binding executes.
        titleBar.executePendingBindings();
    }
    public static ActivityRefundEditBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRefundEditBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityRefundEditBinding>inflate(inflater, cn.jalmetia.wfenxiao.R.layout.activity_refund_edit, root, attachToRoot, bindingComponent);
    }
    public static ActivityRefundEditBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and passes the view to bind, which checks its tag.
     */
    public static ActivityRefundEditBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.jalmetia.wfenxiao.R.layout.activity_refund_edit, null, false), bindingComponent);
    }
    public static ActivityRefundEditBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRefundEditBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Any root tag other than layout/activity_refund_edit_0, null included, throws a
        // RuntimeException.
        if (!"layout/activity_refund_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRefundEditBinding(bindingComponent, view);
    }
}

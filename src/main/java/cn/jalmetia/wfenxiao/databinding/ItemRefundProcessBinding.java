/*
 * Renders one step of a refund's progress as a row with a title, a detail text and a creation time
 * taken from a RefundProcess. setRefundProcess and setVariable store the object and raise dirty
 * bit 0x1, and invalidateAll raises bit 0x2. executeBindings takes the flags under the lock and
 * writes all three texts together. The top line, icon and bottom line are looked up by id and
 * exposed to callers, but no binding here touches them.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.RefundProcess;

public class ItemRefundProcessBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The three views with no binding expression reach slots 4 to 6 through their ids.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.topLine, 4);
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.bottom_line, 6);
    }

    // views
    public final View bottomLine;
    public final TextView content;
    public final TextView date;
    public final ImageView icon;
    private final LinearLayout mContainer;

    public final TextView title;
    public final View topLine;

    private RefundProcess mRefundProcess;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemRefundProcessBinding(DataBindingComponent bindingComponent, android.view.View root) {
        // Zero local fields, so nothing is observed and onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Slots: 0 container, 1 title, 2 content, 3 date, 4 topLine, 5 icon, 6 bottomLine.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Views found through sViewsWithIds are not passed to setTag(null); only the container and
        // the three bound text views are.
        this.bottomLine = ((android.view.View) bindings[6]);
        this.content = ((TextView) bindings[2]);
        this.content.setTag(null);
        this.date = ((TextView) bindings[3]);
        this.date.setTag(null);
        this.icon = ((android.widget.ImageView) bindings[5]);
        this.mContainer = ((android.widget.LinearLayout) bindings[0]);
        this.mContainer.setTag(null);
        this.title = ((TextView) bindings[1]);
        this.title.setTag(null);
        this.topLine = ((android.view.View) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; the shared 0x3 mask below means either bit rewrites every
            // text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Any id other than 49 returns false; a value of the wrong type for 49 throws
            // ClassCastException.
            case 49 :
                setRefundProcess((RefundProcess) variable);
                break;
            default :
                variableSet = false;
        }            return variableSet;
    }

    public void setRefundProcess(RefundProcess refundProcess) {
        // Stored before the flag is raised under the lock, so a pass that takes the lock after
        // this and sees bit 0x1 reads this object.
        this.mRefundProcess = refundProcess;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public RefundProcess getRefundProcess() {
        return mRefundProcess;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock keeps a setter that races with this
            // pass from losing its bit; it simply schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String refundProcessDetai = null;
        java.lang.String refundProcessTitle = null;
        java.lang.String refundProcessGetCrea = null;
        cn.jalmetia.wfenxiao.models.RefundProcess refundProcess = mRefundProcess;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null RefundProcess leaves all three strings null, and the text views are then
                // set to null.
                if (refundProcess != null) {
                    // read refundProcess.detail
                    refundProcessDetai = refundProcess.getDetail();
                    // read refundProcess.title
                    refundProcessTitle = refundProcess.getTitle();
                    // read refundProcess.getCreateAtTime
                    refundProcessGetCrea = refundProcess.getCreateAtTime();
                }
        }
        // With one variable feeding all three texts, the same 0x3 mask updates them together;
        // there is no per-text mask as in bindings with observed models.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.content, refundProcessDetai);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.date, refundProcessGetCrea);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, refundProcessTitle);
        }
    }

    public static ItemRefundProcessBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRefundProcessBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemRefundProcessBinding>inflate(inflater, R.layout.item_refundprocess, root, attachToRoot, bindingComponent);
    }
    public static ItemRefundProcessBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the result passes through the tag check
     * in bind.
     */
    public static ItemRefundProcessBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_refundprocess, null, false), bindingComponent);
    }
    public static ItemRefundProcessBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRefundProcessBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, throws rather than being mapped into the
        // wrong slots.
        if (!"layout/item_refundprocess_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRefundProcessBinding(bindingComponent, view);
    }
}

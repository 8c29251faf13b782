/*
 * Shows one pay type's name in a single TextView that is also the row's root. A caller passes the
 * item to setPayTypeItem, either directly or through setVariable with id 41. The setter stores the
 * item, sets dirty bit 0x1, notifies listeners and requests a rebind. executeBindings later reads
 * the name and writes it into the text view. invalidateAll sets bit 0x2, so the next pass rewrites
 * the text even when no item has been set.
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
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.PayTypeItem;

/**
 * Binds one PayTypeItem to a child row of the pay-type list; the row is its name.
 */
public class ItemPayTypeBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final TextView mboundView0;
    // variables
    private PayTypeItem mPayTypeItem;
    /**
     * Dirty bits: 0x1 payTypeItem, 0x2 everything.
     */
    private long mDirtyFlags = -1L;

    public ItemPayTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Only one slot is used: the root text view at index 0, found by tag, which is why
        // sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending 0x1, but both bits fall inside the 0x3 mask, so
                // the pass still runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // payTypeItem
            case 41 :
                // A value of another type passed under this id throws ClassCastException at this
                // cast.
                setPayTypeItem((PayTypeItem) variable);
                return true;
        }
        return false;
    }

    public void setPayTypeItem(PayTypeItem PayTypeItem) {
        // The field is written before the flag is raised, so the pass that follows reads the new
        // item; setting the same item again still marks the binding dirty and rebinds.
        this.mPayTypeItem = PayTypeItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public PayTypeItem getPayTypeItem() {
        return mPayTypeItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String payTypeItemName = null;
        PayTypeItem payTypeItem = mPayTypeItem;

        // The mask 0x3 joins the item bit and the invalidate-all bit. For example, a fresh binding
        // holds 0x2, setPayTypeItem makes it 0x3, and the pass clears it to 0. A second set then
        // gives 0x1, and 0x1 & 0x3 = 1, so the name is read again.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the name stays null, and that null is passed on to the text
                // view as is.
                if (payTypeItem != null) {
                    // read payTypeItem.name
                    payTypeItemName = payTypeItem.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView0, payTypeItemName);
        }
    }

    public static ItemPayTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPayTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemPayTypeBinding)DataBindingUtil.<ItemPayTypeBinding>inflate(inflater, R.layout.item_paytype_item, root, attachToRoot, bindingComponent);
    }
    public static ItemPayTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPayTypeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_paytype_item, null, false), bindingComponent);
    }
    public static ItemPayTypeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPayTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag; any other view is rejected with a
        // RuntimeException that names the tag found.
        if (!"layout/item_paytype_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPayTypeBinding(bindingComponent, view);
    }
}

/*
 * Shows a single string in a list item's text view: setText stores it and sets dirty bit 0x1, and
 * executeBindings copies it into tvItem on the next pass. The flags are guarded by synchronizing
 * on the binding, and the constructor's invalidateAll sets bit 0x2 so the first pass runs even
 * before any text is set. The static factories inflate the item_select_address layout and check
 * its root tag before constructing.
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
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;

public class ItemTextBinding extends ViewDataBinding {

    public final TextView tvItem;

    private final LinearLayout textLayout;

    private String mText;

    /**
     * All bits start set; invalidateAll in the constructor replaces them with 0x2.
     */
    private long mDirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // No extra id-to-slot entries are needed for this layout.
        sViewsWithIds = null;
    }


    public ItemTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: index 0 is the root LinearLayout and index 1 the item text view.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);

        this.textLayout = (LinearLayout) bindings[0];
        this.textLayout.setTag(null);
        this.tvItem = (TextView) bindings[1];
        this.tvItem.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
        // 60 is the only variable id accepted, and its value is cast to String.
        case 60:
            setText((String) variable);
            break;
        default:
            variableSet = false;
        }
        return variableSet;
    }

    public void setText(String text) {
        this.mText = text;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        // Notifies this binding's own listeners, then asks the base class to schedule
        // executeBindings.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public String getText() {
        return mText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks this binding dirty.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock lets a setText made during the pass queue another
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = mText;

        // Either a new text (0x1) or a full invalidation (0x2) rewrites the view, and a null text
        // is passed through to the adapter unchanged.
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.tvItem, text);
        }
    }


    public static ItemTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates R.layout.item_select_address, the layout whose root tag bind checks below.
        return DataBindingUtil.<ItemTextBinding>inflate(inflater, R.layout.item_select_address, root, attachToRoot, bindingComponent);
    }
    public static ItemTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTextBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_select_address, null, false), bindingComponent);
    }
    public static ItemTextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not tagged for that layout is rejected with a RuntimeException.
        if (!"layout/item_select_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTextBinding(bindingComponent, view);
    }

}

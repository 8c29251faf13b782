/*
 * Binds one selectable amount row to an ApplyMoney object, showing its selectMoney text and
 * colouring the row by its isSelect state. setApplyMoney registers the object for change
 * callbacks, and onChangeApplyMoney maps each reported field id to its own bit in mDirtyFlags.
 * executeBindings takes and clears those bits under a lock, then updates just the text, just the
 * colours, or both, depending on which bits were set. The static inflate and bind methods build an
 * instance from the item_select_applymoney layout after checking the root view's tag.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.view.View;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.viewmodels.ApplyMoney;

public class ItemSelectApplymoneyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; both views are found through their layout tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final android.widget.RelativeLayout itemLayout;
    public final android.widget.TextView textMoney;
    private ApplyMoney mApplyMoney;
    /**
     * Bits: 0x1 means the object was replaced or reported field id 0, 0x2 means field id 54
     * changed, 0x4 means field id 53 changed, and 0x8 means a full refresh from invalidateAll. The
     * value starts at -1 until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ItemSelectApplymoneyBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot, slot 0, which setApplyMoney registers the ApplyMoney object in.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.itemLayout = (android.widget.RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.textMoney = (android.widget.TextView) bindings[1];
        this.textMoney.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is inside both the colour mask 0xd and the text mask 0xb, so this refreshes
            // everything.
            mDirtyFlags = 0x8L;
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
            // Variable id 6 is the only one accepted; other ids return false.
            case 6:
                setApplyMoney((ApplyMoney) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setApplyMoney(ApplyMoney ApplyMoney) {
        // Moves observation slot 0 to the new object so its field changes reach onFieldChange, and
        // stops observing the previous one.
        updateRegistration(0, ApplyMoney);
        this.mApplyMoney = ApplyMoney;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public ApplyMoney getApplyMoney() {
        return mApplyMoney;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeApplyMoney((ApplyMoney) object, fieldId);
        }
        return false;
    }

    private boolean onChangeApplyMoney(ApplyMoney ApplyMoney, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field id 53 sets 0x4, which is in the colour mask 0xd only: text colour and
            // background are refreshed, and the text is left alone.
            case 53: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // Field id 54 sets 0x2, which is in the text mask 0xb only: the text is refreshed, and
            // the colours are left alone.
            case 54: {
                synchronized (this) {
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
        // Taking and clearing the bits together under the lock keeps changes made during this pass
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable applyMoneyBackgroundDrawable = null;
        java.lang.String ApplyMoneySelectMoney = null;
        boolean ApplyMoneyIsSelect = false;
        int applyMoneyTextColor = 0;
        int applyMoneyBackgroundColor = 0;
        ApplyMoney ApplyMoney = mApplyMoney;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8, which covers a new object, the field 53 change and a full
            // refresh.
            if (((dirtyFlags & 0xdL) != 0)) {

                // A null ApplyMoney leaves isSelect false, so the row gets the unselected colours.
                if (ApplyMoney != null) {
                    // read ApplyMoney.isSelect
                    ApplyMoneyIsSelect = ApplyMoney.isSelect();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (ApplyMoneyIsSelect) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                }


                // read ApplyMoney.isSelect ? @color/white : @color/color6
                applyMoneyTextColor = ApplyMoneyIsSelect
                        ? DynamicUtil.getColorFromResource(getRoot(), R.color.white)
                        : DynamicUtil.getColorFromResource(getRoot(), R.color.color6);

                // read ApplyMoney.isSelect ? @color/red : @color/white
                applyMoneyBackgroundColor = ApplyMoneyIsSelect
                        ? DynamicUtil.getColorFromResource(getRoot(), R.color.red)
                        : DynamicUtil.getColorFromResource(getRoot(), R.color.white);

                // setBackground needs a Drawable, so the chosen colour is wrapped with
                // convertColorToDrawable. Selected gives white text on red; unselected gives
                // color6 text on white.
                applyMoneyBackgroundDrawable = Converters.convertColorToDrawable(applyMoneyBackgroundColor);
            }

            // 0xb is 0x1 | 0x2 | 0x8, which covers a new object, the field 54 change and a full
            // refresh; a null object leaves the text null.
            if (((dirtyFlags & 0xbL) != 0)) {

                if (ApplyMoney != null) {
                    // read ApplyMoney.selectMoney
                    ApplyMoneySelectMoney = ApplyMoney.getSelectMoney();
                }
            }
        }
        // Example: after only field 53 changes, dirtyFlags is 0x4, and 0x4 & 0xd != 0, so the
        // colours are applied, while 0x4 & 0xb == 0, so the text is kept.
        if ((dirtyFlags & 0xdL) != 0) {

            this.textMoney.setTextColor(applyMoneyTextColor);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.textMoney, applyMoneyBackgroundDrawable);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textMoney, ApplyMoneySelectMoney);
        }
    }

    public static ItemSelectApplymoneyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSelectApplymoneyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemSelectApplymoneyBinding>inflate(inflater, R.layout.item_select_applymoney, root, attachToRoot, bindingComponent);
    }
    public static ItemSelectApplymoneyBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSelectApplymoneyBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.item_select_applymoney, null, false), bindingComponent);
    }
    public static ItemSelectApplymoneyBinding bind(android.view.View view) {
        return bind(view,  android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSelectApplymoneyBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root view whose tag is not this layout's tag string causes a RuntimeException.
        if (!"layout/item_select_applymoney_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSelectApplymoneyBinding(bindingComponent, view);
    }

}

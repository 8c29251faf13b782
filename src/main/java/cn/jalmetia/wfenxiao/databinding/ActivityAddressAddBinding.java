/*
 * Binds an Address model onto the address-entry screen. The static table and the constructor pick
 * out the toolbar, the selector row, the switch and four text fields from the inflated layout.
 * executeBindings then copies the address's name, cellphone, detail and ssq() text into those four
 * fields. setAddress stores the model and sets dirty bit 0x1, invalidateAll sets bit 0x2, and both
 * request a rebind that reads and clears the bits before pushing values. The static inflate and
 * bind helpers create the binding, and bind rejects any view whose tag is not this layout's tag.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.Address;
import cn.jalmetia.wfenxiao.views.CustomEditText;
import cn.jalmetia.wfenxiao.views.SwitchView;

public class ActivityAddressAddBinding extends ViewDataBinding {

    /**
     * No layouts are included. sViewsWithIds gives binding slots to views found by id rather than
     * by binding tag, so slots 5 to 7 here must match the casts in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final SwitchView defaultSwitch;
    public final TextView etCity;
    public final CustomEditText etDetailAddress;
    public final CustomEditText etName;
    public final CustomEditText etPhone;
    public final LinearLayout llSelectAddress;
    private final LinearLayout mboundView0;
    public final Toolbar toolbar;
    private Address mAddress;

    /**
     * Bit 0x1 means the address was replaced and bit 0x2 means every field must be redrawn. The
     * starting -1 is overwritten when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.ll_select_address, 6);
        sViewsWithIds.put(R.id.defaultSwitch, 7);
    }

    public ActivityAddressAddBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree into an 8-slot array. Slots 0 to 4 come from binding tags in the
        // layout, and slots 5 to 7 come from the id table above.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.defaultSwitch = (SwitchView) bindings[7];
        this.etCity = (TextView) bindings[3];
        this.etCity.setTag(null);
        this.etDetailAddress = (CustomEditText) bindings[4];
        this.etDetailAddress.setTag(null);
        this.etName = (CustomEditText) bindings[1];
        this.etName.setTag(null);
        this.etPhone = (CustomEditText) bindings[2];
        this.etPhone.setTag(null);
        this.llSelectAddress = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[5];
        this.setRootTag(root);
        // Schedules the first bind so the fields reflect the current address, which is null until
        // setAddress is called.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops a pending 0x1, which is harmless because
            // executeBindings tests the mask 0x3 and refreshes every field for either bit.
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 3 is the address. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        switch (variableId) {
            case 3: {
                setAddress((Address) variable);
                return true;
            }
            default: {
                return false;
            }
        }
    }

    public void setAddress(Address address) {
        // Only the flag update is synchronized. requestRebind defers the view update to
        // executeBindings, so several setAddress calls can collapse into one pass.
        this.mAddress = address;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public Address getAddress() {
        return this.mAddress;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares 0 observation slots, so no observed field can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a setAddress that arrives during this
        // pass marks a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String addressCellphone = null;
        boolean addressNull = false;
        java.lang.String addressSsq = null;
        java.lang.String addressName = null;
        cn.jalmetia.wfenxiao.models.Address address = mAddress;
        java.lang.String addressDetail = null;

        if ((dirtyFlags & 0x3L) != 0) {
            addressNull = (address) == (null);

            if ((dirtyFlags & 0x3L) != 0) {
                // These bits only choose which getters run below. A null address sets 0x8, 0x20,
                // 0x80 and 0x200, which no later test reads. A non-null address sets 0x4 (name),
                // 0x10 (cellphone), 0x40 (ssq) and 0x100 (detail).
                if (addressNull) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {

            if (address != null) {
                // read address.cellphone
                addressCellphone = address.getCellphone();
            }
        }

        if ((dirtyFlags & 0x40L) != 0) {

            if (address != null) {
                // read address.ssq()
                addressSsq = address.ssq();
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {

            if (address != null) {
                // read address.name
                addressName = address.getName();
            }
        }

        if ((dirtyFlags & 0x100L) != 0) {

            if (address != null) {
                // read address.detail
                addressDetail = address.getDetail();
            }
        }
        java.lang.String addressNameJavaLangObjectNull = null;
        java.lang.String addressCellphoneJavaLangObjectNull = null;
        java.lang.String addressDetailJavaLangObjectNull = null;
        java.lang.String addressSsqJavaLangObjectNull = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null address all four fields are set to null text. Otherwise each field gets
            // its getter's result, which may itself be null.
            addressNameJavaLangObjectNull = (addressNull) ? (null) : (addressName);
            addressCellphoneJavaLangObjectNull = (addressNull) ? (null) : (addressCellphone);
            addressDetailJavaLangObjectNull = (addressNull) ? (null) : (addressDetail);
            addressSsqJavaLangObjectNull = (addressNull) ? (null) : (addressSsq);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCity, addressSsqJavaLangObjectNull);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etDetailAddress, addressDetailJavaLangObjectNull);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etName, addressNameJavaLangObjectNull);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, addressCellphoneJavaLangObjectNull);
        }
    }

    public static ActivityAddressAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddressAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAddressAddBinding)DataBindingUtil.<ActivityAddressAddBinding>inflate(inflater, cn.jalmetia.wfenxiao.R.layout.activity_address_add, root, attachToRoot, bindingComponent);
    }

    public static ActivityAddressAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddressAddBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the tag check in bind.
        return bind(inflater.inflate(cn.jalmetia.wfenxiao.R.layout.activity_address_add, null, false), bindingComponent);
    }

    public static ActivityAddressAddBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddressAddBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. A view from another layout fails here
        // with a RuntimeException before any cast is attempted.
        if (!"layout/activity_address_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddressAddBinding(bindingComponent, view);
    }
}

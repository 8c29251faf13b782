/*
 * Binds one address-list row. It copies an Address's name, phone, region text and detail into text
 * views, shows one view only for the default address, and shows the edit icon only while the
 * ObservableBoolean is true. Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. Bit 0x1 tracks isEdit, 0x2 tracks address and 0x4 means everything, so the
 * masks 0x5 and 0x6 select the edit-icon work and the address work.
 */
package cn.jalmetia.wfenxiao;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalmetia.wfenxiao.models.Address;

public class AddressListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView6;
    public final android.widget.TextView addressName;
    public final android.widget.TextView addressPhone;
    public final android.widget.ImageView editAddress;
    public final android.widget.TextView ssq;
    // variables
    private Address mAddress;
    private ObservableBoolean mIsEdit;

    /**
     * Local field id 0 is the isEdit observable registered in setIsEdit; any other id reports no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsEdit((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-value notifications (BR._all) mark the edit-icon bit dirty; returning true tells
     * the base class that a rebind is needed.
     */
    private boolean onChangeIsEdit(ObservableBoolean IsEdit, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    /**
     * The 7 passed to mapBindings is the number of bound views, and indices 0 to 6 pick them out
     * of the returned array. Each tag is cleared after lookup. The 1 passed to super reserves the
     * one observable slot that isEdit uses.
     */
    public AddressListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.addressName = (android.widget.TextView) bindings[2];
        this.addressName.setTag(null);
        this.addressPhone = (android.widget.TextView) bindings[3];
        this.addressPhone.setTag(null);
        this.editAddress = (android.widget.ImageView) bindings[1];
        this.editAddress.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.ssq = (android.widget.TextView) bindings[5];
        this.ssq.setTag(null);
        setRootTag(root);
        // Marks every binding dirty so the first pass renders all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone matches both 0x5 and 0x6, so the next
                // executeBindings refreshes every view.
                mDirtyFlags = 0x4L;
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
        // Returns false for variable ids this layout does not declare, so a caller can tell the
        // value was not taken; a value of the wrong type for a known id fails the cast.
        boolean variableSet = true;
        switch(variableId) {
            case BR.isEdit :
                setIsEdit((ObservableBoolean) variable);
                break;
            case BR.address :
                setAddress((Address) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setIsEdit(ObservableBoolean isEdit) {
        // Moves the change listener to the new observable in slot 0, so later flips of its value
        // arrive through onFieldChange without this setter being called again.
        updateRegistration(0, isEdit);
        this.mIsEdit = isEdit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isEdit);
        super.requestRebind();
    }
    public ObservableBoolean getIsEdit() {
        return mIsEdit;
    }
    public void setAddress(Address address) {
        // Address is not observed, so changes to its fields show only after this setter runs again
        // or bindings are invalidated.
        this.mAddress = address;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }
    public Address getAddress() {
        return mAddress;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter called during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addressCellphone = null;
        java.lang.String addressSsqAddressSsq = null;
        boolean isEditGet = false;
        java.lang.String addressName = null;
        cn.jalmetia.wfenxiao.models.Address address = mAddress;
        int isEditGetIsEditVISIB = 0;
        android.databinding.ObservableBoolean isEdit = mIsEdit;
        boolean addressIsDefaultJavaLangObjectNullAddressIsDefault = false;
        int addressIsDefaultVISIB = 0;
        java.lang.String addressDetail = null;

        // Example: after only setAddress the flags are 0x2, and 0x2 & 0x5 is 0, so the edit icon
        // is left alone; after invalidateAll, 0x4 makes both blocks run.
        if ((dirtyFlags & 0x5L) != 0) {

                    // A null observable leaves isEditGet false, which hides the edit icon.
                    if (isEdit != null) {
                        // read isEdit.get()
                        isEditGet = isEdit.get();
                    }
                if((dirtyFlags & 0x5L) != 0) {
                    if(isEditGet) {
                            // The 0x20 and 0x40 bits are set only in the local copy and never
                            // written back to mDirtyFlags.
                            dirtyFlags |= 0x40L;
                    } else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read isEdit.get() ? View.VISIBLE : View.GONE
                    isEditGetIsEditVISIB = ((isEditGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                    // With a null address every string stays null and isDefault stays false, so
                    // the texts are cleared and mboundView4 is hidden.
                    if (address != null) {
                        // read address.cellphone
                        addressCellphone = address.getCellphone();
                        // read address.ssq()
                        addressSsqAddressSsq = address.ssq();
                        // read address.name
                        addressName = address.getName();
                        // read address.isDefault
                        addressIsDefaultJavaLangObjectNullAddressIsDefault = address.isDefault();
                        // read address.detail
                        addressDetail = address.getDetail();
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    if(addressIsDefaultJavaLangObjectNullAddressIsDefault) {
                            dirtyFlags |= 0x10L;
                    } else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read address.isDefault ? View.VISIBLE : View.GONE
                    addressIsDefaultVISIB = ((addressIsDefaultJavaLangObjectNullAddressIsDefault) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x6L) != 0) {

                TextViewBindingAdapter.setText(this.addressName, addressName);
                TextViewBindingAdapter.setText(this.addressPhone, addressCellphone);
            // mboundView4 is VISIBLE only when address.isDefault() is true, otherwise GONE.
            this.mboundView4.setVisibility(addressIsDefaultVISIB);
                TextViewBindingAdapter.setText(this.mboundView6, addressDetail);
                TextViewBindingAdapter.setText(this.ssq, addressSsqAddressSsq);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.editAddress.setVisibility(isEditGetIsEditVISIB);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1;
    /**
     * Uses the default binding component; the four-argument overload takes an explicit one.
     */
    public static AddressListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AddressListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (AddressListBinding)android.databinding.DataBindingUtil.<AddressListBinding>inflate(inflater, cn.jalmetia.wfenxiao.R.layout.item_addresslist, root, attachToRoot, bindingComponent);
    }
    public static AddressListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AddressListBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then binds the resulting root.
        return bind(inflater.inflate(cn.jalmetia.wfenxiao.R.layout.item_addresslist, null, false), bindingComponent);
    }
    public static AddressListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AddressListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry the item_addresslist layout tag; otherwise binding fails with a
        // RuntimeException that shows the tag it found.
        if (!"layout/item_addresslist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddressListBinding(bindingComponent, view);
    }
}

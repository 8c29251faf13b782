/*
 * Binds the activity_add_bank layout to a BankCard. The constructor maps sixteen view slots,
 * including the included title bar, and schedules a full rebind. setBankcard and invalidateAll
 * raise dirty bits and request a rebind. executeBindings snapshots and clears those bits, then
 * reads six text properties from the card. It substitutes resource text where the bank, province
 * or city name is null, and writes the results into the edit fields and selectors. Finally it
 * hands the card to the title bar and flushes the title bar's bindings.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.BankCard;
import cn.jalmetia.wfenxiao.views.CustomEditText;

public class AddBankBinding extends ViewDataBinding {

    /**
     * Slot layout: the root is 0, the edit fields and selectors are 1 to 6, the included title_bar
     * is 7, and the id-only labels, arrows, sub-bank row and save button are 8 to 15.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(16);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[] { "title_bar" }, new int[] { 7 },
                new int[] { R.layout.title_bar });
        sViewsWithIds.put(R.id.bank, 8);
        sViewsWithIds.put(R.id.arrow, 9);
        sViewsWithIds.put(R.id.subhBankLayout, 10);
        sViewsWithIds.put(R.id.province, 11);
        sViewsWithIds.put(R.id.arrow1, 12);
        sViewsWithIds.put(R.id.city, 13);
        sViewsWithIds.put(R.id.arrow2, 14);
        sViewsWithIds.put(R.id.save, 15);
    }
    // views
    public final CustomEditText accountName;
    public final CustomEditText accountNumber;
    public final ImageView arrow;
    public final ImageView arrow1;
    public final ImageView arrow2;
    public final TextView bank;
    public final TextView city;
    private final LinearLayout rootLayout;
    public final TextView province;
    public final Button save;
    public final TextView selectBank;
    public final TextView selectCity;
    public final TextView selectProvince;
    public final CustomEditText subBankName;
    public final LinearLayout subhBankLayout;
    public final TitleBarBinding titleBar;
    // variables
    private BankCard mBankcard;

    /**
     * Bit 0x1 means the title bar changed, 0x2 that the card was replaced, and 0x4 a full
     * invalidation. The higher bits 0x8 to 0x100 are raised only on the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AddBankBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: the included title bar, at index 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.accountName = (CustomEditText) bindings[1];
        this.accountName.setTag(null);
        this.accountNumber = (CustomEditText) bindings[2];
        this.accountNumber.setTag(null);
        this.arrow = (ImageView) bindings[9];
        this.arrow1 = (ImageView) bindings[12];
        this.arrow2 = (ImageView) bindings[14];
        this.bank = (TextView) bindings[8];
        this.city = (TextView) bindings[13];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.province = (TextView) bindings[11];
        this.save = (Button) bindings[15];
        this.selectBank = (TextView) bindings[3];
        this.selectBank.setTag(null);
        this.selectCity = (TextView) bindings[5];
        this.selectCity.setTag(null);
        this.selectProvince = (TextView) bindings[4];
        this.selectProvince.setTag(null);
        this.subBankName = (CustomEditText) bindings[6];
        this.subBankName.setTag(null);
        this.subhBankLayout = (LinearLayout) bindings[10];
        this.titleBar = (TitleBarBinding) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidation cascades into the title bar, so its bindings are redone on the next pass as
        // well.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar also counts, since executeBindings flushes it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Variable id 7 is the only one accepted; it goes to setBankcard and true is returned.
            case 7 :
                setBankcard((BankCard) variable);
                return true;
        }
        return false;
    }

    public void setBankcard(BankCard Bankcard) {
        this.mBankcard = Bankcard;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask in executeBindings, so the next pass rewrites
            // every field from the new card.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public BankCard getBankcard() {
        return mBankcard;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field 0 of the title bar raises bit 0x1. That bit alone does not
                        // rewrite the text fields or resend the card.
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
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and cleared in one locked step, so changes made during the
            // rest of the pass schedule a new one.
            mDirtyFlags = 0;
        }
        String bankNameText = null;
        boolean provinceNameNull = false;
        String cityName = null;
        boolean bankNameNull = false;
        // localize variables for thread safety
        BankCard bankcard = mBankcard;
        boolean cityNameNull = false;
        String accountNumberString = null;
        String provinceNameText = null;
        String cityNameText = null;
        String accountNameString = null;
        String subBankNameString = null;
        String provinceName = null;
        String bankName = null;

        // With a null card, all six reads are skipped. Every name then counts as null, and each of
        // the three selectors falls back to its placeholder.
        if ((dirtyFlags & 0x6L) != 0) {
            if (bankcard != null) {
                // read bankcard.cityName
                cityName = bankcard.getCityName();
                // read bankcard.accountNumber
                accountNumberString = bankcard.getAccountNumber();
                // read bankcard.accountName
                accountNameString = bankcard.getAccountName();
                // read bankcard.subBankName
                subBankNameString = bankcard.getSubBankName();
                // read bankcard.provinceName
                provinceName = bankcard.getProvinceName();
                // read bankcard.bankName
                bankName = bankcard.getBankName();
            }
            cityNameNull = cityName == null;
            provinceNameNull = provinceName == null;
            bankNameNull = bankName == null;
            // Each pair of bits records which branch a name took: city sets 0x100 when null and
            // 0x80 otherwise, province sets 0x40 and 0x20, and bank sets 0x10 and 0x8. Only the
            // local copy changes, never mDirtyFlags.
            if((dirtyFlags & 0x6L) != 0) {
                if(cityNameNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(provinceNameNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(bankNameNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // placeholder texts from resources when a value is missing
            bankNameText = (bankNameNull) ? (getRoot().getResources().getString(R.string.defaultBank))
             : (bankName);
            provinceNameText = (provinceNameNull) ? (getRoot().getResources().getString(R.string.selectProvince))
             : (provinceName);
            cityNameText = (cityNameNull) ? (getRoot().getResources().getString(R.string.selectCity))
             : (cityName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The account name, account number and sub-bank fields take the raw values, so a null
            // card or a null property gives them null text, with no placeholder.
            TextViewBindingAdapter.setText(this.accountName, accountNameString);
            TextViewBindingAdapter.setText(this.accountNumber, accountNumberString);
            TextViewBindingAdapter.setText(this.selectBank, bankNameText);
            TextViewBindingAdapter.setText(this.selectCity, cityNameText);
            TextViewBindingAdapter.setText(this.selectProvince, provinceNameText);
            TextViewBindingAdapter.setText(this.subBankName, subBankNameString);
            // The card is passed to the title bar through its setObj variable. This happens inside
            // the 0x6 mask, so it is sent again only when the card is replaced or everything is
            // invalidated.
            this.titleBar.setObj(bankcard);
        }

        // Always runs, even when only the title bar bit was set, so the title bar's own changes
        // are applied.
        titleBar.executePendingBindings();
    }
    public static AddBankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AddBankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AddBankBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_add_bank, root, attachToRoot, bindingComponent);
    }
    public static AddBankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AddBankBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {

        // Inflates with no parent and without attaching, then checks and wraps the view through
        // bind.
        return bind(inflater.inflate(R.layout.activity_add_bank, null, false), bindingComponent);
    }
    public static AddBankBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AddBankBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view lacking this layout's tag is rejected with an exception instead of being mapped.
        if (!"layout/activity_add_bank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddBankBinding(bindingComponent, view);
    }
}

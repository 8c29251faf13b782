/*
 * Binds the activity_add_alipay layout to an Alipay model. The constructor maps the inflated views
 * into slots, wires up the included title bar and schedules a first rebind. setAlipay and
 * invalidateAll raise bits in mDirtyFlags and request a rebind. executeBindings later takes those
 * bits under the lock, copies the name and account into the two edit fields, and then flushes the
 * title bar's own pending bindings.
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
import cn.jalmetia.wfenxiao.models.Alipay;
import cn.jalmetia.wfenxiao.views.AutoButton;
import cn.jalmetia.wfenxiao.views.CustomEditText;

public class AddAlipayBinding extends ViewDataBinding {

    /**
     * Seven slots in all: the root is 0, the name and account fields are 1 and 2, the included
     * title_bar is 3, and the id-only views are 4 to 6.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[] { "title_bar" }, new int[] { 3 },
                new int[] { R.layout.title_bar });
        sViewsWithIds.put(R.id.text, 4);
        sViewsWithIds.put(R.id.text2, 5);
        sViewsWithIds.put(R.id.save, 6);
    }
    // views
    public final CustomEditText account;
    private final LinearLayout rootLayout;
    public final CustomEditText name;
    public final AutoButton save;
    public final TextView text;
    public final TextView text2;
    public final TitleBarBinding toolbar;
    // variables
    private Alipay mAlipay;

    /**
     * Bit 0x1 means the title bar reported a change, 0x2 that the Alipay was replaced, and 0x4 a
     * full invalidation. The all-ones start value is replaced by 0x4 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AddAlipayBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields; the title bar is field 0, which is why
        // onFieldChange handles only case 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.account = (CustomEditText) bindings[2];
        this.account.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name = (CustomEditText) bindings[1];
        this.name.setTag(null);
        this.save = (AutoButton) bindings[6];
        this.text = (TextView) bindings[4];
        this.text2 = (TextView) bindings[5];
        this.toolbar = (TitleBarBinding) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // The included title bar is invalidated too, so a full rebind also refreshes it.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the title bar counts as pending here, because executeBindings
        // flushes it as part of this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only variable id 4 is accepted; any other id returns false.
            case 4 :
                setAlipay((Alipay) variable);
                return true;
        }
        return false;
    }

    public void setAlipay(Alipay Alipay) {
        // The field is written before the lock and the bit inside it, so a rebind that sees the
        // bit also sees the new model.
        this.mAlipay = Alipay;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public Alipay getAlipay() {
        return mAlipay;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(TitleBarBinding Toolbar, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock means a setter that runs during this pass raises a
            // fresh bit and triggers another pass, rather than having its change lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String nameString = null;
        Alipay alipay = mAlipay;
        String accountString = null;

        // Mask 0x6 covers a replaced Alipay (0x2) and a full invalidation (0x4); a title bar
        // change alone (0x1) leaves the fields untouched. With a null Alipay both strings stay
        // null and both fields get null text.
        if ((dirtyFlags & 0x6L) != 0) {
            if (alipay != null) {
                // read alipay.name
                nameString = alipay.getName();
                // read alipay.account
                accountString = alipay.getAccount();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.account, accountString);
            TextViewBindingAdapter.setText(this.name, nameString);
        }

        // Runs on every pass whatever the bits are, so the title bar's pending work is always
        // flushed.
        toolbar.executePendingBindings();
    }
    public static AddAlipayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AddAlipayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AddAlipayBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_add_alipay, root, attachToRoot, bindingComponent);
    }
    public static AddAlipayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AddAlipayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {

        return bind(inflater.inflate(R.layout.activity_add_alipay, null, false), bindingComponent);
    }
    public static AddAlipayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AddAlipayBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view throws before the casts in the
        // constructor could fail.
        if (!"layout/activity_add_alipay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddAlipayBinding(bindingComponent, view);
    }
}

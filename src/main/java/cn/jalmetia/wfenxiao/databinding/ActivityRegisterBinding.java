/*
 * Binds a registration form: phone, verification-code and password edit fields, plus a
 * verification-code button whose text and clickability come from the view model. setModel and the
 * observable callbacks routed by onFieldChange each OR a bit into mDirtyFlags and request a
 * rebind. executeBindings takes those bits, reads only what they need from the model and pushes
 * the values through Converters or TextViewBindingAdapter. The bits are 0x1 model, 0x2 verifyCode,
 * 0x4 password, 0x8 cellphone, 0x10 showState, 0x20 btnVerifyTxt and 0x40 full invalidation.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalmetia.wfenxiao.R;

public class ActivityRegisterBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no bound values (the toolbar, the inner root, the labels and the
        // submit button) get slots 5 to 10. The constructor leaves their tags untouched; slots 1
        // to 4 are the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.root, 6);
        sViewsWithIds.put(R.id.text_phone, 7);
        sViewsWithIds.put(R.id.text_code, 8);
        sViewsWithIds.put(R.id.text_password, 9);
        sViewsWithIds.put(R.id.btnSubmit, 10);
    }
    public final cn.jalmetia.wfenxiao.views.AutoButton btnSubmit;
    public final android.widget.TextView btnVerifyCode;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.LinearLayout root;
    public final android.widget.TextView textCode;
    public final android.widget.EditText textPassword;
    public final android.widget.TextView textPassword1;
    public final android.widget.EditText textPhone;
    public final android.widget.TextView textPhone1;
    public final android.widget.EditText textVerify;
    public final Toolbar toolbar;
    // model
    private cn.jalmetia.wfenxiao.viewmodels.ActivityRegisterVM mModel;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;

    public ActivityRegisterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four local observable slots: 0 model, 1 verifyCode, 2 password, 3 cellphone, matching
        // cases 0 to 3 of onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnSubmit = (cn.jalmetia.wfenxiao.views.AutoButton) bindings[10];
        this.btnVerifyCode = (android.widget.TextView) bindings[2];
        this.btnVerifyCode.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[6];
        this.textCode = (android.widget.TextView) bindings[8];
        this.textPassword = (android.widget.EditText) bindings[4];
        this.textPassword.setTag(null);
        this.textPassword1 = (android.widget.TextView) bindings[9];
        this.textPhone = (android.widget.EditText) bindings[1];
        this.textPhone.setTag(null);
        this.textPhone1 = (android.widget.TextView) bindings[7];
        this.textVerify = (android.widget.EditText) bindings[3];
        this.textVerify.setTag(null);
        this.toolbar = (Toolbar) bindings[5];
        // Here root is the View parameter, which hides the root field assigned from slot 6, so the
        // tag is set on the layout's top view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x40. Every mask in executeBindings contains
                // 0x40, so each bound view is refreshed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are checked, because the layout has no included bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 30 is accepted, and it goes to setModel; other ids return false, and a
     * value of the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // model
            case 30 :
                setModel((cn.jalmetia.wfenxiao.viewmodels.ActivityRegisterVM) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(cn.jalmetia.wfenxiao.viewmodels.ActivityRegisterVM Model) {
        // Slot 0 carries the model's own notifications into onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 is in every view mask (0x43, 0x45, 0x49, 0x51, 0x61). A new model therefore
            // rebinds all five views and re-registers the three string fields. A null model is
            // accepted.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public cn.jalmetia.wfenxiao.viewmodels.ActivityRegisterVM getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each change by its registration slot. Only the model slot reacts to named
        // properties; the three string slots react to field id 0 alone.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((cn.jalmetia.wfenxiao.viewmodels.ActivityRegisterVM) object, fieldId);
            case 1 :
                return onChangeVerifyCodeMo((cn.jalmetia.wfenxiao.utils.databinding.BindableString) object, fieldId);
            case 2 :
                return onChangePasswordMode((cn.jalmetia.wfenxiao.utils.databinding.BindableString) object, fieldId);
            case 3 :
                return onChangeCellphoneMod((cn.jalmetia.wfenxiao.utils.databinding.BindableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(cn.jalmetia.wfenxiao.viewmodels.ActivityRegisterVM Model, int fieldId) {
        // Field id 0 refreshes everything through 0x1. The btnVerifyTxt and showState
        // notifications set the narrower bits 0x20 and 0x10, so only the button's text or its
        // clickability is rebound; other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // btnVerifyTxt
            case 9: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // showState
            case 58: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVerifyCodeMo(cn.jalmetia.wfenxiao.utils.databinding.BindableString verifyCodeModel, int fieldId) {
        // Sets 0x2, which only the 0x43 mask reads, so just the verification-code field is
        // rebound.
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
    private boolean onChangePasswordMode(cn.jalmetia.wfenxiao.utils.databinding.BindableString passwordModel, int fieldId) {
        // Sets 0x4, which only the 0x45 mask reads, so only the password field is rebound.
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
    private boolean onChangeCellphoneMod(cn.jalmetia.wfenxiao.utils.databinding.BindableString cellphoneModel, int fieldId) {
        // Sets 0x8, which only the 0x49 mask reads, so only the phone field is rebound.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes that arrive while binding runs
        // schedule a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model is null. showState stays 0, which leaves the button
        // clickable, and the text and fields stay null.
        boolean modelShowStateGetInt0 = false;
        int modelShowState = 0;
        java.lang.String modelBtnVerifyTxt = null;
        boolean modelShowStateEnabled = false;
        cn.jalmetia.wfenxiao.viewmodels.ActivityRegisterVM Model = mModel;
        cn.jalmetia.wfenxiao.utils.databinding.BindableString verifyCodeModel = null;
        cn.jalmetia.wfenxiao.utils.databinding.BindableString passwordModel = null;
        cn.jalmetia.wfenxiao.utils.databinding.BindableString cellphoneModel = null;

        // 0x7f is the union of all seven bits this class sets.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {

                    if (Model != null) {
                        // read model.showState
                        modelShowState = Model.getShowState();
                    }


                    // read model.showState == 0
                    modelShowStateGetInt0 = (modelShowState) == (0);
                // This repeats the enclosing test, so it always passes here. It records 0x100 when
                // showState is 0 and 0x80 otherwise, in the local copy only and not in
                // mDirtyFlags.
                if((dirtyFlags & 0x51L) != 0) {
                    if(modelShowStateGetInt0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    // read model.showState == 0 ? true : false
                    modelShowStateEnabled = (modelShowStateGetInt0) ? (true) : (false);
            }
            if ((dirtyFlags & 0x43L) != 0) {

                    if (Model != null) {
                        // read model.verifyCode
                        verifyCodeModel = Model.verifyCode;
                    }
                    // Re-registers slot 1 with the model's current verifyCode, so swapping the
                    // model moves the listener to the new object.
                    updateRegistration(1, verifyCodeModel);
            }
            if ((dirtyFlags & 0x45L) != 0) {

                    if (Model != null) {
                        // read model.password
                        passwordModel = Model.password;
                    }
                    // Same re-registration for slot 2 with the current password object.
                    updateRegistration(2, passwordModel);
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (Model != null) {
                        // read model.btnVerifyTxt
                        modelBtnVerifyTxt = Model.getBtnVerifyTxt();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (Model != null) {
                        // read model.cellphone
                        cellphoneModel = Model.cellphone;
                    }
                    // Same re-registration for slot 3 with the current cellphone object.
                    updateRegistration(3, cellphoneModel);
            }
        }
        // Clickability is rebound only for bits 0x1, 0x10 or 0x40. A change with only 0x20 set
        // leaves it as it was.
        if ((dirtyFlags & 0x51L) != 0) {

            this.btnVerifyCode.setClickable(modelShowStateEnabled);
        }
        // Example: after a btnVerifyTxt notification, dirtyFlags is 0x20, which passes only this
        // 0x61 test, so only the button text is set.
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnVerifyCode, modelBtnVerifyTxt);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // Each edit field is handed its BindableString through Converters.bindEditText; with
            // no model, null is passed.
            cn.jalmetia.wfenxiao.utils.databinding.Converters.bindEditText(this.textPassword, passwordModel);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            cn.jalmetia.wfenxiao.utils.databinding.Converters.bindEditText(this.textPhone, cellphoneModel);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            cn.jalmetia.wfenxiao.utils.databinding.Converters.bindEditText(this.textVerify, verifyCodeModel);
        }
    }
    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_register and creates the binding, attaching it to root
        // only when attachToRoot is true.
        return (ActivityRegisterBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root view is detached.
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }
    public static ActivityRegisterBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The expected tag marks a root inflated from activity_register; any other view is refused
        // with a RuntimeException that shows the tag found.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
}

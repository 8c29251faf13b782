/*
 * Keeps the login screen's views in step with a LoginViewModel. setModel registers the model in
 * observable slot 0 and marks it dirty. executeBindings then reads loginText, password and
 * passwordVisible, registers each in its own slot from 1 to 3, and pushes them into the two
 * EditTexts, the password input type and the WeChat click listener. A later change to a registered
 * observable arrives through onFieldChange and sets only its own dirty bit, so the next pass
 * rewrites just the views that depend on it. The included title bar binding is invalidated,
 * checked and executed together with this one.
 */
package cn.jalmetia.wfenxiao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.InputType;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.utils.databinding.BindableBoolean;
import cn.jalmetia.wfenxiao.utils.databinding.BindableString;
import cn.jalmetia.wfenxiao.utils.databinding.Converters;
import cn.jalmetia.wfenxiao.viewmodels.LoginViewModel;

/**
 * Binds the login form to a LoginViewModel: the login and password fields take the model's
 * BindableStrings, the password field shows its text while passwordVisible is set, and the WeChat
 * login control clicks through to the model's WeChat listener. The buttons, the eye toggle and the
 * forget-password link are wired by LoginActivity.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 root, 1 login field, 2 password field, 3 WeChat login, 4 title_bar include,
        // 5 to 8 the views found by id.
        sIncludes = new IncludedLayouts(9);
        // The title_bar include sits inside the root (slot 0) and is held in slot 4 as its own
        // TitleBarBinding.
        sIncludes.setIncludes(0,
            new String[] {"title_bar"},
            new int[] {4},
            new int[] {R.layout.title_bar});
        // These four views are only exposed as public fields. executeBindings never touches them,
        // and their tags are not cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_password_visible, 5);
        sViewsWithIds.put(R.id.btn_login, 6);
        sViewsWithIds.put(R.id.btn_register, 7);
        sViewsWithIds.put(R.id.forget_password, 8);
    }
    // views
    public final Button btnLogin;
    public final Button btnRegister;
    public final TextView forgetPassword;
    public final ImageView icPasswordVisible;
    private final LinearLayout mboundView0;
    public final EditText textLogin;
    public final EditText textPassword;
    public final TitleBarBinding titleBar;
    public final TextView weixinLogin;
    // variables
    private LoginViewModel mModel;
    /**
     * Dirty bits: 0x1 model, 0x2 loginText, 0x4 password, 0x8 passwordVisible, 0x10 everything.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // 4 observable slots: 0 model, 1 loginText, 2 password, 3 passwordVisible.
        super(bindingComponent, root, 4);
        // Nine slots, 0 to 8: bound views come from their tags, slot 4 from the include and slots
        // 5 to 8 from the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnLogin = (Button) bindings[6];
        this.btnRegister = (Button) bindings[7];
        this.forgetPassword = (TextView) bindings[8];
        this.icPasswordVisible = (ImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textLogin = (EditText) bindings[1];
        this.textLogin.setTag(null);
        this.textPassword = (EditText) bindings[2];
        this.textPassword.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[4];
        this.weixinLogin = (TextView) bindings[3];
        this.weixinLogin.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so with no model set yet both fields are bound to null and the
        // password type is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The include keeps its own dirty flags, so it is invalidated too, and a full invalidation
        // reaches the title bar.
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
        // Pending work in the title bar also counts as pending work here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 30 is the id setModel reports. Any other id returns false and changes nothing.
        switch (variableId) {
            // model
            case 30 :
                setModel((LoginViewModel) variable);
                return true;
        }
        return false;
    }

    public void setModel(LoginViewModel Model) {
        // Listens to the new model in slot 0 and drops the listener on the previous one. A null
        // model only unregisters.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public LoginViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number says which observable fired: 0 is the model, and 1 to 3 are the three
        // fields registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((LoginViewModel) object, fieldId);
            case 1 :
                return onChangeLoginTextMode((BindableString) object, fieldId);
            case 2 :
                return onChangePasswordMode((BindableString) object, fieldId);
            case 3 :
                return onChangePasswordVisib((BindableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 re-reads the model. setmState notifies with the state code as the id, and no
     * view here depends on the state.
     */
    private boolean onChangeModel(LoginViewModel Model, int fieldId) {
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
    private boolean onChangeLoginTextMode(BindableString loginTextModel, int fieldId) {
        // Only fieldId 0 sets the loginText bit. Any other id returns false, so no rebind is
        // requested for it.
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
    private boolean onChangePasswordMode(BindableString passwordModel, int fieldId) {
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
    private boolean onChangePasswordVisib(BindableBoolean passwordVisibleModel, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so a change that arrives during the pass sets a
            // fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        BindableString loginTextModel = null;
        BindableString passwordModel = null;
        BindableBoolean passwordVisibleModel = null;
        boolean passwordVisibleModelGet = false;
        int passwordInputType = 0;
        View.OnClickListener modelOnWeiXinLoginLIstenner = null;
        LoginViewModel Model = mModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 is model (0x1), loginText (0x2) or everything (0x10). For example, a loginText
            // change sets 0x2 alone; 0x2 & 0x13 is non-zero, while 0x2 & 0x15, 0x2 & 0x19 and 0x2
            // & 0x11 are zero, so only the login field is rebound.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (Model != null) {
                        // read model.loginText
                        loginTextModel = Model.loginText;
                    }
                    // Re-registered on every re-read, so slot 1 always watches the current model's
                    // loginText. With no model, null clears the slot.
                    updateRegistration(1, loginTextModel);
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (Model != null) {
                        // read model.password
                        passwordModel = Model.password;
                    }
                    updateRegistration(2, passwordModel);
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (Model != null) {
                        // read model.passwordVisible
                        passwordVisibleModel = Model.passwordVisible;
                    }
                    updateRegistration(3, passwordVisibleModel);


                    // With no model or no passwordVisible, the flag stays false and the field gets
                    // the hidden password type.
                    if (passwordVisibleModel != null) {
                        // read model.passwordVisible.get()
                        passwordVisibleModelGet = passwordVisibleModel.get();
                    }


                    // read model.passwordVisible.get() ? visible password : hidden password
                    passwordInputType = (passwordVisibleModelGet) ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            if ((dirtyFlags & 0x11L) != 0) {

                    // Fetched only when the model is new or everything is dirty. A null model
                    // leaves it null, and null is then set as the click listener.
                    if (Model != null) {
                        // read model.onWeiXinLoginLIstenner()
                        modelOnWeiXinLoginLIstenner = Model.onWeiXinLoginLIstenner();
                    }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Each view is written under the same mask as its read above, so a value that was
            // skipped in this pass is never written as null.
            Converters.bindEditText(this.textLogin, loginTextModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // When the model changes, 0x1 is in both 0x19 and 0x15, so the input type and then the
            // password text are both rewritten.
            this.textPassword.setInputType(passwordInputType);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            Converters.bindEditText(this.textPassword, passwordModel);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.weixinLogin.setOnClickListener(modelOnWeiXinLoginLIstenner);
        }
        // Runs the title bar's pending bindings in the same pass as this binding's.
        titleBar.executePendingBindings();
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding)DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent and then checked by bind.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for activity_login. Any other tag, including null, throws.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}

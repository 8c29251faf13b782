/*
 * Runs the login screen from LoginViewModel. The buttons use click listeners supplied by the
 * model, and the activity reacts to the model's state through a property-change callback. That
 * callback shows or hides the loading dialog, toasts errors, moves the password cursor, or opens
 * MainActivity. A user who is already logged in goes straight to MainActivity. A LOGIN_SUCCESS
 * local broadcast also closes the screen, and leaving the app takes two back presses within two
 * seconds.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ActivityLoginBinding;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.utils.tools.CommonUtil;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;
import cn.jalmetia.wfenxiao.viewmodels.LoginViewModel;

public class LoginActivity extends BaseActivity {
    private ActivityLoginBinding binding;
    private LoginViewModel model;
    LocalReceiver receiver;
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long exitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A session restored by App from the stored token goes straight on to the main screen.
        if (getApp().isLogin()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        model = new LoginViewModel();
        // The callback is attached before the model is bound, so no state change raised during
        // binding is missed.
        model.addOnPropertyChangedCallback(new ProperChangeListener());
        binding.setModel(model);
        binding.titleBar.toolbar.setTitle("登录");
        setSupportActionBar(binding.titleBar.toolbar);

        receiver = new LocalReceiver();
        IntentFilter intent = new IntentFilter();
        intent.addAction(Const.Action.LOGIN_SUCCESS.toString());
        getLocalBroadcastManager().registerReceiver(receiver, intent);

        binding.btnLogin.setOnClickListener(model.getLoginClickListener());
        binding.btnRegister.setOnClickListener(model.onRegisterClickListener());
        binding.forgetPassword.setOnClickListener(model.onForgetPasswordListener());
        binding.icPasswordVisible.setOnClickListener(model.onTogglePasswordListener());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getLocalBroadcastManager().unregisterReceiver(receiver);
    }

    /**
     * Reads the model's current state on any property change and ignores the property id, so every
     * change runs the branch for whatever state is current.
     */
    class ProperChangeListener extends Observable.OnPropertyChangedCallback {

        @Override
        public void onPropertyChanged(Observable sender, int i) {
            LoginViewModel vm = (LoginViewModel) sender;
            switch (vm.getmState()) {
                case LoginViewModel.STATE_LOGINING:
                    // The input method is hidden while the request runs, so the loading dialog is
                    // not covered by the keyboard.
                    showLoadingDialog();
                    CommonUtil.hideIME(LoginActivity.this, getCurrentFocus());
                    break;

                case LoginViewModel.STATE_LOGIN_FAILED:
                    dismissLoadingDialog();
                    // The API error code is mapped through ErrorEnums to a readable message for
                    // the toast.
                    ErrorEnums e = ErrorEnums.getError(vm.getApiError().getError());
                    showToast(e.getErrorMessage());
                    break;
                case LoginViewModel.STATE_LOGIN_SUCCESS:
                    Intent i2 = new Intent();
                    i2.setClass(LoginActivity.this, MainActivity.class);
                    startActivity(i2);
                    finish();
                    break;
                case LoginViewModel.STATE_VALIDATE_FAILED:
                    showToast(vm.getFormUser().errorMessage());
                    break;
                case LoginViewModel.STATE_PASSWORD_VISIABLE_TOGGLED:
                    // After the password visibility toggle, the cursor goes to the end of the
                    // text; for an 8-character password the selection becomes 8.
                    int pos=binding.textPassword.getText().toString().length();
                    binding.textPassword.setSelection(pos);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A second press more than 2000 ms after the last hint shows the hint again and restarts
        // the timer. For example, presses at t and t+1500 exit, while presses at t and t+2500 only
        // show the hint twice. Exiting calls App.exit and then ends the process.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtil.showToast(this, "再按一次退出应用程序");
            exitTime = System.currentTimeMillis();
        } else {
            getApp().exit();
            System.exit(0);
        }
    }

    /**
     * Closes the login screen when a LOGIN_SUCCESS broadcast arrives; the filter registered in
     * onCreate lets no other action through.
     */
    class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (Const.Action.valueOf(intent.getAction())) {
                case LOGIN_SUCCESS:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}

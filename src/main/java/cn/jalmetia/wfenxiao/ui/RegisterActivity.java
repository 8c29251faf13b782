/*
 * A sign-up screen driven by an `ActivityRegisterVM`. Its submit and verify-code buttons use click
 * listeners that the view model supplies. The view model reports progress by changing its `mState`
 * property, and `ProperChangeListener` turns each state into a dialog, a toast or navigation. On
 * successful sign-up, the user is logged in through the app object, the main screen opens, a login
 * broadcast goes out, and this screen is left.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import cn.jalmetia.wfenxiao.BR;
import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ActivityRegisterBinding;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.utils.tools.CommonUtil;
import cn.jalmetia.wfenxiao.viewmodels.ActivityRegisterVM;

public class RegisterActivity extends BaseActivity {
    private ActivityRegisterBinding binding;

    private ActivityRegisterVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        vm = new ActivityRegisterVM();
        // The callback is registered before the buttons are wired, so no state change from a click
        // can be missed.
        vm.addOnPropertyChangedCallback(new ProperChangeListener());
        binding.setModel(vm);
        // 顶部标题栏
        binding.toolbar.setTitle(getResources().getText(R.string.register));
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The screen only forwards clicks; validation, the code request and registration happen in
        // the view model, which answers through `mState`.
        binding.btnSubmit.setOnClickListener(vm.onRegisterListener());
        binding.btnVerifyCode.setOnClickListener(vm.onFetchVerifyCodeListener());
    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard for the focused view before leaving, so it does not stay up over
        // the previous screen.
        CommonUtil.hideIME(this, getCurrentFocus());
        super.onBackPressed();
    }

    /**
     * Maps the view model's state codes to UI: 50 loading, 20 code sent, 10 and 30 API error, 40
     * registered, 60 validation error. Other codes are ignored.
     */
    class ProperChangeListener extends Observable.OnPropertyChangedCallback{

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {

            ActivityRegisterVM vm = (ActivityRegisterVM) sender;

            // Changes to other bindable properties are ignored; only the state code drives UI
            // here.
            if (propertyId == BR.mState){
                switch (vm.getmState()) {
                    case ActivityRegisterVM.STATE_SHOW_DIALOG:
                        showLoadingDialog();
                        break;
                    case ActivityRegisterVM.STATE_VERIFY_CODE_SENT:
                        showToast("验证码已发送，请注意查收！");
                        break;
                    case ActivityRegisterVM.STATE_VERIFY_CODE_ERROR:
                    case ActivityRegisterVM.STATE_SIGNUP_FAILED:
                        dismissLoadingDialog();
                        // The view model's API error code is mapped through `ErrorEnums` to the
                        // message shown to the user.
                        ErrorEnums e = ErrorEnums.getError(vm.getApiError().getError());
                        showToast(e.getErrorMessage());
                        break;
                    case ActivityRegisterVM.STATE_SIGNUP_SUCCESS:
                        // Logs the new user in before `MainActivity` starts and before the
                        // broadcast, so receivers see a logged-in app.
                        getApp().login(vm.getUser());
                        dismissLoadingDialog();
                        Intent i = new Intent();
                        i.setClass(RegisterActivity.this,MainActivity.class);
                        startActivity(i);
                        showToast("用户注册成功！");
                        //发送登录成功广播
                        LocalBroadcastManager localBroadcastManager = RegisterActivity.this.getLocalBroadcastManager();
                        localBroadcastManager.sendBroadcast(new Intent(Const.Action.LOGIN_SUCCESS.toString()));
                        // Leaves through the overridden back handler, so the keyboard is hidden
                        // here too.
                        onBackPressed();
                        break;
                    case ActivityRegisterVM.STATE_VALIDATE_ERROR:
                        showToast(vm.getValidateError());
                        break;
                }
            }
        }
    }
}

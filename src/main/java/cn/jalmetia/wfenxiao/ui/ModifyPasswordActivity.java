/*
 * Lets the signed-in user change their password. The screen inflates its layout through data
 * binding, hands it a view model, then binds the toolbar. Submitting copies the three trimmed
 * input fields into the view model's user and validates them locally. Only if they pass is the
 * update sent with the session token. The view model answers through the ModifyPasswordListener
 * callbacks, which close the loading dialog shown on submit.
 */
package cn.jalmetia.wfenxiao.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ActivityModifyPasswordBinding;
import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.viewmodels.ActivityModifyPasswordVM;

public class ModifyPasswordActivity extends BaseActivity implements ActivityModifyPasswordVM.ModifyPasswordListener {

    @InjectView(R.id.toolbar)
    Toolbar titleBar;

    ActivityModifyPasswordVM vm;
    ActivityModifyPasswordBinding binding;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_password);
        vm = new ActivityModifyPasswordVM(this);
        binding.setModel(vm);
        // Must follow setContentView, because the injector looks up the toolbar and submit button
        // in the inflated layout; titleBar is null until this returns.
        ButterKnife.inject(this);
        titleBar.setTitle(getResources().getText(R.string.modify_password));
        setSupportActionBar(titleBar);
        titleBar.setNavigationIcon(R.mipmap.ic_menu_back);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        vm.fetchUser(getToken());
    }

    @OnClick(R.id.btnSubmit)
    public void setBtn_sure(){

        vm.getUser().setOldPassword(binding.currentPassword.getText().toString().trim());
        vm.getUser().setPassword(binding.password.getText().toString().trim());
        vm.getUser().setPasswordConfirmation(binding.passwordConfirmation.getText().toString().trim());

        // When validation fails, no request is sent and no loading dialog is shown, so there is
        // nothing to dismiss.
        if(vm.getUser().validateModifyPassword()){
            showLoadingDialog();
            vm.updatePassword(getToken());
        }else{
            showToast(vm.getUser().errorMessage());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPasswordModified() {
        dismissLoadingDialog();
        showToast("密码修改成功！");
        finish();
    }

    @Override
    public void onPasswordModifyFailed(ApiError apiError) {
        dismissLoadingDialog();
        // The server's error code is mapped through ErrorEnums to a display message before it is
        // shown.
        ErrorEnums error = ErrorEnums.getError(apiError.getError());
        showToast(error.getErrorMessage());
    }
}

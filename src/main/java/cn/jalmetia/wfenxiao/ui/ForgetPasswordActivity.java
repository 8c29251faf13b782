/*
 * Runs a three-step password reset, swapping one fragment at a time into fl_container as each step
 * calls back through the interfaces implemented here. Step one supplies the phone number, which is
 * passed on to step two. Step two's verification callback stores the returned body as the verify
 * code and moves on. Step three's password is then sent with both stored values, so the steps must
 * finish in order.
 */
package cn.jalmetia.wfenxiao.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.fragment.BaseFragment;
import cn.jalmetia.wfenxiao.fragment.ForgetPasswordOneFragment;
import cn.jalmetia.wfenxiao.fragment.ForgetPasswordThreeFragment;
import cn.jalmetia.wfenxiao.fragment.ForgetPasswordTwoFragment;
import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.viewmodels.FragmentForgetPasswordTwoVM;

import retrofit.client.Response;

/**
 * @description 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity
    implements ForgetPasswordOneFragment.ForgetOne, ForgetPasswordThreeFragment.ForgetThree, FragmentForgetPasswordTwoVM.VerifyCellphoneListener {
  @InjectView(R.id.toolbar) Toolbar titleBar;
  FragmentManager fm;
  String phone;
  String verifyCode;
  ApiClient client;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_forgetpassword);
    ButterKnife.inject(this);
    titleBar.setTitle(getResources().getText(R.string.reget_password));
    setSupportActionBar(titleBar);
    titleBar.setNavigationIcon(R.mipmap.ic_menu_back);
    titleBar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    fm = getSupportFragmentManager();
    goStep(1);
  }

  /**
   * The transaction is never added to the back stack, so each step replaces the previous one and
   * back cannot return to an earlier step.
   */
  private void goStep(int step) {
    BaseFragment current = null;
    switch (step) {
      case 1:
        current = ForgetPasswordOneFragment.newInstance();
        break;
      case 2:
        current = ForgetPasswordTwoFragment.newInstance(phone);
        break;
      case 3:
        current = ForgetPasswordThreeFragment.newInstance();
        break;
    }
    FragmentTransaction ft = fm.beginTransaction();
    ft.replace(R.id.fl_container, current);
    ft.commit();
  }

  /**
   * The verifyCode argument is not kept here; the code sent with the reset comes from
   * onVerifyCellphoneSuccess.
   */
  @Override public void onStepOne(String phone, String verifyCode) {
    this.phone = phone;
    goStep(2);
  }

  /**
   * On failure the API error code is mapped through ErrorEnums to a toast message; on success the
   * whole activity closes.
   */
  @Override public void onStepThree(String password) {
    client = new ApiClient();
    client.userService().resetPassword(phone, password, verifyCode, new ApiCallback<User>() {
      @Override public void failure(ApiError apiError) {
        ErrorEnums e = ErrorEnums.getError(apiError.getError());
        showToast(e.getErrorMessage());
      }

      @Override public void success(User user, Response response) {
        showToast("您的密码已重置!");
        finish();
      }
    });
  }

  /**
   * The returned body becomes the code sent in the reset request; the loading dialog is dismissed
   * before step three is shown.
   */
  @Override public void onVerifyCellphoneSuccess(String body) {
    verifyCode = body;
    dismissLoadingDialog();
    goStep(3);
  }

  @Override public void onVerifyCellphoneFailed(ApiError apiError) {
    dismissLoadingDialog();
    ErrorEnums e = ErrorEnums.getError(apiError.getError());
    showToast(e.getErrorMessage());
  }

  /**
   * finish runs before the default handling, so back closes the whole flow rather than stepping
   * back a fragment.
   */
  @Override public void onBackPressed() {
    finish();
    super.onBackPressed();
  }
}

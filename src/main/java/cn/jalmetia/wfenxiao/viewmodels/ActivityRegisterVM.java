/*
 * Drives the sign-up screen: it checks the phone number, verification code and password typed into
 * the bindable strings, then calls the API to send a code or to create the account. Each result is
 * published by setting the bindable state to one of the STATE_ constants, with the details kept in
 * validateError or apiError for the view to read. Asking for a code starts a 60-second countdown
 * that rewrites the button label each second and re-enables the button when it ends. A successful
 * sign-up stores the returned user by its access token before STATE_SIGNUP_SUCCESS is set.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.databinding.Bindable;
import android.os.CountDownTimer;
import android.view.View;

import cn.jalmetia.wfenxiao.BR;
import cn.jalmetia.wfenxiao.models.CommonResponse;
import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.utils.databinding.BindableString;
import cn.jalmetia.wfenxiao.utils.tools.StringUtil;

import retrofit.client.Response;

public class ActivityRegisterVM extends BaseViewModel{
    public static final int STATE_VERIFY_CODE_ERROR = 10;//短信验证码错误
    public static final int STATE_VERIFY_CODE_SENT = 20;//短信验证码发送成功
    public static final int STATE_SIGNUP_FAILED = 30;//注册错误
    public static final int STATE_SIGNUP_SUCCESS =40;//注册成功
    public static final int STATE_SHOW_DIALOG = 50;//显示对话框
    public static final int STATE_VALIDATE_ERROR = 60;//验证错误
    public static final int ENABLE_CODE = 0;
    public static final int DISABLE_CODE = 1;

    public BindableString cellphone= new BindableString();
    public BindableString verifyCode = new BindableString();
    public BindableString password = new BindableString();
    private User user;
    private ApiError apiError;
    private String validateError;
    private int mState;
    /**
     * Starting label for the code button; MyCount.onFinish writes the same text back when the
     * countdown ends.
     */
    public String btnVerifyTxt = "获取验证码";
    private ApiClient client;


    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getValidateError() {
        return validateError;
    }

    public void setValidateError(String validateError) {
        this.validateError = validateError;
    }

    public ApiError getApiError() {
        return apiError;
    }

    public void setApiError(ApiError apiError) {
        this.apiError = apiError;
    }

    /**
     * The view observes this property and reacts to each STATE_ value; the setter notifies on
     * every call, even when the value is unchanged, so the same state can be reported twice in a
     * row.
     */
    @Bindable
    public int getmState() {
        return mState;
    }

    public void setmState(int mState) {
        this.mState = mState;
        notifyPropertyChanged(BR.mState);
    }

    @Bindable
    public String getBtnVerifyTxt() {
        return btnVerifyTxt;
    }

    public void setBtnVerifyTxt(String btnVerifyTxt) {
        this.btnVerifyTxt = btnVerifyTxt;
        // notifyChange signals that every bindable property changed, not only the button text, so
        // the state observers are told as well on each tick.
        notifyChange();
    }

    public View.OnClickListener onRegisterListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signup();
            }
        };
    }

    public View.OnClickListener onFetchVerifyCodeListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchVerifyCode();
            }
        };
    }

    //获取验证码
    private void fetchVerifyCode(){
        // The countdown starts and the button is disabled before the request is sent. A failed
        // request stops the countdown, re-enables the button and reports STATE_VERIFY_CODE_ERROR.
        if(StringUtil.testPhone(cellphone.get())){

            // 60000 ms in 1000 ms steps gives one label update per second for one minute.
            final MyCount mc = new MyCount(60000, 1000);

            mc.start();

            setShowState(DISABLE_CODE);

            client = new ApiClient();

            client.systemApi().getVerifyCode(1, cellphone.get(), new ApiCallback<CommonResponse>() {
                @Override
                public void failure(ApiError apiError) {
                    mc.cancel();
                    // CountDownTimer.cancel does not run onFinish, so it is called by hand to
                    // restore the label and re-enable the button.
                    mc.onFinish();
                    setApiError(apiError);
                    setmState(STATE_VERIFY_CODE_ERROR);
                }

                @Override
                public void success(CommonResponse commonResponse, Response response) {
                    // A null body or one that is not a success sets no state, and the countdown
                    // keeps running.
                    if(commonResponse != null && commonResponse.isSuccess()){
                        setmState(STATE_VERIFY_CODE_SENT);
                    }
                }
            });
        } else {
            setValidateError("请输入合法的手机号码！");
            setmState(STATE_VALIDATE_ERROR);
        }
    }

    //注册
    private void signup(){
        if (!StringUtil.testPhone(cellphone.get())){
            setValidateError("请输入合法的手机号码！");
            setmState(STATE_VALIDATE_ERROR);
        } else if (StringUtil.isEmpty(verifyCode.get())){
            setValidateError("请输入手机验证码！");
            setmState(STATE_VALIDATE_ERROR);
        } else if (StringUtil.isEmpty(password.get())){
            setValidateError("请输入密码！");
            setmState(STATE_VALIDATE_ERROR);
        }else if(!(password.get().length() >= 6 && password.get().length() <= 16)){
            setValidateError("密码长度6-16！");
            setmState(STATE_VALIDATE_ERROR);
        } else {
            // Set before the request, so the view can show a progress dialog while the sign-up
            // call is pending.
            setmState(STATE_SHOW_DIALOG);
            client = new ApiClient();

            client.userService().signup(verifyCode.get(), cellphone.get(), password.get(), new ApiCallback<User>() {
                @Override
                public void failure(ApiError apiError) {
                    setApiError(apiError);
                    setmState(STATE_SIGNUP_FAILED);
                }

                @Override
                public void success(User user, Response response) {
                    // The field takes the object that saveOrUpdateByToken returns, not the raw
                    // reply, so later getUser calls see the stored copy.
                    ActivityRegisterVM.this.user = User.saveOrUpdateByToken(user.getAccessToken(),user);

                    setmState(STATE_SIGNUP_SUCCESS);
                }
            });
        }
    }

    /**
     * An inner, non-static class, so its callbacks can call the enclosing view model's setters
     * directly.
     */
    class MyCount extends CountDownTimer{

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            setBtnVerifyTxt("获取验证码");
            setShowState(ENABLE_CODE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, so 59400 ms left shows as "59秒后重发".
            String btnText = (millisUntilFinished / 1000) + "秒后重发";
            setBtnVerifyTxt(btnText);
        }
    }
}

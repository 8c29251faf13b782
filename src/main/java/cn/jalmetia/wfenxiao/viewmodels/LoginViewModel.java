/*
 * Drives the login screen. The login click copies the bound loginText and password into formUser,
 * validates them and calls the user service. It reports progress through mState, using the STATE_
 * constants, for the view to react to. On success the returned user is saved or updated by access
 * token and handed to the application's login. The remaining listeners open the registration or
 * forgot-password screen, flip password visibility, or send a WeChat authorization request through
 * the WeChat SDK.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.content.Context;
import android.content.Intent;
import android.databinding.Bindable;
import android.view.View;

import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.ui.BaseActivity;
import cn.jalmetia.wfenxiao.ui.ForgetPasswordActivity;
import cn.jalmetia.wfenxiao.ui.RegisterActivity;
import cn.jalmetia.wfenxiao.utils.databinding.BindableBoolean;
import cn.jalmetia.wfenxiao.utils.databinding.BindableString;
import cn.jalmetia.wfenxiao.views.CustomProgressDialog;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.security.SecureRandom;

import retrofit.client.Response;

public class LoginViewModel extends BaseViewModel{
    public LoginViewModel(){
        passwordVisible.set(false);
        // ApiClient is built with no token, because no user is logged in yet.
        apiClient = new ApiClient();
        formUser = new User();
    }

    private User formUser ;

    public User getFormUser() {
        return formUser;
    }

    public void setFormUser(User formUser) {
        this.formUser = formUser;
    }

    private ApiError apiError ;

    public ApiError getApiError() {
        return apiError;
    }

    public void setApiError(ApiError apiError) {
        this.apiError = apiError;
    }

    private ApiClient apiClient ;
    public CustomProgressDialog dialog;
    /**
     * 0:init
     * 1:loging
     * 2:login failed
     * 3:login succeed
     * 4:validate failed
     */
    public static final int STATE_LOGINING = 1 ;
    public static final int STATE_LOGIN_FAILED = 2 ;
    public static final int STATE_LOGIN_SUCCESS = 3 ;
    public static final int STATE_VALIDATE_FAILED = 4 ;
    public static final int STATE_PASSWORD_VISIABLE_TOGGLED = 5 ;
    public BindableBoolean passwordVisible = new BindableBoolean() ;
    /**
     * Holds the last STATE_ value set; it is 0 until the first transition.
     */
    public int mState ;

    @Bindable
    public int getmState() {
        return mState;
    }

    /**
     * Every state change inside this class goes through this setter, so the view is notified each
     * time.
     */
    public void setmState(int mState) {
        this.mState = mState;
        this.notifyPropertyChanged(mState);
    }

    public BindableString loginText = new BindableString();
    public BindableString password = new BindableString();

    public View.OnClickListener getLoginClickListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Fresh values are copied on each click, so edits made after a failed attempt are
                // used on retry.
                formUser.setLogin(loginText.get());
                formUser.setPassword(password.get());

                // Validation failure skips the network call entirely and only sets
                // STATE_VALIDATE_FAILED.
                if(formUser.validateLogin()){

                    setmState(STATE_LOGINING);
                    apiClient.userService().login(formUser.getLogin(), formUser.getPassword(), new ApiCallback<User>() {
                        @Override
                        public void failure(ApiError apiError) {
                            // The error is stored before the state change, so an observer reacting
                            // to STATE_LOGIN_FAILED can read it through getApiError.
                            setApiError(apiError);
                            setmState(STATE_LOGIN_FAILED);
                        }

                        @Override
                        public void success(User user, Response response) {
                            // The persisted user, not the raw response, is passed to the app's
                            // login. The view's context must be a BaseActivity for the cast on the
                            // next line.
                            User dbUser =  User.saveOrUpdateByToken(user.getAccessToken(), user);
                            ((BaseActivity)((BaseActivity)v.getContext())).getApp().login(dbUser);
                            // The state is set last, so the view sees STATE_LOGIN_SUCCESS only
                            // after the app already holds the logged-in user.
                            setmState(STATE_LOGIN_SUCCESS);
                        }
                    });
                }else{
                    //set data invalid state
                    setmState(STATE_VALIDATE_FAILED);
                }
            }
        };
    }

    public View.OnClickListener onRegisterClickListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext() , RegisterActivity.class);
                v.getContext().startActivity(intent);
            }
        };
    }

    public View.OnClickListener onForgetPasswordListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext() , ForgetPasswordActivity.class);
                v.getContext().startActivity(intent);
            }
        };
    }

    public View.OnClickListener onTogglePasswordListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the flag flips here; the view applies it when it observes
                // STATE_PASSWORD_VISIABLE_TOGGLED.
                passwordVisible.set(!passwordVisible.get());

                setmState(STATE_PASSWORD_VISIABLE_TOGGLED);
            }
        };
    }

    private IWXAPI iwxapi ;
    public View.OnClickListener onWeiXinLoginLIstenner(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weiXinLogin(v.getContext()) ;
            }
        };
    }

    public void weiXinLogin(Context context){

        // The WeChat API object is created and registered once, on the first call, and reused
        // afterwards.
        if( iwxapi == null ){
            iwxapi= WXAPIFactory.createWXAPI(context, null);
            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        }

        SendAuth.Req req = new SendAuth.Req();
        // The scope asks WeChat for user-info authorization.
        req.scope = "snsapi_userinfo";
        // The state is the current milliseconds followed by a random long, which may carry a minus
        // sign. For example, 12345 and -678 give "12345-678".
        String tmp = System.currentTimeMillis() +""+ new SecureRandom().nextLong() ;
        req.state=tmp;
        iwxapi.sendReq(req);
    }
}

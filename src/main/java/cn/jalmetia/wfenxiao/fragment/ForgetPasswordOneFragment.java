/*
 * First step of password recovery. The user enters a phone number and copies a captcha drawn on
 * the device. When the typed code matches, the phone number is checked with the server, and the
 * host activity receives the returned cellphone and the code through ForgetOne. The captcha is
 * drawn once the activity is created and again on each tap of the image, and each drawing replaces
 * codeValue.
 */
package cn.jalmetia.wfenxiao.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.utils.tools.VerifyCode;

import retrofit.client.Response;

public class ForgetPasswordOneFragment extends BaseFragment {


    @InjectView(R.id.text_phone)
    EditText text_phone;
    @InjectView(R.id.image_code)
    ImageView image_code;
    @InjectView(R.id.text_verify)
    EditText text_verify;
    /**
     * Text of the captcha now shown. getVerify sets it, and it stays null until onActivityCreated
     * has run.
     */
    String codeValue;
    private Context context;
    private ApiClient apiClient;
    private ForgetOne mCallback;


    public static ForgetPasswordOneFragment newInstance() {
        ForgetPasswordOneFragment fragment = new ForgetPasswordOneFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement ForgetOne, otherwise this cast throws ClassCastException.
        mCallback = (ForgetOne) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgetpassword_one, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initDate();
    }

    /**
     * Both inputs are trimmed, and the code is compared after uppercasing both sides, so a typed
     * "ab3d" matches "AB3D". The phone number is not checked here; only the server validates it. A
     * new ApiClient with the current token is built on each press.
     */
    @OnClick(R.id.btn_sure)
    public void setBtn_sure() {
        final String value_phone = text_phone.getText().toString().trim();
        final String value_code = text_verify.getText().toString().trim();
        if (value_code.toUpperCase().equals(codeValue.toUpperCase())) {
            showLoadingDialog();
            apiClient = new ApiClient(getToken());
            // The loading dialog is dismissed on both outcomes. On success the host gets the
            // cellphone from the server's User rather than the typed text, together with the typed
            // code.
            apiClient.userService().check(value_phone, new ApiCallback<User>() {
                @Override
                public void failure(ApiError apiError) {
                    dismissLoadingDialog();
                    final ErrorEnums e = ErrorEnums.getError(apiError.getError());
                    showToast(e.getErrorMessage());
                }

                @Override
                public void success(User user, Response response) {
                    dismissLoadingDialog();
                    mCallback.onStepOne(user.getCellphone(), value_code);
                }
            });
        } else {
            // A mismatch only shows a toast; the captcha is not redrawn, so the same code can be
            // typed again.
            showToast("验证码输入错误，请重试！");
        }
    }

    @OnClick(R.id.image_code)
    public void regetVerify() {
        getVerify();
    }

    private void initDate() {

        getVerify();
    }


    /**
     * Reads the code from the VerifyCode singleton right after drawing the bitmap and keeps it as
     * the value setBtn_sure compares against.
     */
    private void getVerify() {
        image_code.setImageBitmap(VerifyCode.getInstance().createBitmap());
        codeValue = VerifyCode.getInstance().getCode();
    }

    public interface ForgetOne {
        void onStepOne(String phone, String code);
    }
}

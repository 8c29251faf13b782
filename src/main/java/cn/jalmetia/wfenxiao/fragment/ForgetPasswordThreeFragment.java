package cn.jalmetia.wfenxiao.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.jalmetia.wfenxiao.R;

/**
 * Third step of the forgot-password flow: the new password, typed twice. A valid password goes to
 * the host, which sends the reset.
 */
public class ForgetPasswordThreeFragment extends BaseFragment {

    private EditText password;
    private EditText passwordConfirmation;
    private ForgetThree mCallback;

    public static BaseFragment newInstance() {
        return new ForgetPasswordThreeFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement ForgetThree, otherwise this cast throws ClassCastException.
        mCallback = (ForgetThree) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgetpassword_three, container, false);
        password = (EditText) view.findViewById(R.id.text_password);
        passwordConfirmation = (EditText) view.findViewById(R.id.text_password_confirmation);
        view.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        return view;
    }

    /**
     * Same length rule as sign-up (6 to 16); both entries must match. Only the first failing rule
     * is shown.
     */
    private void submit() {
        String value = password.getText().toString().trim();
        String confirmation = passwordConfirmation.getText().toString().trim();
        if (value.length() == 0) {
            showToast("请输入新密码！");
        } else if (value.length() < 6 || value.length() > 16) {
            showToast("密码长度6-16！");
        } else if (!value.equals(confirmation)) {
            showToast("两次输入的密码不一致！");
        } else {
            mCallback.onStepThree(value);
        }
    }

    /**
     * Implemented by the host activity, which receives the new password.
     */
    public interface ForgetThree {
        void onStepThree(String password);
    }
}

/*
 * First step of changing the account cellphone: the view model loads the user for the stored
 * token, sends a verification code for that token on request, and verifies a typed code. The host
 * activity must implement the view model's VerifyCellphoneListener; onAttach casts it and
 * onCreateView hands it to the view model, so attach must come first. No phone number is passed
 * in, and each request uses getToken() instead.
 */
package cn.jalmetia.wfenxiao.fragment;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.FragmentModifyCellphoneStepOneBinding;
import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.viewmodels.FragmentModifyCellphoneStepOneVM;

public class ModifyCellphoneStepOneFragment extends BaseFragment {

    @InjectView(R.id.text_current_cellphone)
    EditText currentCellphone;
    @InjectView(R.id.text_verify)
    EditText verifyCode;
    @InjectView(R.id.btn_get_verify)
    TextView btnGetVerify;

    private FragmentModifyCellphoneStepOneBinding binding;
    private FragmentModifyCellphoneStepOneVM vm;

    FragmentModifyCellphoneStepOneVM.VerifyCellphoneListener listener;

    private Context context;
    private User user;

    public static ModifyCellphoneStepOneFragment newInstance() {

        ModifyCellphoneStepOneFragment fragment = new ModifyCellphoneStepOneFragment();

        Bundle args = new Bundle();
        // The empty arguments bundle carries nothing, and the fragment reads no arguments.
        fragment.setArguments(args);

        return fragment;
    }

    public ModifyCellphoneStepOneFragment() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        context = getActivity();

    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        // Throws ClassCastException if the host lacks the listener interface.
        listener = (FragmentModifyCellphoneStepOneVM.VerifyCellphoneListener)activity;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_modify_cellphone_step_one, container, false);

        vm = new FragmentModifyCellphoneStepOneVM(listener);

        binding.setModifyCellphoneStepOneVM(vm);
        // Injection runs after inflation, so the @InjectView fields and @OnClick handlers bind to
        // views under this binding's root.
        ButterKnife.inject(this, binding.getRoot());

        return binding.getRoot();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so vm exists by now.
        vm.fetchUser(getToken());

    }

    @OnClick({R.id.btn_get_verify})
    public void getVerifyCode() {

        vm.fetchVerifyCode(getToken());

    }

    @OnClick({R.id.btn_sure})
    public void submit() {

        String checkcode = verifyCode.getText().toString().trim();

        // An empty or whitespace-only entry only shows a toast: no loading dialog appears and
        // nothing is sent.
        if (checkcode.length() == 0) {
            showToast("请输入手机验证码");
            return;
        }

        listener.showLoadingDialog();

        vm.verifyCurrentCellphone(getToken(), checkcode);

    }

}

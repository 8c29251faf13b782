/*
 * Second step of a password reset: the fragment is created with a cellphone number in its
 * arguments, and once its activity exists it hands that number to a view model that fills the
 * screen. The host activity must implement the view model's VerifyCellphoneListener, because
 * onAttach casts it and onCreateView passes it to the view model, so attach has to happen first.
 * Tapping the get-code button asks the view model to send a code for the number. Tapping confirm
 * checks the typed code locally before asking the view model to verify it.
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
import cn.jalmetia.wfenxiao.databinding.FragmentForgetpasswordTwoBinding;
import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.viewmodels.FragmentForgetPasswordTwoVM;

public class ForgetPasswordTwoFragment extends BaseFragment {

    @InjectView(R.id.text_current_cellphone)
    TextView currentCellphone;
    @InjectView(R.id.text_verify)
    EditText verifyCode;
    @InjectView(R.id.btn_get_verify)
    TextView btnGetVerify;

    private FragmentForgetpasswordTwoBinding binding;
    private FragmentForgetPasswordTwoVM vm;

    FragmentForgetPasswordTwoVM.VerifyCellphoneListener listener;

    private Context context;
    private User user;

    private String cellphone;

    public static ForgetPasswordTwoFragment newInstance(String cellphone) {

        ForgetPasswordTwoFragment fragment = new ForgetPasswordTwoFragment();
        Bundle args = new Bundle();
        args.putString("cellphone", cellphone);
        fragment.setArguments(args);
        return fragment;
    }

    public ForgetPasswordTwoFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        context = getActivity();

    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        // The cast throws ClassCastException if the host activity does not implement the listener.
        listener = (FragmentForgetPasswordTwoVM.VerifyCellphoneListener)activity;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgetpassword_two, container, false);

        vm = new FragmentForgetPasswordTwoVM(listener);

        binding.setModel(vm);
        ButterKnife.inject(this, binding.getRoot());

        return binding.getRoot();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // The number is read here rather than in onCreateView; vm already exists because
        // onCreateView runs before onActivityCreated.
        cellphone = getArguments().getString("cellphone");

        vm.init(cellphone);

    }

    @OnClick(R.id.btn_get_verify)
    public void getVerifyCode() {

        vm.fetchVerifyCode(cellphone);

    }

    @OnClick({R.id.btn_sure})
    public void submit() {

        String checkcode = verifyCode.getText().toString().trim();

        // Blank or whitespace-only input stops here with a toast and no request; for example,
        // three spaces trim to an empty string.
        if (checkcode.length() == 0) {
            showToast("请输入手机验证码");
            return;
        }

        listener.showLoadingDialog();

        vm.verifyCurrentCellphone(cellphone, checkcode);

    }

}

/*
 * Handles the second step of changing a phone number. The fragment inflates a data-bound layout
 * and hands the host activity's listener to a new view model. The user can then request a
 * verification code, or submit the number together with the code. Both actions trim the inputs and
 * check the phone with StringUtil.testPhone before calling the view model, and a failed check only
 * shows a toast.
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
import cn.jalmetia.wfenxiao.databinding.FragmentModifyCellphoneStepTwoBinding;
import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.utils.tools.StringUtil;
import cn.jalmetia.wfenxiao.viewmodels.FragmentModifyCellphoneStepTwoVM;

public class ModifyCellphoneStepTwoFragment extends BaseFragment {
  private FragmentModifyCellphoneStepTwoVM vm;
  private FragmentModifyCellphoneStepTwoBinding binding;

  @InjectView(R.id.text_current_cellphone) EditText currentCellphone;
  @InjectView(R.id.text_verify) EditText verifyCode;
  FragmentModifyCellphoneStepTwoVM.BindCellphoneListener listener;
  private Context context;
  private User user;
  @InjectView(R.id.btn_get_verify) TextView btnGetVerify;

  public ModifyCellphoneStepTwoFragment() {
  }

  public static ModifyCellphoneStepTwoFragment newInstance() {
    ModifyCellphoneStepTwoFragment fragment = new ModifyCellphoneStepTwoFragment();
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
    // The host activity must implement BindCellphoneListener, or this cast throws
    // ClassCastException. onAttach runs before onCreateView, so listener is already set when the
    // view model is built there.
    listener = (FragmentModifyCellphoneStepTwoVM.BindCellphoneListener) activity;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_modify_cellphone_step_two, container,
            false);
    vm = new FragmentModifyCellphoneStepTwoVM(listener);
    binding.setModifyCellphoneStepTwoVM(vm);
    // Injection runs against the binding's root after inflation, so from here on the EditText and
    // button fields refer to this layout's widgets.
    ButterKnife.inject(this, binding.getRoot());
    return binding.getRoot();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // init waits until the activity is created, after vm was built in onCreateView.
    vm.init();
  }

  @OnClick(R.id.btn_get_verify)
  public void getVerifyCode() {
    String cellphone = currentCellphone.getText().toString().trim();
    if (StringUtil.testPhone(cellphone)) {
      vm.fetchVerifyCode(getToken(), cellphone);
    } else {
      showToast("请输入正确格式的手机号码!");
    }
  }

  @OnClick(R.id.btn_sure)
  public void submit() {
    String code = verifyCode.getText().toString().trim();
    String cellphone = currentCellphone.getText().toString().trim();
    if (!StringUtil.testPhone(cellphone)) {
      showToast("请输入正确格式的手机号码!");
    } else if (code.length() == 0) {
      showToast("请输入手机验证码");
    } else {
      // The loading dialog opens through the activity listener before bindCellphone starts.
      listener.showLoadingDialog();
      vm.bindCellphone(getToken(), cellphone, code);
    }
  }
}

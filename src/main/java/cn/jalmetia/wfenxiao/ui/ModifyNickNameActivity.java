/*
 * Edits the user's nickname. It wraps the User from the intent in a view model bound to the layout
 * and learns the outcome of the update from the model's property changes. The confirm button
 * copies the trimmed text into the user and validates it. Only a valid name shows the loading
 * dialog and starts the request. The listener then dismisses the dialog and either finishes with a
 * success toast or shows the mapped error.
 */
package cn.jalmetia.wfenxiao.ui;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.view.View;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ActivityModifyNicknameBinding;
import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;
import cn.jalmetia.wfenxiao.viewmodels.ActivityModifyNickNameVM;

public class ModifyNickNameActivity extends BaseActivity {

    ActivityModifyNicknameBinding binding;
    ActivityModifyNickNameVM model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_nickname);
        binding.toolbar.toolbar.setTitle(getResources().getText(R.string.modify_nickName));
        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ModifyNickNameActivity.this.finish();
            }
        });
        // The launching intent must carry a User under "user"; without it user is null and the
        // confirm button fails at setName.
        final User user = (User) getIntent().getSerializableExtra("user");
        model = new ActivityModifyNickNameVM(user);
        model.addOnPropertyChangedCallback(new ProperChangeListener());
        binding.setModel(model);
        binding.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only the text field; the user and the model keep the old name until the
                // confirm button is pressed.
                binding.textNickName.setText("");
            }
        });
        binding.btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = binding.textNickName.getText().toString().trim();
                // The name is written to the user and set on the model before validation, so an
                // invalid name is still stored in both.
                user.setName(name);
                model.setUser(user);
                if (user.validateNickName()) {
                    showLoadingDialog();
                    // The result comes back later through ProperChangeListener, which closes this
                    // dialog.
                    model.modifyNickname(getToken());
                } else {
                    showToast(user.errorMessage());
                }
            }
        });
    }

    class ProperChangeListener extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ActivityModifyNickNameVM vm = (ActivityModifyNickNameVM) sender;
            // Reads the model's state on every notification and ignores propertyId; any state
            // other than success or failure does nothing.
            switch (vm.getmState()) {
                case ActivityModifyNickNameVM.SUCCESS_MODIFY://修改成功
                    dismissLoadingDialog();
                    ToastUtil.showToast(ModifyNickNameActivity.this, "昵称修改成功");
                    ModifyNickNameActivity.this.finish();
                    break;
                case ActivityModifyNickNameVM.FILED_MODIFY://修改失败
                    dismissLoadingDialog();
                    // On failure the model holds the ApiError, whose code is mapped to a message
                    // to show.
                    ErrorEnums e = ErrorEnums.getError(vm.getApiError().getError());
                    showToast(e.getErrorMessage());
                    break;
            }
        }
    }
}

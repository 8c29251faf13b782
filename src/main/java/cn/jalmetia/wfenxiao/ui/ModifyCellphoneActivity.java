/*
 * Runs a two-step phone number change: step one checks the current number and step two binds a new
 * one, each shown as a fragment in fl_container. The activity implements the listener interfaces
 * of both steps' view models, and their callbacks drive the flow. A successful check moves to step
 * two and changes the toolbar title, and a successful bind shows a toast and finishes. Each of the
 * four callbacks first dismisses the loading dialog, and each failure shows the error message from
 * ErrorEnums.
 */
package cn.jalmetia.wfenxiao.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.fragment.ModifyCellphoneStepOneFragment;
import cn.jalmetia.wfenxiao.fragment.ModifyCellphoneStepTwoFragment;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.viewmodels.FragmentModifyCellphoneStepOneVM;
import cn.jalmetia.wfenxiao.viewmodels.FragmentModifyCellphoneStepTwoVM;

public class ModifyCellphoneActivity extends BaseActivity implements FragmentModifyCellphoneStepOneVM.VerifyCellphoneListener,FragmentModifyCellphoneStepTwoVM.BindCellphoneListener {
    FragmentManager fm;
    @InjectView(R.id.toolbar)
    Toolbar titleBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_cellphone);
        // Must come after setContentView, because injection looks up the toolbar in the inflated
        // layout to fill titleBar.
        ButterKnife.inject(this);
        titleBar.setTitle(getString(R.string.verify_current_cellphone));
        setSupportActionBar(titleBar);
        titleBar.setNavigationIcon(R.mipmap.ic_menu_back);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes the whole flow directly, even from step two, instead of
                // going through onBackPressed.
                ModifyCellphoneActivity.this.finish();
            }
        });
        fm = getSupportFragmentManager();
        goStep(1);
    }
    /**
     * Called with 1 from onCreate and with 2 after a successful check; any other value passes a
     * null fragment to replace.
     */
    private void goStep(int step){
        Fragment current = null;
        switch (step){
            case 1:
                current = ModifyCellphoneStepOneFragment.newInstance();
                break;
            case 2:
                current = ModifyCellphoneStepTwoFragment.newInstance();
                break;
            default:
                break;
        }
        FragmentTransaction ft = fm.beginTransaction();
        // replace removes the previous step's fragment, so only one step is shown at a time.
        ft.replace(R.id.fl_container,current);
        ft.commit();
    }
    /**
     * 验证旧手机成功回调
     */
    @Override
    public void onVerifyCellphoneSuccess() {
        dismissLoadingDialog();
        goStep(2);
        titleBar.setTitle("验证新手机");
    }

    /**
     * 验证旧手机失败回调
     * @param apiError
     */
    @Override
    public void onVerifyCellphoneFailed(ApiError apiError) {
        dismissLoadingDialog();
        ErrorEnums e = ErrorEnums.getError(apiError.getError());
        showToast(e.getErrorMessage());
    }

    /**
     * 修改手机号失败回调
     * @param apiError
     */
    @Override
    public void onCellphoneUpdatedFailed(ApiError apiError) {
        dismissLoadingDialog();
        ErrorEnums e = ErrorEnums.getError(apiError.getError());
        showToast(e.getErrorMessage());
    }

    /**
     * 修改手机号成功回调
     */
    @Override
    public void onCellphoneUpdated() {
        dismissLoadingDialog();
        showToast("更换绑定手机成功!");
        finish();
    }
}

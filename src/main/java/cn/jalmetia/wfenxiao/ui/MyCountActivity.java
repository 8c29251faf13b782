/*
 * Account screen: shows the signed-in user through ActivityMyAccountVM and routes taps to the
 * password, phone and nickname editors, the avatar picker, or logout. The user is fetched again on
 * every resume, so changes made in the screens it opens appear when the user returns. Avatar
 * changes go through SelectPicDialog, which needs onActivityResult forwarded to it. They end in
 * onSelected, which shows a preview and starts an upload.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ActivityMycountBinding;
import cn.jalmetia.wfenxiao.viewmodels.ActivityMyAccountVM;
import cn.jalmetia.wfenxiao.views.SelectPicDialog;

import com.bumptech.glide.Glide;

import java.io.File;

import retrofit.mime.TypedFile;

public class MyCountActivity extends BaseActivity implements SelectPicDialog.PicSelectListener,ActivityMyAccountVM.VMListener {

    @InjectView(R.id.toolbar)
    Toolbar titleBar;

    private ActivityMycountBinding binding;
    private ActivityMyAccountVM myAccountVM;
    private SelectPicDialog dialogPlus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mycount);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mycount);
        myAccountVM = new ActivityMyAccountVM(this);
        binding.setMyAccountVM(myAccountVM);
        // Runs after the data-binding setContentView, so the injector finds the toolbar and click
        // targets in the layout that is actually displayed.
        ButterKnife.inject(this);
        dialogPlus = new SelectPicDialog(this);
        titleBar.setTitle(getResources().getString(R.string.myCount));
        setSupportActionBar(titleBar);
        titleBar.setNavigationIcon(R.mipmap.ic_menu_back);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        initDate();
    }

    private void initDate(){
        myAccountVM.fetchUser(getToken());
    }

    @OnClick(R.id.btn_quit)
    public void setBtn_quit(){
        // Logs out before starting LoginActivity; finishing this screen keeps Back from returning
        // to the account page of a user who is no longer signed in.
        getApp().logout();
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.layout_password)
    public void setChangePassword(){
        Intent mIntent = new Intent(this,ModifyPasswordActivity.class);
        startActivity(mIntent);
    }

    @OnClick(R.id.layout_cellphone)
    public void setChangeCellphone(){
        Intent mIntent = new Intent(this,ModifyCellphoneActivity.class);
        startActivity(mIntent);
    }

    @OnClick(R.id.layout_user_info)
    public void setLayoutUserInfo(){

        dialogPlus.show();
    }

    @OnClick(R.id.layout_nickName)
    public void modifyNickName(){
        Intent mIntent = new Intent(this,ModifyNickNameActivity.class);
        // The nickname screen receives the user object the view model currently holds, which is
        // whatever the latest fetch returned.
        mIntent.putExtra("user",myAccountVM.getUser());
        startActivity(mIntent);
    }

    @Override
    public void onSelected(Bitmap bitmap,File picFile, String cacheName) {
        showLoadingDialog();

        if(picFile != null){
            // The chosen file is shown in the avatar straight away, before the upload completes,
            // and is sent as an image/png part together with the token.
            Glide.with(this)
                    .load(picFile)
                    .into(binding.avatar);
            myAccountVM.uploadAvatar(getToken(),new TypedFile("image/png",picFile));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        dialogPlus.handleResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

    }
}

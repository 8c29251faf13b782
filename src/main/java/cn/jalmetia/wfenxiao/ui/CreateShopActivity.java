/*
 * Two-step screen for applying for a branch under the shop whose id comes in the intent. It opens
 * with CreateShopFragment, which returns the entered name through nextStep. A valid name triggers
 * createShop, which calls the shop API. On success it updates the shared formShop, broadcasts the
 * new shop inside the app and swaps in CompleteShopFragment. statue records the step shown, 1 or
 * 3.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.fragment.CompleteShopFragment;
import cn.jalmetia.wfenxiao.fragment.CreateShopFragment;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.utils.tools.CommonUtil;

import retrofit.client.Response;

public class CreateShopActivity extends BaseActivity {

    @InjectView(R.id.toolbar) Toolbar titleBar;
    int statue;     //页面状态

    CreateShopFragment createShopFragment;
    CompleteShopFragment completeShopFragment;

    private FragmentManager fm;
    private ApiClient client;   //Retrofit风格的API接口的类

    private Shop formShop;//当前要注册的分店信息

    private int shopId;     //当前店铺id

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_shop);
        ButterKnife.inject(this);
        titleBar.setTitle("申请分店");
        setSupportActionBar(titleBar);
        titleBar.setNavigationIcon(R.mipmap.ic_menu_back);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                onBackPressed();
            }
        });
        // A missing extra gives 0, which is passed to the create call unchanged.
        shopId = getIntent().getIntExtra("shopId",0);
        formShop = new Shop();
        showCreateShopFragment();
        // createShop uses client, so it must not run before onCreate reaches this line.
        client = new ApiClient(getToken());
    }



    private void showCreateShopFragment() {
        statue = 1;
        fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        createShopFragment = CreateShopFragment.newInstance();
        ft.replace(R.id.content, createShopFragment);
        ft.commit();
    }

    public void showCompleteShopFragment() {
        statue = 3;
        titleBar.setTitle("完成");
        fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        completeShopFragment = CompleteShopFragment.newInstance();
        // Custom animations apply only to operations added after them, so this must come before
        // replace.
        ft.setCustomAnimations(R.anim.push_in, R.anim.push_out);
        ft.replace(R.id.content, completeShopFragment);
        ft.commit();
    }

    /**
     * Shared form object. nextStep writes the entered name into it, the create answer its state.
     */
    public Shop getFormShop(){
        return formShop;
    }

    /**
     * 第一步输入名称后点击“下一步”,先验证名称是否符合要求，若符合会执行一次注册分店请求。
     * @param name 填写的名称
     */
    public void nextStep(String name){
        formShop.setName(name);
        if (formShop.validateCreatShop()) {
            // The keyboard is hidden before the loading dialog appears.
            CommonUtil.hideIME(this, getCurrentFocus());
            createShop();
        } else {
            // For an invalid name the model supplies its own message, and no request is made.
            showToast(formShop.errorMessage());
        }
    }

    /**
     * 请求注册分店。成功后若店铺状态不为1则写入本地数据库，然后发送广播并显示完成页面。
     */
    public void createShop() {
        showLoadingDialog();
        client.shopApi().create(shopId, formShop.getName(), new ApiCallback<Shop>() {
            @Override public void failure(ApiError apiError) {
                //处理注册分店失败的错误信息
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                showToast(e.getErrorMessage());
                dismissLoadingDialog();
            }

            @Override public void success(Shop shop, Response response) {
                dismissLoadingDialog();
                // Only shops whose state is not 1 are stored locally, tied to the current user.
                // The state is copied into formShop either way, so callers of getFormShop see it.
                if (shop.getState() != 1) {
                    shop.setUser(currentUser());
                    shop.save();
                }
                formShop.setState(shop.getState());
                sendBoradCast(shop);
                showCompleteShopFragment();
            }
        });
    }

    public void sendBoradCast(Shop shop) {
        // Receivers of the SHOP_CREATE action find the new shop under the "shop" extra; a local
        // broadcast stays inside this app's process.
        Intent mIntent = new Intent(Const.Action.SHOP_CREATE.toString());
        mIntent.putExtra("shop",shop);
        getLocalBroadcastManager().sendBroadcast(mIntent);
    }


}

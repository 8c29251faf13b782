package cn.jalmetia.wfenxiao.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.jalmetia.wfenxiao.App;
import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ActivityMainBinding;
import cn.jalmetia.wfenxiao.fragment.MineFragment;
import cn.jalmetia.wfenxiao.fragment.MyShopFragment;
import cn.jalmetia.wfenxiao.fragment.ShoppingCartFragment;
import cn.jalmetia.wfenxiao.fragment.TimeLineFragment;
import cn.jalmetia.wfenxiao.models.Notification;
import cn.jalmetia.wfenxiao.models.OrdersCount;
import cn.jalmetia.wfenxiao.models.Version;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.services.DownloadService;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.utils.PrefHelper;
import cn.jalmetia.wfenxiao.utils.tools.CommonUtil;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;
import cn.jalmetia.wfenxiao.views.CustomDialog;
import cn.jalmetia.wfenxiao.views.DownloadProgressDialog;
import cn.jalmetia.wfenxiao.views.ProgressDialog;

import com.google.gson.Gson;

import retrofit.client.Response;

public class MainActivity extends BaseActivity implements View.OnClickListener, MineFragment.MineListenner {
    private FragmentManager fragmentManager;
    private MineFragment uploadDataFragment;
    private Fragment timeLineFragment;
    private Fragment myShopFragment;
    private Fragment shoppingCartFragment;
    private Fragment currentFragment;
    private ActivityMainBinding binding;
    private long exitTime;
    private Version newVersion;
    DownloadProgressDialog progressDialog;
    private CustomDialog customDialog;
    private boolean fragmentCheck;
    PrefHelper helper;
    ApiClient client;
    private int unRead;
    private BroadcastReceiver mReceiver;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        //初始化4个大fragment
        timeLineFragment = TimeLineFragment.newInstance();
        myShopFragment = MyShopFragment.newInstance();
        shoppingCartFragment = ShoppingCartFragment.newInstance();
        uploadDataFragment = MineFragment.newInstance();
        fragmentManager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            removeRestoredFragments();
        }
        switchFragment(myShopFragment);
        //四个大按钮的点击事件
        binding.timeLineBtn.setOnClickListener(this);
        binding.shopBtn.setOnClickListener(this);
        binding.cartBtn.setOnClickListener(this);
        binding.mineBtn.setOnClickListener(this);
        //检查更新的对话框
        customDialog = new CustomDialog(this).setTitleText("新版本更新！").setBtnCancelText("暂不").setBtnOkText("更新").setOkBtnClikListenner(new CustomDialog.OkBtnClickListenner() {
            @Override
            public void okClick() {
                upgrade(newVersion);
            }
        }).setCancelClickListener(new CustomDialog.CancleBtnClickListenner() {
            @Override
            public void cancleClick() {
                //如果取消更新时需要强制更新的就退出程序
                if (newVersion.getNeedUpgrade() == 1)
                    app.exit();
            }
        });
        initReceiver();
        checkUpdate(false);
        //获取订单数量
        getOrdersNum();

    }

    @Override
    protected void onResume() {
        super.onResume();
        getUnReadMessage();
    }

    @Override
    protected void onDestroy() {
        getLocalBroadcastManager().unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    private boolean switchFragment(Fragment to) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (currentFragment == to) {
            return false;
        } else {
            if (to.isAdded()) {
                if (currentFragment == null) {
                    ft.show(to);
                } else {
                    //显示to，隐藏currentFragment
                    ft.show(to).hide(currentFragment);
                }
            } else {
                if (currentFragment == null) {
                    ft.add(R.id.frameContent, to).show(to);
                } else {
                    ft.hide(currentFragment).add(R.id.frameContent, to).show(to);
                }
            }
            ft.commit();
            currentFragment = to;
            resetBtns();
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shopBtn://商城按钮
                switchFragment(myShopFragment);
                break;
            case R.id.timeLineBtn://动态按钮
                switchFragment(timeLineFragment);
                break;
            case R.id.cartBtn://购物车按钮
                switchFragment(shoppingCartFragment);
                break;
            case R.id.mineBtn://我的按钮
                switchFragment(uploadDataFragment);
                break;
        }
    }

    /**
     * 点击了哪个按钮之后先重置所有tab那里的tab
     */
    private void resetBtns() {
        int colorRed = getResources().getColor(R.color.red);
        int colorBlack = getResources().getColor(R.color.black);
        int colorWhite = getResources().getColor(R.color.white);
        binding.timeLineBtn.setSelected(false);
        binding.shopBtn.setSelected(false);
        binding.cartBtn.setSelected(false);
        binding.mineBtn.setSelected(false);
        if (currentFragment.equals(timeLineFragment)) {
            binding.timeLineBtn.setSelected(true);
            setStatusBarColor(colorBlack);
            ((TimeLineFragment) currentFragment).setUnRead(unRead);
        } else if (currentFragment.equals(myShopFragment)) {
            binding.shopBtn.setSelected(true);
            setStatusBarColor(colorRed);
            ((MyShopFragment) currentFragment).setUnRead(unRead);
        } else if (currentFragment.equals(shoppingCartFragment)) {
            binding.cartBtn.setSelected(true);
            setStatusBarColor(colorBlack);
            ((ShoppingCartFragment) currentFragment).setUnRead(unRead);
        } else if (currentFragment.equals(uploadDataFragment)) {
            binding.mineBtn.setSelected(true);
            setStatusBarColor(colorRed);
            ((MineFragment) currentFragment).setUnRead(unRead);
        }
    }

    /**
     * 按两次退出程序
     */
    @Override
    public void onBackPressed() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtil.showToast(this, "再按一次退出应用程序");
            exitTime = System.currentTimeMillis();
        } else {
            App.getContext().exit();
        }
    }

    /**
     * 绑定DownloadService中的广播事件
     */
    private void initReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Const.Action.DOWNLOAD_COMPLETE.toString());
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (Const.Action.valueOf(intent.getAction())) {
                    case DOWNLOAD_COMPLETE:
                        int progress = intent.getIntExtra("progress", -1);
                        download(progress);
                        break;
                }
            }
        };
        getLocalBroadcastManager().registerReceiver(mReceiver, filter);
    }

    private void download(int progress) {
        if (progress == -1) {
            if (progressDialog != null)
                progressDialog.setProgress(100);
            if (newVersion.getNeedUpgrade() == 1)
                app.exit();
        } else if (progress == -2) {
            if (progressDialog != null)
                progressDialog.dismiss();
            if (newVersion.getNeedUpgrade() == 1)
                app.exit();
        } else {
            if (progressDialog != null)
                progressDialog.setProgress(progress);
        }
    }

    /**
     * 检查系统的更新
     *
     * @param showDialog 如果为用户手动检查fragmentCheck为true则要应用progressDialog
     */
    @Override
    public void checkUpdate(final boolean showDialog) {
        fragmentCheck = showDialog;
        if (fragmentCheck)
            showLoadingDialog();
        client = new ApiClient(getToken());
        client.systemApi().checkVersion(new ApiCallback<Version>() {
            @Override
            public void failure(ApiError apiError) {
                if (fragmentCheck)
                    dismissLoadingDialog();
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                showToast(e.getErrorMessage());
            }

            @Override
            public void success(final Version version, Response response) {
                if (fragmentCheck) {
                    dismissLoadingDialog();
                    getDialog().setDismissListener(new ProgressDialog.DismissListener() {
                        @Override
                        public void disMiss() {
                            //进度条消失之后回执如果还停留在个人中心界面
                            if (version != null && currentFragment.equals(uploadDataFragment)) {
                                showUpgradeChoice(version);
                            }
                        }
                    });
                } else {
                    if (version != null) {
                        showUpgradeChoice(version);
                    }
                }
            }
        });
    }

    /**
     * 启动下载的服务
     */
    public void upgrade(Version version) {
        Intent updateIntent = new Intent(this, DownloadService.class);
        updateIntent.setAction(Const.Action.CN_JALMETIA_WFENXIAO_DOWNLOAD_SERVICE.toString());
        updateIntent.putExtra("downloadUrl", version.getDownloadUrl());
        updateIntent.putExtra("needUpgrade", version.getNeedUpgrade() == 1);
        startService(updateIntent);
        if (version.getNeedUpgrade() == 1&&progressDialog==null) {
            progressDialog = new DownloadProgressDialog(this);
            progressDialog.show();
        }
    }

    public void showUpgradeChoice(Version version) {
        if (CommonUtil.checkUpdate(this, version.getVersionCode())) {
            newVersion = version;
            customDialog.show();
        } else {
            if (fragmentCheck)
                showToast("已是最新版本");
        }
    }

    /**
     * 获取当前账户未读消息个数
     */
    public void getUnReadMessage() {
        client.notificationApi().getUnread(new ApiCallback<Notification>() {
            @Override
            public void failure(ApiError apiError) {
            }

            @Override
            public void success(Notification notification, Response response) {
                if (notification != null){
                    unRead = notification.getMessages();
                    if (currentFragment.equals(timeLineFragment)) {
                        ((TimeLineFragment) currentFragment).setUnRead(unRead);
                    } else if (currentFragment.equals(myShopFragment)) {
                        ((MyShopFragment) currentFragment).setUnRead(unRead);
                    } else if (currentFragment.equals(shoppingCartFragment)) {
                        ((ShoppingCartFragment) currentFragment).setUnRead(unRead);
                    } else if (currentFragment.equals(uploadDataFragment)) {
                        ((MineFragment) currentFragment).setUnRead(unRead);
                    }
                }
            }
        });
    }

    /**
     * 获取个人各类订单的数量
     */
    @Override
    public void getOrdersNum() {
        client.orderApi().getOrdersCount(new ApiCallback<OrdersCount>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums error = ErrorEnums.getError(apiError.getError());
            }

            @Override
            public void success(OrdersCount ordersCount, Response response) {
                //更新“我的里面”个人订单中各类订单的数量
                uploadDataFragment.setOrdersCount(ordersCount);
                if (helper == null)
                    helper = new PrefHelper(MainActivity.this, null, getToken());
                Gson gson = new Gson();
                String json = gson.toJson(ordersCount);
                helper.set("order_count", json);
            }
        });
    }
    public int getUnRead(){
        return unRead;
    }
}

package cn.jalmetia.wfenxiao.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import cn.jalmetia.wfenxiao.App;
import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.ui.iview.BaseView;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;
import cn.jalmetia.wfenxiao.views.ProgressDialog;

/**
 * Activity的基础类: the loading dialog, the progress bar, toasts, the token and the local
 * broadcasts of every screen. Each screen closes itself on Const.Action.EXIT_APP.
 */
public class BaseActivity extends AppCompatActivity implements BaseView {

    public App app;
    private ProgressDialog dialog;
    private ProgressBar progressBar;

    private final BroadcastReceiver exitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (App) getApplication();
        getLocalBroadcastManager().registerReceiver(exitReceiver,
                new IntentFilter(Const.Action.EXIT_APP.toString()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        app.setCurrentActivity(this);
    }

    @Override
    protected void onDestroy() {
        getLocalBroadcastManager().unregisterReceiver(exitReceiver);
        if (app.getCurrentActivity() == this) {
            app.setCurrentActivity(null);
        }
        dismissLoadingDialog();
        super.onDestroy();
    }

    public App getApp() {
        return app;
    }

    public User currentUser() {
        return App.getUser_2();
    }

    @Override
    public String getToken() {
        return app.getAccessToken();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public LocalBroadcastManager getLocalBroadcastManager() {
        return LocalBroadcastManager.getInstance(this);
    }

    public ProgressDialog getDialog() {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        return dialog;
    }

    @Override
    public void showLoadingDialog() {
        if (!getDialog().isShowing()) {
            getDialog().show();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Shows a spinner over the middle of the content while a page loads.
     */
    @Override
    public void showProgressBar() {
        if (progressBar == null) {
            progressBar = new ProgressBar(this);
            ((ViewGroup) findViewById(android.R.id.content)).addView(progressBar,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    public void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }

    /**
     * For a recreated screen that adds its fragments anew: drops the ones it restored.
     */
    protected void removeRestoredFragments() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment restored : fm.getFragments()) {
            if (restored != null) ft.remove(restored);
        }
        ft.commit();
    }
}

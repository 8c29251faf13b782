package cn.jalmetia.wfenxiao.ui.iview;

import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;

/**
 * What every screen offers its view models: dialogs, progress, toasts, the token and broadcasts.
 */
public interface BaseView {

    void showLoadingDialog();

    void dismissLoadingDialog();

    void showProgressBar();

    void hideProgressBar();

    String getToken();

    void showToast(String msg);

    Context getContext();

    LocalBroadcastManager getLocalBroadcastManager();
}

/*
 * Gives fragments the BaseView operations by passing each call to the host activity, cast to
 * BaseActivity. The loading dialog, progress bar, token, current user, local broadcasts and toasts
 * all come from that activity. The host must therefore be a BaseActivity, and these calls only
 * work while the fragment is attached, because getActivity returns null before attach and after
 * detach.
 */
package cn.jalmetia.wfenxiao.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;

import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.ui.BaseActivity;
import cn.jalmetia.wfenxiao.ui.iview.BaseView;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;
import cn.jalmetia.wfenxiao.views.ProgressDialog;

/**
 * Fragment的基础类
 */
public class BaseFragment extends Fragment implements BaseView {

    /**
     * Every helper below goes through this cast, so a host that is not a BaseActivity makes each
     * of them throw ClassCastException.
     */
    private BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public void showLoadingDialog() {
        getBaseActivity().showLoadingDialog();
    }

    public void dismissLoadingDialog() {
        getBaseActivity().dismissLoadingDialog();
    }

    public ProgressDialog getProgressDialog() {
        return getBaseActivity().getDialog();
    }

    public void showProgressBar() {
        getBaseActivity().showProgressBar();
    }

    public void hideProgressBar() {
        getBaseActivity().hideProgressBar();
    }

    public String getToken() {
        return getBaseActivity().getToken();
    }

    public void showToast(String msg) {
        ToastUtil.showToast(getBaseActivity(), msg);
    }

    public User currentUser() {
        return getBaseActivity().currentUser();
    }

    @Override
    public LocalBroadcastManager getLocalBroadcastManager() {
        return getBaseActivity().getLocalBroadcastManager();
    }

    /**
     * Returns the hosting activity as the Context, so the result is null whenever the fragment is
     * not attached.
     */
    public Context getContext() {
        return getActivity();
    }

}

/*
 * Base for screens that load one item of type T into a pull-to-refresh layout. onCreate builds the
 * views, then routes the layout's getDate callback to requestDate. If a network is available it
 * starts an automatic refresh 100 ms later; otherwise it calls noNetWork. It then calls initModel.
 * A loaded result reaches update through success, and setSwipeRefreshComplate stops the refresh
 * animation.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import cn.jalmetia.wfenxiao.ui.iview.BasePtrScrollActivityListenner;
import cn.jalmetia.wfenxiao.views.PtrScrollLayout;

public abstract class BasePtrScrollActivity<T> extends BaseActivity implements BasePtrScrollActivityListenner<T> {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before getPtrLayout is used below, because the subclass builds its views here.
        initBindingAndView();
        getPtrLayout().setPtrListenner(new PtrScrollLayout.PtrListenner() {
            @Override public void getDate() {
                requestDate();
            }
        });
        if (isNetworkConnected(this)) {
            // The runnable runs on the UI thread 100 ms later, after onCreate has returned.
            getPtrLayout().postDelayed(new Runnable() { // 延迟后自动显示刷新动画
                @Override public void run() {
                    getPtrLayout().autoRefresh();
                }
            }, 100);
        } else {
            noNetWork();
        }

        // The refresh above is only posted, so initModel runs before it fires.
        initModel();
    }

    private boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null active network means no connection and gives false; otherwise the network's
            // availability decides.
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    abstract void initModel();

    abstract void initBindingAndView();

    abstract PtrScrollLayout getPtrLayout();

    abstract void requestDate();

    abstract void update(T data);

    @Override public void error() {
    }

    @Override public void success(T t) {
        update(t);
    }

    @Override public void noNetWork() {
    }

    @Override public void empty() {
    }

    @Override public void setSwipeRefreshComplate() {
        getPtrLayout().refreshComplete();
    }
}

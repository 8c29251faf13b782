/*
 * Shares a title, summary, image URL and target link to QQ or Qzone through the Tencent SDK, and
 * reports the outcome as toasts. Both share methods pack their arguments into a Bundle and post
 * the SDK call onto the main thread, and both use the one shared listener. The Tencent instance is
 * static and is created once, by the first constructor, so later instances reuse it. The hosting
 * screen must forward its activity results to onActivityResult so the SDK can deliver the outcome
 * to that listener.
 */
package cn.jalmetia.wfenxiao.utils.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

/**
 * qq分享工具类
 */
public class QQUtil {
    /**
     * Shared by every QQUtil and created only while still null, so it keeps the context given to
     * the first constructor.
     */
    public static Tencent mTencent=null;
    Context context;
    /**
     * Sent as "req_type" in both shares; nothing in this class changes it from 1.
     */
    int shareType=1;
    public QQUtil(Context context){
        this.context=context;
        if(mTencent==null){
            mTencent=Tencent.createInstance("YOUR_QQ_APP_ID", context);
        }
    }
    public void shareQQ(String title,String content,String imgUrl,String url){
        final Bundle params = new Bundle();

        params.putString("imageUrl", imgUrl);
        params.putString("title", title);
        params.putString("targetUrl", url);
        params.putString("summary", content);
        params.putString("appName", "测试应该");
        params.putInt("req_type", shareType);
        // The SDK call runs on the main thread even when a share method is called from another
        // thread.
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null != mTencent) {
                    // The context is cast to Activity here, so the class must be built with an
                    // Activity context or this throws ClassCastException on the main thread.
                    mTencent.shareToQQ((Activity) context, params, qqShareListener);
                }
            }
        });
    }
    public void shareQzone(String title,String content,String imgUrl,String url){
        final ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add(imgUrl);

        final Bundle params = new Bundle();
        params.putInt("req_type", shareType);
        params.putString("title", title);
        params.putString("summary", content);
        params.putString("targetUrl", url);
        // Qzone takes images as a list, so the single URL is wrapped in a one-element list.
        params.putStringArrayList("imageUrl",
                imageUrls);
        doShareToQzone(params);
    }

    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            // no cancel toast for image-only shares
            if(shareType!=5) {
                ToastUtil.showToast(context, "分享已取消");
            }
        }

        @Override
        public void onComplete(Object response) {
            ToastUtil.showToast(context, "分享成功");

        }

        @Override
        public void onError(UiError e) {
            // The SDK's error message is appended to the failure text.
            ToastUtil.showToast(context, "分享失败"+e.errorMessage);
        }
    };
    private void doShareToQzone(final Bundle params) {
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null != mTencent) {
                    mTencent.shareToQzone((Activity) context, params, qqShareListener);
                }
            }
        });
    }
    public void onActivityResult(int requestCode,int resultCode,Intent data){
        // request codes of the Qzone and QQ share screens
        if(requestCode == 10104||requestCode==10103) {
            // Hands the result to the SDK, which then calls back into qqShareListener.
            Tencent.onActivityResultData(requestCode,resultCode,data,qqShareListener);
        }
    }
}

/*
 * Stand-in for the Weibo SDK's WeiboShareSDK (com.sina.weibo.sdk.api.share), which is not served.
 * The API it makes answers as a phone without Weibo: nothing is registered or sent, and a share
 * request gets a failed response (errCode 2) on the activity that sent it.
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class WeiboShareSDK {

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new NoWeiboApi();
    }

    private static class NoWeiboApi implements IWeiboShareAPI {
        @Override
        public boolean registerApp() {
            return false;
        }

        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
            return false;
        }

        @Override
        public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request, AuthInfo authInfo,
                                   String token, WeiboAuthListener listener) {
            if (activity instanceof IWeiboHandler.Response) {
                BaseResponse response = new BaseResponse();
                response.errCode = 2;
                response.errMsg = "未安装微博";
                ((IWeiboHandler.Response) activity).onResponse(response);
            }
            return false;
        }
    }
}

/*
 * Stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.sdk.openapi), which is not served.
 * The IWXAPI it makes answers as a phone with WeChat on which the user backs out of every request:
 * nothing is ever paid, signed in or shared. sendReq starts the app's wxapi entry screen with the
 * cancelled answer of the request's type, in the two extras below; handleIntent hands an intent
 * carrying them to the handler as the response of that type.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {
    /** The answer's command type (ConstantsAPI) and its error code (BaseResp.ErrCode). */
    public static final String EXTRA_TYPE = "wechat_stand_in.type";
    public static final String EXTRA_ERR_CODE = "wechat_stand_in.err_code";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new BackedOutApi(context);
    }

    private static class BackedOutApi implements IWXAPI {
        private final Context context;

        /** WeChat, another app, starts the entry screen: not from the app's activity. */
        BackedOutApi(Context context) {
            this.context = context.getApplicationContext();
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            boolean pay = req instanceof PayReq;
            int type = pay ? ConstantsAPI.COMMAND_PAY_BY_WX
                    : req instanceof SendAuth.Req ? ConstantsAPI.COMMAND_SENDAUTH
                    : ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX;
            Intent answer = new Intent()
                    .setClassName(context, context.getPackageName()
                            + (pay ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(EXTRA_TYPE, type)
                    .putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
            context.startActivity(answer);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            int type = intent.getIntExtra(EXTRA_TYPE, 0);
            if (type == 0) {
                return false;
            }
            BaseResp resp = type == ConstantsAPI.COMMAND_SENDAUTH ? new SendAuth.Resp() : new Resp(type);
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
            handler.onResp(resp);
            return true;
        }
    }

    /** The answer to a share or a pay request. */
    private static class Resp extends BaseResp {
        private final int type;

        Resp(int type) {
            this.type = type;
        }

        @Override
        public int getType() {
            return type;
        }
    }
}

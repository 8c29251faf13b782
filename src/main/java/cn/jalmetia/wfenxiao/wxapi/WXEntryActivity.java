package cn.jalmetia.wfenxiao.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.WeiXin;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.ui.BaseActivity;
import cn.jalmetia.wfenxiao.ui.MainActivity;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import retrofit.client.Response;

/**
 * 微信回调, 处理登录和分享结果
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;
    String result = "";
    private ApiClient apiClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_entry);
        apiClient = new ApiClient();

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // The sign-in answer of the login screen's WeChat login: its code is traded for an
            // access token, and the token for the user's profile.
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                getAccessToken(((SendAuth.Resp) baseResp).code);
            } else {
                finish();
            }
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            handlerShare(baseResp);
        }
    }

    private void getAccessToken(String code) {
        showProgressBar();
        apiClient.weiXinApi().getAccessToken("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", code, "authorization_code", new ApiCallback<WeiXin>() {
            @Override
            public void failure(ApiError apiError) {
                ToastUtil.showToast(WXEntryActivity.this, apiError.getWxErrmsg());
                hideProgressBar();
                finish();
            }

            @Override
            public void success(WeiXin weiXin, Response response) {
                getUserInfo(weiXin);
            }
        });
    }

    private void getUserInfo(WeiXin weiXin) {


        apiClient.weiXinApi().getUserInfo(weiXin.getAccessToken(), weiXin.getOpenid(), new ApiCallback<WeiXin>() {
            @Override
            public void failure(ApiError apiError) {

                ToastUtil.showToast(WXEntryActivity.this, apiError.getWxErrmsg());
                hideProgressBar();
                finish();
            }

            @Override
            public void success(WeiXin weiXin, Response response) {
                hideProgressBar();
                result = weiXin.getNickname() + "登录成功";
                Toast.makeText(WXEntryActivity.this, result, Toast.LENGTH_SHORT).show();
                finish();
                Intent i = new Intent();
                i.setClass(WXEntryActivity.this, MainActivity.class);
                startActivity(i);
            }
        });

    }


    private void handlerShare(BaseResp resp) {
        String result;

        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = "分享成功";
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "分享取消";
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "分享拒绝";
                break;
            default:
                result = "未知";
                break;
        }
        finish();
        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
    }
}

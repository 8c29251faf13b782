package cn.jalmetia.wfenxiao.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.ui.BaseActivity;
import cn.jalmetia.wfenxiao.ui.MyOpenTuanDetailActivity;
import cn.jalmetia.wfenxiao.ui.MyOrderDetailActivity;
import cn.jalmetia.wfenxiao.utils.Const;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付后的回调
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
    private IWXAPI api;

    @InjectView(R.id.text)
    TextView textView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        ButterKnife.inject(this);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                showToast("支付成功");

                if (WeiXinInfo.isOpenTuan) {
                    Intent intent = new Intent(this, MyOpenTuanDetailActivity.class);
                    intent.putExtra("orderId", WeiXinInfo.orderId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, MyOrderDetailActivity.class);
                    intent.putExtra("orderId", WeiXinInfo.orderId);
                    intent.putExtra("paySuccess", true);
                    startActivity(intent);
                }

                Intent intent = new Intent(Const.Action.PAY_FINISH.toString());
                getLocalBroadcastManager().sendBroadcast(intent);
            } else if (resp.errCode == -1) {
                showToast("支付失败");
            } else if (resp.errCode == -2) {
                showToast("支付已取消");
            }
            finish();
        }
    }
}

/*
 * Starts an Alipay payment from a subject, body and price and turns the SDK's answer into a
 * listener call or a toast. pay builds the order string, runs the blocking SDK call on a new
 * thread and posts the parsed status to the main thread, where onResult decides what happens.
 */
package cn.jalmetia.wfenxiao.utils.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;

import com.alipay.sdk.app.PayTask;

/**
 * 支付宝支付工具类
 */
public class AliPayUtils {
    private static final String PARTNER = "YOUR_ALIPAY_PARTNER";
    private static final String SELLER = "YOUR_ALIPAY_SELLER";

    private Context context;
    private CallBackListenner callBackListenner;

    public AliPayUtils(Context context) {
        this.context = context;
    }

    public void setCallBackListenner(CallBackListenner callBackListenner) {
        this.callBackListenner = callBackListenner;
    }

    /**
     * PayTask.pay blocks until the payment ends, so it runs on its own thread and the result comes
     * back on the main thread. The listener hears only of a paid order ("9000").
     */
    public void pay(String subject, String body, String price) {
        // The order string is key="value" pairs joined by "&", with subject, body and price
        // inserted as given.
        final String orderInfo = "partner=\"" + PARTNER + "\"&seller_id=\"" + SELLER + "\""
                + "&subject=\"" + subject + "\"&body=\"" + body + "\"&total_fee=\"" + price + "\""
                + "&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"";
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The context is cast to Activity here, so it must be one.
                final String result = new PayTask((Activity) context).pay(orderInfo);
                // Posting to the main looper makes onResult's toasts and listener call run on the
                // UI thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        onResult(resultStatus(result));
                    }
                });
            }
        }).start();
    }

    private void onResult(String status) {
        if (TextUtils.equals(status, "9000")) {
            if (callBackListenner != null) {
                callBackListenner.success();
            }
        } else if (TextUtils.equals(status, "8000")) {
            ToastUtil.showToast(context, "支付结果确认中");
        } else if (TextUtils.equals(status, "6001")) {
            ToastUtil.showToast(context, "支付已取消");
        } else {
            ToastUtil.showToast(context, "支付失败");
        }
    }

    /**
     * The value in "resultStatus={...}" of the result string.
     */
    private static String resultStatus(String result) {
        String key = "resultStatus={";
        // For "resultStatus={9000};memo={}", start moves to just past the "{", and the substring
        // up to the next "}" is "9000".
        int start = result.indexOf(key);
        if (start < 0) {
            return "";
        }
        start += key.length();
        return result.substring(start, result.indexOf("}", start));
    }

    public interface CallBackListenner {
        void success();
    }
}

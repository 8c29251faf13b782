/*
 * Stand-in for the quick-pay SDK's DallanexQuickPay (com.dallanex.quickpay), which is not served.
 * Billing: nothing is paid or signed. Each request starts QuickPayActivity for the caller's
 * request code, and it answers at once with the "request failed" result (umpResultCode 1002).
 */
package com.dallanex.quickpay;

import android.app.Activity;
import android.content.Intent;

public class DallanexQuickPay {

    public static void requestPayWithBind(Activity activity, String tradeNo, String merCustId, String cardType,
                                          String bankCode, UmpPayInfoBean payInfo, int requestCode) {
        Intent intent = new Intent(activity, QuickPayActivity.class);
        intent.putExtra("tradeNo", tradeNo);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void requestSign(Activity activity, String merId, String merCustId, String cardType,
                                   String bankCode, String signature, UmpPayInfoBean payInfo, int requestCode) {
        activity.startActivityForResult(new Intent(activity, QuickPayActivity.class), requestCode);
    }
}

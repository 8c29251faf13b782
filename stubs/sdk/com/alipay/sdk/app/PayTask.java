/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which is not served.
 * Billing: nothing is paid. pay answers the "order payment failed" result, resultStatus 4000.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Blocks until the payment ends in the real SDK, so callers run it off the main thread.
     */
    public String pay(String orderInfo) {
        return "resultStatus={4000};memo={支付宝服务不可用};result={}";
    }
}

/*
 * Stand-in for the quick-pay SDK's own payment screen, which is not served.
 * Billing: it pays nothing. It finishes at once with RESULT_CANCELED and the result extras the
 * callers read: umpResultCode 1002 (request failed), umpResultMessage, and orderId (the trade
 * number it was given, if any).
 */
package com.dallanex.quickpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class QuickPayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("umpResultCode", "1002");
        result.putExtra("umpResultMessage", "快捷支付服务不可用");
        result.putExtra("orderId", getIntent().getStringExtra("tradeNo"));
        setResult(RESULT_CANCELED, result);
        finish();
    }
}

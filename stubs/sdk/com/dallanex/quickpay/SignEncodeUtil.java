/*
 * Stand-in for the quick-pay SDK's SignEncodeUtil (com.dallanex.quickpay), which is not served.
 * The merchant's signing key is not here, so no signature is made: Sign2 answers "".
 */
package com.dallanex.quickpay;

import android.content.Context;

public class SignEncodeUtil {

    public static String Sign2(String params, Context context) {
        return "";
    }
}

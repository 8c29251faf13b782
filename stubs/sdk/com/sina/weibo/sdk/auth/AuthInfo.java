/*
 * Stand-in for the Weibo SDK's AuthInfo (com.sina.weibo.sdk.auth), which is not served:
 * the app key, redirect URL and scope of a sign-in. No sign-in happens here, so it keeps nothing.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}

/*
 * Saves and loads the Weibo access token in a private preferences file of its own. Only the token
 * string is stored, and reading wraps it in a new Oauth2AccessToken.
 */
package cn.jalmetia.wfenxiao.utils.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * 微博 token 的保存与读取
 */
public class AccessTokenKeeper {
    private static final String PREFERENCES_NAME = "com_weibo_sdk_android";
    private static final String KEY_ACCESS_TOKEN = "access_token";

    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        // A null context or token writes nothing and leaves any saved token in place.
        if (context == null || token == null) {
            return;
        }
        SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        pref.edit().putString(KEY_ACCESS_TOKEN, token.getToken()).apply();
    }

    /**
     * An empty token when none is saved.
     */
    public static Oauth2AccessToken readAccessToken(Context context) {
        if (context == null) {
            // A null context gives null rather than an empty token.
            return null;
        }
        Oauth2AccessToken token = new Oauth2AccessToken();
        SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        token.setToken(pref.getString(KEY_ACCESS_TOKEN, ""));
        return token;
    }
}

/*
 * Thin wrappers over android.util.Log that do nothing unless Const.ENABLE_LOG is true; messages go
 * through String.valueOf or string concatenation, so a null message is logged as "null".
 */
package cn.jalmetia.wfenxiao.utils.tools;

import android.util.Log;

import cn.jalmetia.wfenxiao.utils.Const;

import retrofit.RetrofitError;

/**
 * android.util.Log behind the Const.ENABLE_LOG switch.
 */
public class LogUtil {
    /**
     * Used only by e(Exception), the one overload that takes no tag.
     */
    private static final String TAG = "wfenxiao";

    public static void d(String tag, String msg) {
        if (Const.ENABLE_LOG) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (Const.ENABLE_LOG) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (Const.ENABLE_LOG) Log.e(tag, String.valueOf(msg));
    }

    public static void e(Exception e) {
        if (Const.ENABLE_LOG) Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    /**
     * Logs a failed request with its URL and the Retrofit error.
     */
    public static void e(String tag, String msg, RetrofitError error) {
        if (Const.ENABLE_LOG) Log.e(tag, msg + " | " + error.getUrl(), error);
    }
}

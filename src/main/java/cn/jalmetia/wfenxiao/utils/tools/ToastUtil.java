/*
 * Shows short toasts through one Toast held statically, so a new message replaces the text of the
 * toast on screen instead of queuing another. The Toast is built lazily from the first non-null
 * context passed in; until then, calls show nothing.
 */
package cn.jalmetia.wfenxiao.utils.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtil {
    public static Toast mToast;

    @SuppressLint("ShowToast")
    private static void initToast(final Context context) {
        if (mToast == null && context != null) {
            mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        }
    }

    public static void showToast(Context context, int id) {
        initToast(context);
        if (id >= 0 && mToast != null) {
            mToast.setText(id);
            mToast.show();
        }
    }

    public static void showToast(Context context, String text) {
        initToast(context);
        // Null or empty text is ignored, leaving the current toast unchanged.
        if (!TextUtils.isEmpty(text) && mToast != null) {
            mToast.setText(text);
            mToast.show();
        }
    }

    public static void dismissToast() {
        if (mToast != null) {
            mToast.cancel();
        }
    }
}

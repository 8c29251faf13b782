/*
 * Converts dp to pixels and reads the screen size in pixels from the context's display metrics.
 */
package cn.jalmetia.wfenxiao.utils.tools;

import android.content.Context;
import android.util.DisplayMetrics;

public class DeviceUtil {

    /**
     * dp to pixels, rounded: 100 dp at density 2.0 gives 200.
     */
    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. 3 dp at density 1.5 is 4.5, plus
        // 0.5 is 5.0, which gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}

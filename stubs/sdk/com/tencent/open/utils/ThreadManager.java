/*
 * Stand-in for the QQ open SDK's ThreadManager (com.tencent.open.utils), which is not served:
 * a Handler on the main thread.
 */
package com.tencent.open.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadManager {

    public static Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}

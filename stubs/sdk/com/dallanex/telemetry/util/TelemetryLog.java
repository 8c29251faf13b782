/*
 * Stand-in for the telemetry SDK's TelemetryLog (com.dallanex.telemetry.util), which is not served:
 * writes to the Android log.
 */
package com.dallanex.telemetry.util;

import android.util.Log;

public class TelemetryLog {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}

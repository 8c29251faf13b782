/*
 * Stand-in for the telemetry SDK's Reporter (com.dallanex.telemetry), which is not served.
 * It builds the JSON payloads (device info plus the report) and hands them to a LogUploadTask;
 * the stand-in LogUploader sends nothing, so every upload ends in onUploadFailed.
 */
package com.dallanex.telemetry;

import android.content.Context;

import com.dallanex.telemetry.net.LogUploader;
import com.dallanex.telemetry.util.TelemetryLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;

class Reporter {
    static JSONObject deviceInfo = new JSONObject();
    static boolean enabled = true;

    static void updateStatus(Context context, boolean enabled) {
        Reporter.enabled = enabled;
    }

    static void reportInfo(Context context, JSONObject payload) {
        upload(payload);
    }

    /**
     * A new payload holding a copy of each device info field.
     */
    static JSONObject createPayload(JSONObject deviceInfo) {
        JSONObject payload = new JSONObject();
        Iterator<String> keys = deviceInfo.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                payload.put(key, deviceInfo.opt(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return payload;
    }

    static void sendLocationReport(Reporter reporter, JSONObject payload) {
        upload(payload);
    }

    static void onUploadSucceeded(List<String> logger) {
        logger.clear();
    }

    static void onUploadFailed() {
        TelemetryLog.log("Reporter", "upload failed");
    }

    private static void upload(JSONObject payload) {
        if (!enabled) {
            return;
        }
        UploadHost host = new UploadHost();
        host.logger.add(payload.toString());
        new LogUploadTask(host, new LogUploader(payload.toString())).run();
    }
}

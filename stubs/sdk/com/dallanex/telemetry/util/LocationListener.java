/*
 * Stand-in for the telemetry SDK's LocationListener (com.dallanex.telemetry.util), which is not served.
 * locType: 1 location, 2 IP (JSON with "ip"), 3 Wi-Fi (JSON with "wifimacs").
 */
package com.dallanex.telemetry.util;

public interface LocationListener {
    void onLocation(boolean isOK, int locType, String jsonString);
}

/*
 * Stand-in for the telemetry SDK's LogUploader (com.dallanex.telemetry.net), which is not served.
 * Nothing leaves the machine: the upload is never made, so it is never a success and has no response.
 */
package com.dallanex.telemetry.net;

public class LogUploader {

    public LogUploader(String body) {
    }

    public boolean isSuccess() {
        return false;
    }

    public String getResponse() {
        return null;
    }
}

/*
 * Stand-in for the telemetry SDK's UploadHost (com.dallanex.telemetry), which is not served:
 * holds the records of one upload; they are dropped once the upload succeeds.
 */
package com.dallanex.telemetry;

import java.util.ArrayList;
import java.util.List;

class UploadHost {
    final List<String> logger = new ArrayList<String>();
}

package com.dallanex.telemetry;

import com.dallanex.telemetry.net.LogUploader;
import com.dallanex.telemetry.util.TelemetryLog;

import org.json.JSONException;
import org.json.JSONObject;

class LogUploadTask implements Runnable {
	final UploadHost host;
	final LogUploader uploader;

	LogUploadTask(UploadHost host, LogUploader uploader) {
		this.host = host;
		this.uploader = uploader;
	}

	@Override
	public void run() {
		try {
			if (uploader.isSuccess()) {
				String res = uploader.getResponse();
				TelemetryLog.log("","网络返回结果"+res);
				JSONObject jo = new JSONObject(res);
				String ret_code = (String) jo.get("retCode");
				if ("0000".equals(ret_code)) {
					Reporter.onUploadSucceeded(host.logger);
				} else {
					Reporter.onUploadFailed();
				}
			} else {
				Reporter.onUploadFailed();
				TelemetryLog.log("uploadError","uploadLog Error");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Reporter.onUploadFailed();
		}
	}
}

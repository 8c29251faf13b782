package com.dallanex.telemetry;

import android.content.Context;

import org.json.JSONObject;

final class InfoReportTask implements Runnable {
	final Context context;
	final JSONObject payload;

	InfoReportTask(Context context, JSONObject payload) {
		this.context = context;
		this.payload = payload;
	}

	@Override
	public void run() {
		Reporter.reportInfo(this.context, this.payload);
	}
}

package com.dallanex.telemetry;

import android.content.Context;

final class StatusUpdateTask implements Runnable {
	final boolean enabled;
	final Context context;

	StatusUpdateTask(Context context, boolean enabled) {
		this.context = context;
		this.enabled = enabled;
	}

	@Override
	public void run() {
		Reporter.updateStatus(this.context, this.enabled);
	}
}

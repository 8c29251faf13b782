package com.dallanex.telemetry;

import com.dallanex.telemetry.util.LocationListener;

import org.json.JSONException;
import org.json.JSONObject;

class LocationResultHandler implements LocationListener {
	final Reporter reporter;

	LocationResultHandler(Reporter reporter) {
		this.reporter = reporter;
	}

	@Override
	public void onLocation(boolean isOK, int locType, String jsonString) {
		JSONObject jo = Reporter.createPayload(Reporter.deviceInfo);
		if (isOK&&locType==1) {
			try {
				jo.put("loctype", "1");
				jo.put("locinfo", jsonString);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Reporter.sendLocationReport(this.reporter, jo);
		} else if (isOK&&locType==2) {
			try {
				JSONObject add_jo = new JSONObject(jsonString);
				jo.put("loctype", "2");
				jo.put("locinfo",add_jo.get("ip") );
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Reporter.sendLocationReport(this.reporter, jo);
		} else if (isOK&&locType==3) {
			try {
				JSONObject add_jo = new JSONObject(jsonString);
				jo.put("loctype", "3");
				jo.put("locinfo",add_jo.getString("wifimacs").toString() );
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Reporter.sendLocationReport(this.reporter, jo);
		}else {

			Reporter.sendLocationReport(this.reporter, jo);

		}
	}
}

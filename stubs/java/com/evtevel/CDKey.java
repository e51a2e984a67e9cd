/* Stand-in for the publisher's exchange-code service: looks the code up in the data file's
 * "exchangeCodes", keeps the used ones and answers on the main thread. */
package com.evtevel;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.libEvtevel.EvtevelLoader;

import org.json.JSONObject;

public class CDKey {
	public interface a {
		void onFinish(DhmData data);
	}

	/** a: price, b: message, c: state ("ok", "invalid" or "used"). */
	public static class DhmData {
		public String a;
		public String b;
		public String c;

		DhmData(String price, String message, String state) {
			a = price;
			b = message;
			c = state;
		}
	}

	public static void a(String code, final a callback) {
		JSONObject entry = CoreNative.config().optJSONObject("exchangeCodes").optJSONObject(code);
		SharedPreferences used = EvtevelLoader.getApplication().getSharedPreferences("cdkey", 0);
		final DhmData data;
		if (entry == null) {
			data = new DhmData("0", "unknown code", "invalid");
		} else if (used.getBoolean(code, false)) {
			data = new DhmData("0", "code already used", "used");
		} else {
			used.edit().putBoolean(code, true).apply();
			data = new DhmData(entry.optString("price"), entry.optString("message"), "ok");
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onFinish(data);
			}
		});
	}
}

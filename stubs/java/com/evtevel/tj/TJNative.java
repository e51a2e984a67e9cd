/* Stand-in for the publisher's stats SDK: logs each event. */
package com.evtevel.tj;

import android.util.Log;

import java.util.HashMap;

public class TJNative {
	public static final String TAG = "TJNative";

	public static void a() {
		Log.i(TAG, "init");
	}

	public static void a(String eventId) {
		Log.i(TAG, "event " + eventId);
	}

	public static void a(String eventId, String label) {
		Log.i(TAG, "event " + eventId + " label " + label);
	}

	public static void a(String eventId, HashMap<String, String> attributes) {
		Log.i(TAG, "event " + eventId + " attributes " + attributes);
	}
}

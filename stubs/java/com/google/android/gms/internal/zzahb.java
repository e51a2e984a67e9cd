/* Stand-in for the Google ads SDK's logger: debug and error lines under one tag. */
package com.google.android.gms.internal;

import android.util.Log;

public class zzahb {
	public static final String TAG = "Ads";

	public static void zzaF(String message) {
		Log.d(TAG, message);
	}

	public static void e(String message) {
		Log.e(TAG, message);
	}
}

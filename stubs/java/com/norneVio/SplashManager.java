/* Stand-in for the ad host's splash flow: notes that the splash is over. */
package com.norneVio;

import android.app.Activity;
import android.util.Log;

public class SplashManager {
	private static SplashManager instance;

	public static SplashManager getInstance() {
		if (instance == null) {
			instance = new SplashManager();
		}
		return instance;
	}

	public void onEnterMainActivity(Activity splash) {
		Log.i(ADManager.TAG, "splash over: " + splash.getClass().getSimpleName());
	}
}

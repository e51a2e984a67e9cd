/* Stand-in for the publisher's SDK loader: keeps the application and the current activity, hands
 * resume to the ad host and tells the screen's orientation. */
package com.libEvtevel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.norneVio.ADManager;

public class EvtevelLoader {
	private static Application application;
	private static Activity activity;

	public static Application getApplication() {
		return application;
	}

	public static Activity getActivity() {
		return activity;
	}

	public static void a(Application app, Context base) {
		application = app;
	}

	public static void a(Application app) {
		application = app;
	}

	public static void a(Activity act) {
		activity = act;
	}

	public static void b(Activity act) {
		activity = act;
		ADManager.getInstance().onResume(act);
	}

	public static void c(Activity act) {
	}

	public static void d(Activity act) {
	}

	public static void f(Activity act) {
	}

	public static void a(Activity act, int requestCode, int resultCode, Intent data) {
	}

	public static void a(Activity act, boolean hasFocus) {
	}

	public static boolean isScreenPortrait() {
		return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}
}

package com.daltetia.rollball;

import android.app.Application;
import android.content.Context;

import com.daltetia.rollball.wb.WBServiceProvider;
import com.libEvtevel.EvtevelLoader;

/**
 * Hands the application to EvtevelLoader at two points: once with the base context as soon as it is
 * attached, and again in onCreate.
 */
public class RollBallApplication extends Application {
	@Override
	protected void attachBaseContext(Context context) {
		super.attachBaseContext(context);
		// Runs immediately after super.attachBaseContext, before onCreate, so the SDK is set up
		// before any other component starts.
		EvtevelLoader.a(this, context);
		WBServiceProvider.GetInstance().OnApplicationCreate(this);
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		EvtevelLoader.a(this);
	}
}

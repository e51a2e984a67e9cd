/*
 * Gates info-level logging under one tag behind a static switch, currently off.
 */
package com.daltetia.minigame.common;

import android.util.Log;

public final class Debug {
	public static final String TAG="Gravity";
	public static final Boolean DEBUG_ENABLED=false;
	
	public static void log(String str){
		if(DEBUG_ENABLED)
			Log.i(TAG, str);
	}
}

/* Stand-in for Unity's player (the engine is not rebuilt): it only carries UnitySendMessage, logged
 * under the tag "Unity" and printed to standard output at once. */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	public static final String TAG = "Unity";

	public static void UnitySendMessage(String gameObject, String method, String message) {
		String line = gameObject + " " + method + " " + message;
		Log.i(TAG, line);
		System.out.println("UnitySendMessage " + line);
		System.out.flush();
	}
}

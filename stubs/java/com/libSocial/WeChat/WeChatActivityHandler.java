/* Stand-in for the publisher's WeChat sign-in and share module (a sign-in service, not rebuilt):
 * it reads the intent that WeChat sends back to the callback screen and logs what it carried. */
package com.libSocial.WeChat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class WeChatActivityHandler {
	public static final String TAG = "WeChatActivityHandler";

	public void handleCreate(Activity activity) {
		handleIntent(activity.getIntent());
	}

	public void handleIntent(Intent intent) {
		Bundle extras = intent.getExtras();
		StringBuilder answer = new StringBuilder();
		if (extras != null) {
			for (String key : extras.keySet()) {
				answer.append(key).append('=').append(extras.get(key)).append(' ');
			}
		}
		Log.i(TAG, "WeChat answered: " + answer.toString().trim());
	}
}

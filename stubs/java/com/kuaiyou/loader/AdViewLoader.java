/* Stand-in for the AdView network's loader (the ad network is not reached): what its managers share,
 * a blank placeholder for the ad and callbacks posted to the main looper. */
package com.kuaiyou.loader;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

class AdViewLoader {
	/** How long a splash stays and a video plays. */
	static final long SHOW_MILLIS = 3000;
	final Handler handler = new Handler(Looper.getMainLooper());
	/** Without an app id no ad is filled. */
	final boolean filled;

	AdViewLoader(String appId) {
		filled = appId != null && appId.length() > 0;
	}

	static TextView placeholder(Context context) {
		TextView ad = new TextView(context);
		ad.setText("AD");
		ad.setGravity(Gravity.CENTER);
		ad.setTextColor(Color.WHITE);
		ad.setBackgroundColor(0xFF3366CC);
		return ad;
	}
}

/* Stand-in for the AdView network's interstitial: a placeholder dialog whose dismissal closes it. */
package com.kuaiyou.loader;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.kuaiyou.loader.loaderInterface.AdViewInstlListener;

public class AdViewInstlManager {
	private final AdViewLoader loader;
	private AdViewInstlListener listener;

	public AdViewInstlManager(Activity activity, String appId, boolean autoLoad) {
		loader = new AdViewLoader(appId);
		loader.handler.post(new Runnable() {
			@Override
			public void run() {
				if (loader.filled) {
					listener.onAdReceived();
					listener.onAdReady();
				} else {
					listener.onAdFailedReceived("no app id");
				}
			}
		});
	}

	public void setOnAdViewListener(AdViewInstlListener listener) {
		this.listener = listener;
	}

	public void showInstl(Activity activity) {
		if (!loader.filled) {
			listener.onAdFailedReceived("no ad");
			return;
		}
		Dialog dialog = new Dialog(activity);
		dialog.setContentView(AdViewLoader.placeholder(activity));
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				listener.onAdClosed();
			}
		});
		dialog.show();
		listener.onAdDisplayed();
	}
}

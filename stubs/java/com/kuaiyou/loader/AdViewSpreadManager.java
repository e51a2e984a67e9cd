/* Stand-in for the AdView network's splash: fills the container with a placeholder that closes
 * itself after a few seconds. */
package com.kuaiyou.loader;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.kuaiyou.loader.loaderInterface.AdViewSpreadListener;

public class AdViewSpreadManager {
	private final AdViewLoader loader;
	private final RelativeLayout parent;
	private AdViewSpreadListener listener;

	public AdViewSpreadManager(Activity activity, String appId, ViewGroup container) {
		loader = new AdViewLoader(appId);
		parent = new RelativeLayout(activity);
		container.addView(parent);
		loader.handler.post(new Runnable() {
			@Override
			public void run() {
				if (!loader.filled) {
					listener.onAdFailedReceived("no app id");
					return;
				}
				listener.onAdReceived();
				parent.addView(AdViewLoader.placeholder(parent.getContext()));
				listener.onAdDisplayed();
				loader.handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						listener.onAdClosed();
					}
				}, AdViewLoader.SHOW_MILLIS);
			}
		});
	}

	public ViewGroup getParentLayout() {
		return parent;
	}

	public void setOnAdViewListener(AdViewSpreadListener listener) {
		this.listener = listener;
	}
}

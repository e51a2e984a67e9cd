/* Stand-in for the AdView network's banner: a placeholder in the layout that the agent places. */
package com.kuaiyou.loader;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.kuaiyou.loader.loaderInterface.AdViewBannerListener;

public class AdViewBannerManager {
	public static final int BANNER_SMART = 0;
	private final AdViewLoader loader;
	private final RelativeLayout layout;
	private AdViewBannerListener listener;

	public AdViewBannerManager(Activity activity, String appId, int size, boolean closeable) {
		loader = new AdViewLoader(appId);
		layout = new RelativeLayout(activity);
		loader.handler.post(new Runnable() {
			@Override
			public void run() {
				if (loader.filled) {
					layout.addView(AdViewLoader.placeholder(layout.getContext()));
					listener.onAdReceived();
				} else {
					listener.onAdFailedReceived("no app id");
				}
			}
		});
	}

	/** The placeholder has no close button and is never refreshed. */
	public void setShowCloseBtn(boolean show) {
	}

	public void setRefreshTime(int seconds) {
	}

	public View getAdViewLayout() {
		return layout;
	}

	public void setOnAdViewListener(AdViewBannerListener listener) {
		this.listener = listener;
	}
}

/* Stand-in for InMobi's SDK (the real 7.2.7 jar fails JVM verification here and needs InMobi's
 * servers): a banner is a blank placeholder view whose load is answered on the main looper. */
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.inmobi.sdk.InMobiSdk;

import java.util.Map;

public class InMobiBanner extends View {
	public enum AnimationType {
		ROTATE_HORIZONTAL_AXIS
	}

	public interface BannerAdListener {
		void onAdLoadSucceeded(InMobiBanner ad);

		void onAdLoadFailed(InMobiBanner ad, InMobiAdRequestStatus status);

		void onAdDisplayed(InMobiBanner ad);

		void onAdDismissed(InMobiBanner ad);

		void onAdInteraction(InMobiBanner ad, Map<Object, Object> params);

		void onUserLeftApplication(InMobiBanner ad);

		void onAdRewardActionCompleted(InMobiBanner ad, Map<Object, Object> rewards);
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final long placementId;
	private BannerAdListener listener;

	public InMobiBanner(Context context, long placementId) {
		super(context);
		this.placementId = placementId;
	}

	public void setListener(BannerAdListener listener) {
		this.listener = listener;
	}

	/** How a refreshed ad replaces the last one; the placeholder is never refreshed. */
	public void setAnimationType(AnimationType type) {
	}

	public void load() {
		InMobiSdk.log("banner load " + placementId);
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (InMobiSdk.isSDKInitialized()) {
					listener.onAdLoadSucceeded(InMobiBanner.this);
				} else {
					listener.onAdLoadFailed(InMobiBanner.this, InMobiAdRequestStatus.notInitialized());
				}
			}
		});
	}
}

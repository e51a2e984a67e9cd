/* Stand-in for InMobi's SDK (the real 7.2.7 jar fails JVM verification here and needs InMobi's
 * servers): an interstitial or video loads on the main looper, shows a blank full-screen dialog,
 * unlocks its reward after a few seconds and is dismissed. */
package com.inmobi.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;
import java.util.Map;

public class InMobiInterstitial {
	private static final long SHOW_MS = 5000;

	/** The older listener; its calls are those of InterstitialAdEventListener under other names. */
	public interface InterstitialAdListener2 {
		void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status);

		void onAdReceived(InMobiInterstitial ad);

		void onAdLoadSucceeded(InMobiInterstitial ad);

		void onAdRewardActionCompleted(InMobiInterstitial ad, Map<Object, Object> rewards);

		void onAdDisplayFailed(InMobiInterstitial ad);

		void onAdWillDisplay(InMobiInterstitial ad);

		void onAdDisplayed(InMobiInterstitial ad);

		void onAdInteraction(InMobiInterstitial ad, Map<Object, Object> params);

		void onAdDismissed(InMobiInterstitial ad);

		void onUserLeftApplication(InMobiInterstitial ad);
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Context context;
	private final long placementId;
	private final InterstitialAdEventListener listener;
	private boolean ready;

	public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
		this.context = context;
		this.placementId = placementId;
		this.listener = listener;
	}

	public InMobiInterstitial(Context context, long placementId, final InterstitialAdListener2 listener) {
		this(context, placementId, new InterstitialAdEventListener() {
			@Override
			public void onAdLoadSucceeded(InMobiInterstitial ad) {
				listener.onAdLoadSucceeded(ad);
			}

			@Override
			public void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status) {
				listener.onAdLoadFailed(ad, status);
			}

			@Override
			public void onAdWillDisplay(InMobiInterstitial ad) {
				listener.onAdWillDisplay(ad);
			}

			@Override
			public void onAdDisplayed(InMobiInterstitial ad) {
				listener.onAdDisplayed(ad);
			}

			@Override
			public void onAdDisplayFailed(InMobiInterstitial ad) {
				listener.onAdDisplayFailed(ad);
			}

			@Override
			public void onAdDismissed(InMobiInterstitial ad) {
				listener.onAdDismissed(ad);
			}

			@Override
			public void onRewardsUnlocked(InMobiInterstitial ad, Map<Object, Object> rewards) {
				listener.onAdRewardActionCompleted(ad, rewards);
			}
		});
	}

	/**
	 * In this stub a load succeeds whenever InMobiSdk is initialized and makes no ad request,
	 * unlike InMobi, which fetches an ad from its servers and can fail for want of one.
	 */
	public void load() {
		InMobiSdk.log("interstitial load " + placementId);
		handler.post(new Runnable() {
			@Override
			public void run() {
				ready = InMobiSdk.isSDKInitialized();
				if (ready) {
					listener.onAdLoadSucceeded(InMobiInterstitial.this);
				} else {
					listener.onAdLoadFailed(InMobiInterstitial.this, InMobiAdRequestStatus.notInitialized());
				}
			}
		});
	}

	public boolean isReady() {
		return ready;
	}

	/** Shows the loaded ad once; it ends itself after SHOW_MS, reward first. */
	public void show() {
		if (!ready) {
			listener.onAdDisplayFailed(this);
			return;
		}
		ready = false;
		listener.onAdWillDisplay(this);
		final Dialog screen = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		screen.setContentView(new View(context));
		screen.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				listener.onAdDismissed(InMobiInterstitial.this);
			}
		});
		screen.show();
		listener.onAdDisplayed(this);
		// The stub ends the ad itself after SHOW_MS with an empty reward map, whereas an InMobi ad
		// stays until the user closes it.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (screen.isShowing()) {
					listener.onRewardsUnlocked(InMobiInterstitial.this, new HashMap<Object, Object>());
					screen.dismiss();
				}
			}
		}, SHOW_MS);
	}
}

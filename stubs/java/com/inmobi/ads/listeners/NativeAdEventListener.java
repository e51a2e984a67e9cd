/* Stand-in for InMobi's SDK (the real 7.2.7 jar fails JVM verification here and needs InMobi's
 * servers): what a native ad tells its listener; every method may be left as it is. */
package com.inmobi.ads.listeners;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;

public abstract class NativeAdEventListener {
	public void onAdLoadSucceeded(InMobiNative ad) {
	}

	public void onAdLoadFailed(InMobiNative ad, InMobiAdRequestStatus status) {
	}

	public void onAdFullScreenWillDisplay(InMobiNative ad) {
	}

	public void onAdFullScreenDisplayed(InMobiNative ad) {
	}

	public void onAdFullScreenDismissed(InMobiNative ad) {
	}

	public void onUserWillLeaveApplication(InMobiNative ad) {
	}

	public void onAdImpressed(InMobiNative ad) {
	}

	public void onAdClicked(InMobiNative ad) {
	}

	public void onAdStatusChanged(InMobiNative ad) {
	}
}

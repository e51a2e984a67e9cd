/* Stand-in for the AdView network's interstitial listener. */
package com.kuaiyou.loader.loaderInterface;

public interface AdViewInstlListener {
	void onAdClicked();

	void onAdClosed();

	void onAdDisplayed();

	void onAdFailedReceived(String reason);

	void onAdReady();

	void onAdReceived();
}

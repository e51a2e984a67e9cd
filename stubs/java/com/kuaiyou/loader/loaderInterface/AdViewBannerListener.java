/* Stand-in for the AdView network's banner listener. */
package com.kuaiyou.loader.loaderInterface;

public interface AdViewBannerListener {
	void onAdReceived();

	void onAdFailedReceived(String reason);

	void onAdDisplayed();

	void onAdClicked();

	void onAdClosed();
}

/* Stand-in for the AdView network's splash listener. */
package com.kuaiyou.loader.loaderInterface;

public interface AdViewSpreadListener {
	void onAdNotifyCustomCallback(int ruleTime, int delayTime);

	void onAdClosed();

	void onAdClicked();

	void onAdFailedReceived(String reason);

	void onAdDisplayed();

	void onAdClosedByUser();

	void onAdSpreadPrepareClosed();

	void onAdReceived();
}

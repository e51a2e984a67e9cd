/* Stand-in for the ad host's agent base: what the host calls on each network's agent. */
package com.norneVio;

import android.app.Activity;

public abstract class BaseADAgent {
	protected Activity mActivity;

	public boolean init(Activity activity) {
		mActivity = activity;
		return true;
	}

	public void onResume(Activity activity) {
	}

	/** Tells the host that the agent is ready for its ad source and positions. */
	protected void onInitFinish() {
		ADManager.getInstance().onInitFinish(this);
	}

	/** Gives the focus back to the game's view. */
	protected void resetGameFocus() {
		mActivity.getWindow().getDecorView().requestFocus();
	}

	public abstract String getAgentName();

	public abstract void loadAdSource(ADSourceParam sourceParam);

	public abstract void loadSplash(ADParam param);

	public abstract void openSplash(ADParam param);

	public abstract void loadIntersitial(ADParam param);

	public abstract void openIntersitial(ADParam param);

	public abstract void closeIntersitial(ADParam param);

	public abstract void loadBanner(ADParam param);

	public abstract void openBanner(ADParam param);

	public abstract void closeBanner(ADParam param);

	public abstract void loadVideo(ADParam param);

	public abstract void openVideo(ADParam param);

	public abstract void closeVideo(ADParam param);

	public abstract void loadOfferWall(ADParam param);

	public abstract void openOfferWall(ADParam param);
}

/* Stand-in for the AdView network's rewarded video: it gets ready, then plays for a few seconds and
 * finishes and closes. */
package com.kuaiyou.loader;

import android.app.Activity;

import com.kuaiyou.loader.loaderInterface.AdViewVideoListener;

public class AdViewVideoManager {
	private final AdViewLoader loader;
	private final AdViewVideoListener listener;
	private boolean ready;

	public AdViewVideoManager(Activity activity, String appId, String posId, final AdViewVideoListener listener, boolean landscape) {
		this.loader = new AdViewLoader(posId == null || posId.isEmpty() ? null : appId);
		this.listener = listener;
		loader.handler.post(new Runnable() {
			@Override
			public void run() {
				if (!loader.filled) {
					listener.onFailedReceivedVideo("no app id or position id");
					return;
				}
				listener.onReceivedVideo("video");
				ready = true;
				listener.onVideoReady();
			}
		});
	}

	/** The placeholder video plays the same either way. */
	public void setVideoOrientation(int orientation) {
	}

	public boolean isReady() {
		return ready;
	}

	public void playVideo(Activity activity) {
		if (!ready) {
			listener.onPlayedError("not ready");
			return;
		}
		ready = false;
		listener.onVideoStartPlayed();
		loader.handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				listener.onVideoFinished();
				listener.onVideoClosed();
			}
		}, AdViewLoader.SHOW_MILLIS);
	}
}

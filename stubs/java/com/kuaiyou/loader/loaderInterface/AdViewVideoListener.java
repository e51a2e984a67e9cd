/* Stand-in for the AdView network's video listener. */
package com.kuaiyou.loader.loaderInterface;

public interface AdViewVideoListener {
	void onVideoStartPlayed();

	void onVideoReady();

	void onVideoFinished();

	void onVideoClosed();

	void onReceivedVideo(String info);

	void onPlayedError(String reason);

	void onFailedReceivedVideo(String reason);
}

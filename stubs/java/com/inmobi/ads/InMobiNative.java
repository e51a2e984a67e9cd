/* Stand-in for InMobi's SDK (the real 7.2.7 jar fails JVM verification here and needs InMobi's
 * servers): a native ad loads a placeholder ad on the main looper; its primary view is blank. */
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.sdk.InMobiSdk;

import org.json.JSONException;
import org.json.JSONObject;

public class InMobiNative {
	/** The in-app downloader of app-install ads; the placeholder ad installs nothing. */
	public static final class Downloader {
		public static final int STATE_DOWNLOADING = 0;
		public static final int STATE_DOWNLOADED = 1;

		public int getDownloadStatus() {
			return -1;
		}

		public int getDownloadProgress() {
			return 0;
		}
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final long placementId;
	private final NativeAdEventListener listener;
	private JSONObject content;
	private Downloader downloader;

	public InMobiNative(Context context, long placementId, NativeAdEventListener listener) {
		this.placementId = placementId;
		this.listener = listener;
	}

	public void setDownloaderEnabled(boolean enabled) {
		downloader = enabled ? new Downloader() : null;
	}

	public Downloader getDownloader() {
		return downloader;
	}

	public void load() {
		InMobiSdk.log("native load " + placementId);
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!InMobiSdk.isSDKInitialized()) {
					listener.onAdLoadFailed(InMobiNative.this, InMobiAdRequestStatus.notInitialized());
					return;
				}
				try {
					content = new JSONObject().put("title", "Placeholder ad")
							.put("description", "Stands in for an ad from InMobi's servers.")
							.put("iconUrl", "android.resource://android/drawable/sym_def_app_icon")
							.put("isVideo", false);
				} catch (JSONException e) {
					throw new IllegalStateException(e);
				}
				listener.onAdLoadSucceeded(InMobiNative.this);
			}
		});
	}

	public String getAdTitle() {
		return content.optString("title");
	}

	public String getAdDescription() {
		return content.optString("description");
	}

	public String getAdIconUrl() {
		return content.optString("iconUrl");
	}

	public JSONObject getCustomAdContent() {
		return content;
	}

	/** The ad's blank primary view, as wide as asked; the impression is reported once it is made. */
	public View getPrimaryViewOfWidth(Context context, View convertView, ViewGroup parent, int width) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onAdImpressed(InMobiNative.this);
			}
		});
		View view = new View(context);
		view.setMinimumWidth(width);
		return view;
	}

	public void reportAdClickAndOpenLandingPage() {
		listener.onAdClicked(this);
	}

	/** Nothing plays in the placeholder ad, so there is nothing to pause. */
	public void pause() {
	}

	public void resume() {
	}

	/** Drops the callbacks still due. */
	public void destroy() {
		handler.removeCallbacksAndMessages(null);
	}
}

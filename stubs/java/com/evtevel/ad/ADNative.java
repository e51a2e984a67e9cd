/* Stand-in for the publisher's ad facade: hands each call to the ad host. */
package com.evtevel.ad;

import com.evtevel.CoreNative;
import com.libEvtevel.EvtevelLoader;
import com.norneVio.ADManager;

public class ADNative {
	public static void init() {
		ADManager.getInstance().init(EvtevelLoader.getActivity(), CoreNative.config().optJSONObject("ads"));
	}

	public static void a(ADManager.AdParamCallback callback) {
		ADManager.getInstance().setCallback(callback);
	}

	public static void a(String name) {
		ADManager.getInstance().open(name);
	}

	public static boolean isAdReady(String name) {
		return ADManager.getInstance().isAdReady(name);
	}

	public static boolean isAdOpen(String name) {
		return ADManager.getInstance().isAdOpen(name);
	}

	public static void closeAd(String name) {
		ADManager.getInstance().close(name);
	}

	public static int getVideoLimitOpenNum() {
		return CoreNative.config().optInt("videoLimitOpenNum");
	}
}

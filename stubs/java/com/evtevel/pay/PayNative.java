/* Stand-in for the publisher's pay and shop settings SDK: settings from the data file, orders
 * through PayManager, exit through the registered exit callback. */
package com.evtevel.pay;

import com.evtevel.CoreNative;
import com.libPay.PayManager;

public class PayNative {
	private static Runnable exitCallback;

	public static void init() {
		PayManager.a().init();
	}

	public static void a(Runnable callback) {
		exitCallback = callback;
	}

	public static void a(PayManager.a callback) {
		PayManager.a().setCallback(callback);
	}

	public static void b(int productId) {
		PayManager.a().pay(productId);
	}

	public static int getButtonType(int buttonType) {
		return CoreNative.config().optJSONObject("buttonTypes").optInt(String.valueOf(buttonType));
	}

	public static int getGiftCtrlFlagUse(int giftButtonType) {
		return CoreNative.config().optJSONObject("giftFlags").optInt(String.valueOf(giftButtonType));
	}

	/** The market type. */
	public static int b() {
		return CoreNative.config().optInt("marketType");
	}

	/** Whether there is a more-games page. */
	public static boolean e() {
		return CoreNative.config().optBoolean("moreGame");
	}

	public static void f() {
		CoreNative.showPage("moreGame");
	}

	/** Whether the game may exit on its own. */
	public static boolean g() {
		return CoreNative.config().optBoolean("exitGame");
	}

	public static void h() {
		if (g() && exitCallback != null) {
			exitCallback.run();
		}
	}
}

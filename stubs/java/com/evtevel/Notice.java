/* Stand-in for the publisher's notice page. */
package com.evtevel;

public class Notice {
	/** The notice text, "" when there is none. */
	public static String a() {
		return CoreNative.config().optString("notice", "");
	}

	public static void b() {
		CoreNative.showPage("notice", a());
	}
}

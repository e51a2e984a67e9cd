/* Stand-in for the publisher's user agreement page. */
package com.evtevel;

public class UserAgreement {
	public static void a() {
		CoreNative.showPage("agreement");
	}
}

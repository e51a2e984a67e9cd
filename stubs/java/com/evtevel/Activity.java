/* Stand-in for the publisher's events (activity) page. */
package com.evtevel;

public class Activity {
	public static void b() {
		CoreNative.showPage("activity");
	}
}

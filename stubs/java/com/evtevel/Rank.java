/* Stand-in for the publisher's ranking page. */
package com.evtevel;

public class Rank {
	public static void b() {
		CoreNative.showPage("rank");
	}
}

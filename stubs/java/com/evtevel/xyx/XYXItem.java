/* Stand-in for one promoted app of the publisher's cross-promotion SDK. */
package com.evtevel.xyx;

public class XYXItem {
	final String icon;
	final String link;

	XYXItem(String icon, String link) {
		this.icon = icon;
		this.link = link;
	}

	public String a() {
		return icon;
	}
}

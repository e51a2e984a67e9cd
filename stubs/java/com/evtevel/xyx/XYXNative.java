/* Stand-in for the publisher's cross-promotion SDK: the promoted apps come from the data file. */
package com.evtevel.xyx;

import com.evtevel.CoreNative;

import org.json.JSONArray;

import java.util.ArrayList;

public class XYXNative {
	public static void init() {
	}

	public static XYXConfig a() {
		JSONArray apps = CoreNative.config().optJSONArray("promoteApps");
		ArrayList<XYXItem> items = new ArrayList<XYXItem>();
		for (int i = 0; apps != null && i < apps.length(); i++) {
			items.add(new XYXItem(apps.optJSONObject(i).optString("icon"), apps.optJSONObject(i).optString("link")));
		}
		return new XYXConfig(items.isEmpty() ? null : items);
	}
}

/* Stand-in for the publisher's cross-promotion list: notes a show, opens the link on a click. */
package com.evtevel.xyx;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.libEvtevel.EvtevelLoader;

import java.util.ArrayList;

public class XYXConfig {
	public static final String TAG = "XYXConfig";
	private final ArrayList<XYXItem> items;

	XYXConfig(ArrayList<XYXItem> items) {
		this.items = items;
	}

	/** The promoted apps, null when there are none. */
	public ArrayList<XYXItem> b() {
		return items;
	}

	public void a(XYXItem item) {
		Log.i(TAG, "show " + item.link);
	}

	public void c(XYXItem item) {
		Log.i(TAG, "click " + item.link);
		EvtevelLoader.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.link)));
	}
}

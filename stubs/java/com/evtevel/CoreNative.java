/* Stand-in for the publisher's core SDK. Its data file, evtevel_config.json, stands in for what the
 * publisher's server would send; its pages are plain dialogs on the current activity. */
package com.evtevel;

import android.app.AlertDialog;
import android.util.Log;

import com.libEvtevel.EvtevelLoader;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

public class CoreNative {
	public static final String TAG = "CoreNative";
	private static JSONObject config;

	public static void init() {
		config();
	}

	/** Called on the way out, before the game is told that it exits. */
	public static void a() {
		Log.i(TAG, "exit");
	}

	public static JSONObject config() {
		if (config == null) {
			try (InputStream in = CoreNative.class.getResourceAsStream("/evtevel_config.json");
					Scanner scanner = new Scanner(in, "UTF-8")) {
				config = new JSONObject(scanner.useDelimiter("\\A").next());
			} catch (Exception e) {
				throw new IllegalStateException("evtevel_config.json", e);
			}
		}
		return config;
	}

	/** Opens the page of that name from the data file's "pages". */
	public static void showPage(String name) {
		showPage(name, config().optJSONObject("pages").optString(name));
	}

	public static void showPage(String title, String text) {
		Log.i(TAG, "page " + title);
		new AlertDialog.Builder(EvtevelLoader.getActivity()).setTitle(title).setMessage(text)
				.setPositiveButton("OK", null).show();
	}
}

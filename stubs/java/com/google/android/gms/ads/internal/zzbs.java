/* Stand-in for the Google ads SDK's holder of shared helpers: here only the local path of a
 * finished download. */
package com.google.android.gms.ads.internal;

import android.database.Cursor;
import android.net.Uri;

public class zzbs {
	private static final zzbs INSTANCE = new zzbs();

	public static zzbs zzbC() {
		return INSTANCE;
	}

	/** The path of the download's file: its local_uri when that is a file URI, else local_filename. */
	public String zza(Cursor cursor) {
		String localUri = cursor.getString(cursor.getColumnIndex("local_uri"));
		if (localUri != null) {
			Uri uri = Uri.parse(localUri);
			if ("file".equals(uri.getScheme())) {
				return uri.getPath();
			}
		}
		int column = cursor.getColumnIndex("local_filename");
		return column < 0 ? null : cursor.getString(column);
	}
}

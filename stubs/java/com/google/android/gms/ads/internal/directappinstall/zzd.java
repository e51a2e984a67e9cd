/* Stand-in for the Google ads SDK's direct app installer: reports events, checks and removes
 * downloaded APKs, and opens the install screen. */
package com.google.android.gms.ads.internal.directappinstall;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.common.util.zzj;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class zzd {
	public static final String TAG = "DirectAppInstall";
	/** The request code the install screen starts the package installer with. */
	static final int REQUEST_CODE = 1;
	private static final zzd INSTANCE = new zzd();

	public static zzd zzed() {
		return INSTANCE;
	}

	/** Reports an event of a direct app install. */
	public void zza(Context context, String event, String key, String value) {
		Log.i(TAG, event + " " + key + "=" + value);
	}

	public static String zzb(Context context, String packageName, int version) {
		try {
			int installed = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
			return installed < version ? "installed_older_version" : "installed";
		} catch (PackageManager.NameNotFoundException e) {
			return "not_installed";
		}
	}

	/** Whether the file's SHA-256, in hex, is the record. */
	public static boolean zzn(String path, String record) {
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			try (InputStream in = new DigestInputStream(new FileInputStream(path), digest)) {
				byte[] buffer = new byte[8192];
				while (in.read(buffer) != -1) {
				}
			}
			StringBuilder hex = new StringBuilder();
			for (byte b : digest.digest()) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString().equalsIgnoreCase(record);
		} catch (IOException | NoSuchAlgorithmException e) {
			return false;
		}
	}

	public static void zzc(Context context, String path) {
		new File(path).delete();
	}

	/** Opens the install screen for the downloaded file. */
	public static void zza(Context context, String path, String uri) {
		Intent intent = new Intent(context, DirectAppInstallActivity.class);
		intent.putExtra("file_path", path);
		intent.putExtra("file_uri", uri);
		intent.putExtra("request_code", REQUEST_CODE);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** Removes the downloaded file of the log row whose column holds value. */
	public void zzc(Context context, String column, String value) {
		String path = zzb.zza(context, zzj.zzrX()).find("path", column, value);
		if (!path.isEmpty()) {
			zzc(context, path);
		}
	}
}

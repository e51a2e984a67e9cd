/* Stand-in for the Google ads SDK's clock: the wall clock, one shared instance. */
package com.google.android.gms.common.util;

public class zzj {
	private static final zzj INSTANCE = new zzj();

	public static zzj zzrX() {
		return INSTANCE;
	}

	public long currentTimeMillis() {
		return System.currentTimeMillis();
	}
}

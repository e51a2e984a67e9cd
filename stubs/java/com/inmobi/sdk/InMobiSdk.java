/* Stand-in for InMobi's SDK (the real 7.2.7 jar fails JVM verification here and needs InMobi's
 * servers): keeps the account id that ads need before they load, and the log level. */
package com.inmobi.sdk;

import android.content.Context;
import android.util.Log;

public final class InMobiSdk {
	public enum LogLevel {
		DEBUG
	}

	private static String accountId;
	private static LogLevel logLevel;

	public static void init(Context context, String accountId) {
		InMobiSdk.accountId = accountId;
		log("init account " + accountId);
	}

	public static void setLogLevel(LogLevel level) {
		logLevel = level;
	}

	/** True once init had a non-empty account id. */
	public static boolean isSDKInitialized() {
		return accountId != null && !accountId.isEmpty();
	}

	public static void log(String message) {
		if (logLevel == LogLevel.DEBUG) {
			Log.d("InMobi", message);
		}
	}
}

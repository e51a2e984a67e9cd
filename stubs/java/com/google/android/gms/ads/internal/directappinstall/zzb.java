/* Stand-in for the Google ads SDK's log of direct app installs: one row a download (reference,
 * package, version, expected SHA-256 record, path, size, time stored) in a small SQLite database. */
package com.google.android.gms.ads.internal.directappinstall;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.gms.common.util.zzj;

import java.util.Arrays;
import java.util.List;

public class zzb extends SQLiteOpenHelper {
	private static final String TABLE = "install_log";
	private static final List<String> COLUMNS = Arrays.asList("reference", "package", "version", "record", "path", "size", "time");
	private static zzb instance;

	private final Context context;
	private final zzj clock;

	private zzb(Context context, zzj clock) {
		super(context, "direct_app_install.db", null, 1);
		this.context = context;
		this.clock = clock;
	}

	/** The log of this application. */
	public static synchronized zzb zza(Context context, zzj clock) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.context != app) {
			if (instance != null) {
				instance.close();
			}
			instance = new zzb(app, clock);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (reference INTEGER PRIMARY KEY, package TEXT, version INTEGER,"
				+ " record TEXT, path TEXT, size INTEGER, time INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Logs a download as it starts: the package and version it installs, the SHA-256 its file must have. */
	public void zza(long reference, String packageName, int version, String record) {
		ContentValues values = new ContentValues();
		values.put("reference", reference);
		values.put("package", packageName);
		values.put("version", version);
		values.put("record", record);
		values.put("time", clock.currentTimeMillis());
		getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	/** Stores where the download landed. */
	public void zza(long reference, String path, long size) {
		ContentValues values = new ContentValues();
		values.put("path", path);
		values.put("size", size);
		values.put("time", clock.currentTimeMillis());
		getWritableDatabase().update(TABLE, values, "reference = ?", new String[] {String.valueOf(reference)});
	}

	public String zze(long reference) {
		return find("record", "reference", String.valueOf(reference));
	}

	public void zzd(long reference) {
		getWritableDatabase().delete(TABLE, "reference = ?", new String[] {String.valueOf(reference)});
	}

	public String zzk(String column, String value) {
		return find("package", column, value);
	}

	public int zzl(String column, String value) {
		String version = find("version", column, value);
		return version.isEmpty() ? 0 : Integer.parseInt(version);
	}

	public String zzi(String column, String value) {
		return find("record", column, value);
	}

	public void zzP(String pathOrRecord) {
		getWritableDatabase().delete(TABLE, "path = ? OR record = ?", new String[] {pathOrRecord, pathOrRecord});
	}

	/** The wanted column of the row whose column holds value, "" if there is none. */
	String find(String wanted, String column, String value) {
		Cursor cursor = getReadableDatabase().query(TABLE, new String[] {checked(wanted)}, checked(column) + " = ?",
				new String[] {value}, null, null, null);
		try {
			return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : "";
		} finally {
			cursor.close();
		}
	}

	private static String checked(String column) {
		if (!COLUMNS.contains(column)) {
			throw new IllegalArgumentException("not a column of the install log: " + column);
		}
		return column;
	}
}

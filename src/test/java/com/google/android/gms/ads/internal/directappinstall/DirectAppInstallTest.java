/*
 * Robolectric tests of the flow from a finished download to the install screen. Each test writes
 * an APK file, enqueues a DownloadManager download for it, sets its status and may record it in
 * log with a package name and a hash. It then broadcasts download completion and checks the file,
 * the rows read back through log and the activities started. A download whose contents match its
 * record is expected to open DirectAppInstallActivity, and a mismatch to delete the file and its
 * row. Package-added broadcasts, delivered by deliver, are expected to clear only the recorded
 * package's row and file.
 */
package com.google.android.gms.ads.internal.directappinstall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.OpenableColumns;

import com.google.android.gms.common.util.zzj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DirectAppInstallTest {
	/** SHA-256 of "abc", as the ads SDK records it when it starts a download. */
	private static final String RECORD = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad";
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Built with zzb.zza from the application and zzj.zzrX(); the tests both write rows and read
	 * them back through it.
	 */
	private final zzb log = zzb.zza(app, zzj.zzrX());
	private final DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
	private File file;

	/** A download of a file with these contents in this state, logged by the ads SDK if logged. */
	private long download(String contents, int status, boolean logged) throws IOException {
		// Every call writes the same path, so downloads made in one test share one file and the
		// last contents written win.
		file = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "game.apk");
		Files.write(file.toPath(), contents.getBytes(StandardCharsets.UTF_8));
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse("https://example.com/game.apk"))
				.setDestinationUri(Uri.fromFile(file));
		long reference = downloads.enqueue(request);
		// Sets the status that DownloadManager queries will report for this request.
		shadowOf(request).setStatus(status);
		if (logged) {
			// Without this call the download has no row, which is the unlogged case.
			log.zza(reference, "com.example.game", 3, RECORD);
		}
		return reference;
	}

	/** Robolectric registers manifest receivers by action only, so a broadcast with data goes as Android
	 * resolves it: to each receiver the package manager finds for it in the manifest. */
	private void deliver(Intent intent) throws ReflectiveOperationException {
		// Each matching receiver class is created with its no-argument constructor, and onReceive
		// runs directly on the calling thread.
		for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
			((BroadcastReceiver) Class.forName(receiver.activityInfo.name).getDeclaredConstructor().newInstance())
					.onReceive(app, intent);
		}
	}

	private void completed(long reference) {
		app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, reference));
		// Idling runs the receiver registered for the completion action before the test asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void finishedDownloadMatchingItsRecordIsLoggedAndOpensInstallScreen() throws IOException {
		completed(download("abc", DownloadManager.STATUS_SUCCESSFUL, true));

		// Once the matching download is handled, zzk("path", path) is expected to give the
		// recorded package name.
		assertEquals("com.example.game", log.zzk("path", file.getPath()));
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(DirectAppInstallActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(file.getPath(), started.getStringExtra("file_path"));
	}

	@Test
	public void installScreenHandsInstallerProviderUriAndReportsCancelledInstall() throws IOException {
		long reference = download("abc", DownloadManager.STATUS_SUCCESSFUL, true);
		completed(reference);
		// The install screen is built from the intent the receiver started, as Android would
		// launch it.
		Activity activity = Robolectric.buildActivity(DirectAppInstallActivity.class,
				shadowOf(app).getNextStartedActivity()).setup().get();

		ShadowActivity.IntentForResult install = shadowOf(activity).getNextStartedActivityForResult();
		Uri uri = install.intent.getData();
		// The install intent must point at the app's own provider, whose authority is the package
		// name plus ".directappinstall.provider".
		assertEquals(app.getPackageName() + ".directappinstall.provider", uri.getAuthority());
		try (Cursor served = app.getContentResolver().query(uri, null, null, null, null)) {
			// A query on that Uri must give a row whose display name is the file name.
			assertTrue(served.moveToFirst());
			assertEquals("game.apk", served.getString(served.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
		}
		// A cancelled install must log _install_cancelled with the path, clear the row and finish
		// the screen.
		shadowOf(activity).receiveResult(install.intent, Activity.RESULT_CANCELED, null);
		assertTrue(ShadowLog.getLogsForTag(zzd.TAG).stream()
				.anyMatch(item -> item.msg.contains("_install_cancelled path=" + file.getPath())));
		assertEquals("", log.zze(reference));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void downloadNotMatchingItsRecordIsDeletedWithItsRow() throws IOException {
		// "abd" does not match the recorded hash, so the check fails.
		long reference = download("abd", DownloadManager.STATUS_SUCCESSFUL, true);
		completed(reference);

		assertFalse(file.exists());
		assertEquals("", log.zze(reference));
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void downloadsWithoutRowFailedOrUnknownAreLeftAlone() throws IOException {
		long unlogged = download("abc", DownloadManager.STATUS_SUCCESSFUL, false);
		long failed = download("abc", DownloadManager.STATUS_FAILED, true);
		long unknown = download("abc", DownloadManager.STATUS_SUCCESSFUL, true);
		// With the third download removed, DownloadManager can no longer report its status.
		downloads.remove(unknown);
		completed(unlogged);
		completed(failed);
		completed(unknown);

		// The shared file must survive, the failed and removed downloads keep their hash, and no
		// path row or install screen appears.
		assertTrue(file.exists());
		assertEquals(RECORD, log.zze(failed));
		assertEquals(RECORD, log.zze(unknown));
		assertEquals("", log.zzk("path", file.getPath()));
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void installCompleteRemovesOnlyTheRowOfTheLoggedPackage() throws Exception {
		long reference = download("abc", DownloadManager.STATUS_SUCCESSFUL, true);
		completed(reference);

		// Another package's install leaves the row and file; only the recorded package clears
		// both.
		deliver(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other")));
		assertEquals(RECORD, log.zze(reference));
		assertTrue(file.exists());
		deliver(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
		assertEquals("", log.zze(reference));
		assertFalse(file.exists());
	}
}

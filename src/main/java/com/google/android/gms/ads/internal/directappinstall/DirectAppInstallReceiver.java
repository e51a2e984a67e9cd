/*
 * Two broadcast receivers move an APK from a finished download to a finished install, and they
 * share state only through the install log returned by zzb.zza. DownloadCompleteReceiver matches
 * the download id against a log record and checks that the DownloadManager row succeeded. It then
 * verifies the file against that record. On success it stores the path and size and passes the
 * file and its local URI to zzd.zza. When verification fails, it calls zzd.zzc on the path and
 * drops the log entry for the id. InstallCompleteReceiver takes the package name from the
 * broadcast data and acts only when the log holds a record for that package.
 */
package com.google.android.gms.ads.internal.directappinstall;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.zzbs;
import com.google.android.gms.common.util.zzj;
import com.google.android.gms.internal.zzabc;
import com.google.android.gms.internal.zzahb;

@zzabc
public final class DirectAppInstallReceiver
{
  public static class DownloadCompleteReceiver extends BroadcastReceiver
  {
    @Keep
    public void onReceive(Context context, Intent intent)
    {
      zzahb.zzaF("DOWNLOAD_COMPLETE broadcast received!");
      // A missing extra gives -1, which is still looked up; an empty record for it ends handling
      // here.
      long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
      zzb installLog = zzb.zza(context, zzj.zzrX());
      String record = installLog.zze(downloadId);
      if (TextUtils.isEmpty(record))
        return;
      zzahb.zzaF("The download reference matches direct app install log record.");
      DownloadManager.Query query = new DownloadManager.Query();
      query.setFilterById(downloadId);
      DownloadManager downloadManager = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
      Cursor cursor = downloadManager.query(query);
      // Closed on every way out below.
      try
      {
        // An empty cursor or any status other than successful, such as failed, paused or pending,
        // returns quietly and leaves the log record as it was.
        if (!cursor.moveToFirst())
          return;
        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
        if (status != DownloadManager.STATUS_SUCCESSFUL)
          return;
        zzahb.zzaF("File downloaded successfully from a direct app install ad.");
        // The file path is taken from the cursor row through zzbs.zzbC().zza; an empty result
        // abandons the task with the record still logged.
        String downloadedPath = zzbs.zzbC().zza(cursor);
        if (TextUtils.isEmpty(downloadedPath))
        {
          zzahb.e("No file is successfully downloaded. Abandon task.");
          return;
        }
        zzd installer = zzd.zzed();
        // zzd.zzn is given the downloaded path and the logged record, and its boolean alone
        // decides between the cleanup branch and installation.
        boolean verified = zzd.zzn(downloadedPath, record);
        if (!verified)
        {
          zzahb.e("Failed to verify the downloaded APK. Cleaning up the downloaded file and abandon installation.");
          installer.zza(context, "flipcup_cn_ad_apk_verify_failed", "reference", String.valueOf(downloadId));
          zzd.zzc(context, downloadedPath);
          installLog.zzd(downloadId);
          return;
        }
        installer.zza(context, "flipcup_cn_ad_download_finished", "reference", String.valueOf(downloadId));
        // The path and total size are written to the log before zzd.zza is handed the file path
        // and the row's local URI.
        installLog.zza(downloadId, downloadedPath, cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)));
        zzd.zza(context, downloadedPath, cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
      }
      finally
      {
        cursor.close();
      }
    }
  }

  public static class InstallCompleteReceiver extends BroadcastReceiver
  {
    @Keep
    public void onReceive(Context context, Intent intent)
    {
      zzahb.zzaF("Install complete broadcast received!");
      String packageName = "";
      // For a data URI such as package:com.example.app, the scheme-specific part is
      // com.example.app.
      if (intent.getData() != null)
      {
        packageName = intent.getData().getEncodedSchemeSpecificPart();
        zzahb.zzaF("Installed package name from direct app install ad is: " + packageName);
      }
      // Without data the package name stays "", and the log is still queried with it; an empty
      // record means the install was not one this log tracks.
      String record = zzb.zza(context, zzj.zzrX()).zzi("package", packageName);
      if (TextUtils.isEmpty(record))
        return;
      // zzc runs for the package before the finished event is sent, and the record is then passed
      // to zzP, the same call the install activity makes with a path.
      zzd.zzed().zzc(context, "package", packageName);
      zzd.zzed().zza(context, "flipcup_cn_ad_install_finished", "package", packageName);
      zzahb.zzaF("Package installed successfully!");
      zzb.zza(context, zzj.zzrX()).zzP(record);
    }
  }
}

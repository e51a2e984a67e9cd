/*
 * Launches the platform package installer for the APK path passed in the starting intent, then
 * checks and logs the result once the installer returns. onCreate keeps the file path and request
 * code in fields because onActivityResult needs both: the code to match the result and the path to
 * look up install log entries. On Android N and later the file is shared as a content URI from
 * DirectAppInstallFileProvider. Earlier versions use the passed file_uri string directly. A
 * started event is sent after launch, and a cancelled event is sent when the state found
 * afterwards is an older version or not installed.
 */
package com.google.android.gms.ads.internal.directappinstall;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.android.gms.common.util.zzj;
import com.google.android.gms.internal.zzabc;
import com.google.android.gms.internal.zzahb;

import java.io.File;

@zzabc
public class DirectAppInstallActivity extends Activity
{
  private String filePath;
  private int installRequestCode;

  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Results for other request codes are ignored and the activity stays open.
    if (requestCode != this.installRequestCode)
      return;
    zzahb.zzaF("Returned from the install intent of direct app install ads.");
    zzd installer = zzd.zzed();
    zzb installLog = zzb.zza(this, zzj.zzrX());
    // Two log lookups keyed by "path" go to zzd.zzb, and the string it returns decides whether the
    // cancelled event is sent.
    String installState = zzd.zzb(this, installLog.zzk("path", this.filePath), installLog.zzl("path", this.filePath));
    if (("installed_older_version".equals(installState)) || ("not_installed".equals(installState)))
      installer.zza(this, "flipcup_cn_ad_install_cancelled", "path", this.filePath);
    // The path is passed to zzP whether or not the install went through, and only then is the
    // activity finished.
    installLog.zzP(this.filePath);
    finish();
  }

  @Keep
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    this.filePath = intent.getStringExtra("file_path");
    this.installRequestCode = intent.getIntExtra("request_code", -1);
    String fileUri = intent.getStringExtra("file_uri");
    // If either extra is empty, onCreate returns without starting an installer or calling finish,
    // so the activity stays on screen.
    if ((TextUtils.isEmpty(this.filePath)) || (TextUtils.isEmpty(fileUri)))
      return;
    Intent installIntent = new Intent(Intent.ACTION_VIEW);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
    {
      // Newer platforms need a content URI from the file provider with read permission granted
      File file = new File(this.filePath);
      // The authority is built from the running app's package name, so it has to match the
      // authority the provider is registered under, or getUriForFile fails.
      Uri uri = DirectAppInstallFileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".directappinstall.provider", file);
      installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
      installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
    else
    {
      installIntent.setDataAndType(Uri.parse(fileUri), "application/vnd.android.package-archive");
    }
    // When request_code was absent, the -1 default makes this act like startActivity, and no
    // result comes back to onActivityResult.
    startActivityForResult(installIntent, this.installRequestCode);
    zzd.zzed().zza(this, "flipcup_cn_ad_install_started", "path", this.filePath);
  }
}

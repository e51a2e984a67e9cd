/* Stand-in for the Google ads SDK's file provider of direct app installs: the support library's
 * FileProvider, registered under <package>.directappinstall.provider. */
package com.google.android.gms.ads.internal.directappinstall;

import android.support.v4.content.FileProvider;

public class DirectAppInstallFileProvider extends FileProvider {
}

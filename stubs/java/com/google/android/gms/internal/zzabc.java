/* Stand-in for the Google ads SDK's marker annotation on the classes it keeps. */
package com.google.android.gms.internal;

public @interface zzabc {
}

// Stand-in for the Play services availability check, a device service: the status comes from
// whether the Play services package is installed, with its message, button text and fixing intent.
package com.google.android.gms.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public final class GooglePlayServicesUtil {
    static final String PACKAGE = "com.google.android.gms";
    static final int SUCCESS = 0;
    static final int SERVICE_MISSING = 1;

    public static int isGooglePlayServicesAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(PACKAGE, 0);
            return SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return SERVICE_MISSING;
        }
    }

    public static String getErrorMessage(Context context, int code) {
        return code == SUCCESS ? "Google Play services is available." : "This app needs Google Play services, which is missing from your phone.";
    }

    public static String getErrorButtonText(Context context, int code) {
        return code == SUCCESS ? null : "Get Google Play services";
    }

    public static Intent getErrorIntent(Context context, int code) {
        return code == SUCCESS ? null : new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE));
    }
}

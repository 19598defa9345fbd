package com.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionUtils {
    /**
     * True when the permission is granted to this app.
     */
    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}

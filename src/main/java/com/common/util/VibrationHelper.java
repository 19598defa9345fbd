/*
 * Gives a 20-millisecond vibration only when PermissionUtils.hasPermission reports the VIBRATE
 * permission; otherwise it shows a short toast instead.
 */
package com.common.util;

import android.content.Context;
import android.os.Vibrator;
import android.widget.Toast;

public class VibrationHelper {
    public static void vibrate(Context context) {
        boolean hasVibratePermission = hasVibratePermission(context);
        if (hasVibratePermission) {
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(20);
        }
    }

    /**
     * Has a side effect: a false result always comes with the toast.
     */
    private static boolean hasVibratePermission(Context context) {
        boolean hasVibratePermission = PermissionUtils.hasPermission(context, "android.permission.VIBRATE");
        if (!hasVibratePermission) {
            Toast.makeText(context, "You don't have vibrate permission", Toast.LENGTH_SHORT).show();
        }
        return hasVibratePermission;
    }
}

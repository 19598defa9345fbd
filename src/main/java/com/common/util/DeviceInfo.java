/*
 * Holds one shared DeviceInfo whose init reads the screen size and a device identifier into static
 * fields. init must run before those fields hold data; it calls readScreenMetrics first and
 * readDeviceId second, and each writes the statics directly. toggleKeyboard stands apart and needs
 * no init.
 */
package com.common.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;

public class DeviceInfo {

    private DeviceInfo() {
    }

    /**
     * Returns the single instance created at class load; this does not call init, so the fields
     * keep their defaults until some caller runs it.
     */
    public static DeviceInfo getInstance() {
        return instance;
    }


    /**
     * Flips the soft keyboard through the input method service, showing it if hidden and hiding it
     * if shown; SHOW_IMPLICIT marks a show as not explicitly requested.
     */
    public static void toggleKeyboard(Context context) {
        final InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    private void readScreenMetrics(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        density = metrics.density;
        // getIdentifier returns 0 when no such resource exists, hence the > 0 check; when found,
        // the status bar is taken off the height, e.g. 1920 pixels less a 63-pixel bar leaves
        // 1857.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height -= context.getResources().getDimensionPixelSize(resourceId);
        }
    }

    /**
     * Fallback chain: serial, then ANDROID_ID, then the telephony id, then the Wi-Fi MAC. Each
     * step runs only if the previous ones left deviceId null or empty. A serial that reads
     * "unknown", as it does for apps on Android 8 and later, is skipped.
     */
    private void readDeviceId(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD && !Build.UNKNOWN.equals(Build.SERIAL)) {
            deviceId = Build.SERIAL;
        }

        if (StringUtils.isEmpty(deviceId) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        // The telephony lookup runs only when PermissionUtils.hasPermission reports
        // READ_PHONE_STATE for this context, and it is skipped if the service is unavailable.
        if (StringUtils.isEmpty(deviceId) && PermissionUtils.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
            TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (mTelephonyMgr != null) {
                deviceId = mTelephonyMgr.getDeviceId();
            }
        }

        if (StringUtils.isEmpty(deviceId)) {
            WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wInfo = manager.getConnectionInfo();
            deviceId = wInfo.getMacAddress();

        }

    }

    public void init(Context context) {
        readScreenMetrics(context);
        readDeviceId(context);
    }




    /**
     * The fields below are static, so every caller and every init call share one copy of them.
     */
    private static final DeviceInfo instance = new DeviceInfo();
    private static int width;
    private static int height;
    /**
     * Static and never cleared: a repeated init keeps an earlier id unless the serial step
     * replaces it, since the later steps run only when the id is empty.
     */
    private static String deviceId;
    private static float density;

}

/*
 * Sends an error message and its throwable to the Android log under one fixed tag.
 */
package com.common.util;

import android.util.Log;

public class AppLog {

    private static String TAG = "SAMPLESTUDIO";

    public static void log(String msg, Throwable throwable) {
        Log.e(TAG, msg, throwable);
    }

}

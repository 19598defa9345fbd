// Stand-in for the Flurry analytics service (the served SDKs lack onStartSession(Context, String)):
// it records sessions and events to the Android log under the tag "FlurryAgent".
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {
    private static final String TAG = "FlurryAgent";
    private static boolean reportLocation = true;
    private static String versionName;

    public static void setReportLocation(boolean report) {
        reportLocation = report;
    }

    public static void setVersionName(String version) {
        versionName = version;
    }

    public static void onStartSession(Context context, String apiKey) {
        Log.i(TAG, "session start " + context.getClass().getSimpleName() + " key=" + apiKey
                + " version=" + versionName + " location=" + reportLocation);
    }

    public static void onEndSession(Context context) {
        Log.i(TAG, "session end " + context.getClass().getSimpleName());
    }

    public static void logEvent(String event) {
        Log.i(TAG, "event " + event);
    }

    public static void logEvent(String event, Map<String, String> params) {
        Log.i(TAG, "event " + event + " " + params);
    }
}

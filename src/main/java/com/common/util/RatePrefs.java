/*
 * Keeps the rate prompt's state in the SharedPreferences file named after the app's package: a
 * CAN_SUGGEST_TO_RATE flag, true until disabled, and a TIMES_ENTERED_APP count, 0 until set. Each
 * writer uses commit, so the value is on disk before the call returns. CurrencyPrefs uses the same
 * file name, so the keys of both classes share one namespace.
 */
package com.common.util;

import android.content.Context;
import android.content.SharedPreferences;

public class RatePrefs {

    public static void setTimesEnteredApp(Context context, int times) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("TIMES_ENTERED_APP", times);
        editor.commit();
    }

    public static boolean canSuggestToRate(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return preferences.getBoolean("CAN_SUGGEST_TO_RATE", true);
    }

    public static void disableRateSuggestion(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("CAN_SUGGEST_TO_RATE", false);
        editor.commit();
    }

    public static int getTimesEnteredApp(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return preferences.getInt("TIMES_ENTERED_APP", 0);
    }

    /**
     * Used by the Not now button; after it, the prompt reappears on the tenth following call to
     * shouldPrompt.
     */
    public static void resetTimesEnteredApp(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("TIMES_ENTERED_APP", 0);
        editor.commit();
    }
}

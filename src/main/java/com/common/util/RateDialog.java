/*
 * Shows a non-cancelable rate prompt on every tenth counted call and opens the app's store page on
 * request. showRatePrompt asks shouldPrompt, which reads and advances the entry count kept by
 * RatePrefs; the three buttons hand off to RateListener, NeverListener and NotNowListener. rateApp
 * tries a market: link first, falls back to the web page, and shows the rate_error text when
 * neither opens or anything throws.
 */
package com.common.util;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class RateDialog {
    /** The app's store web page, less its package name; ShareHelper shares the same address. */
    static final String WEB_PAGE = "https://play.google.com/store/apps/details?id=";

    public static void rateApp(Context context) {
        try {

            boolean opened;
            Intent rateIntent = new Intent(Intent.ACTION_VIEW);
            // The market: scheme is tried first; if no activity handles it, openStore reports
            // false and the same intent is reused with the web address.
            rateIntent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
            opened = openStore(context, rateIntent);
            if (!opened) {
                rateIntent.setData(Uri.parse(WEB_PAGE + context.getPackageName()));
                opened = openStore(context, rateIntent);
                if (!opened) {
                    Toast.makeText(context, context.getString(StringIds.rate_error), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            String s = context.getString(StringIds.rate_error);
            AppLog.log(s, e);
            Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns false only for ActivityNotFoundException; any other exception from startActivity
     * reaches rateApp's catch, which logs it and shows the error text.
     */
    private static boolean openStore(Context context, Intent rateIntent) {
        boolean opened = true;
        try {
            context.startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            opened = false;
        }
        return opened;
    }

    public static void showRatePrompt(Context context) {
        boolean show = shouldPrompt(context);
        if (show) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(context.getString(StringIds.did_you_like_the_app));
            // With setCancelable(false), the prompt ends only through one of the three buttons,
            // and each button updates RatePrefs.
            builder.setMessage(context.getString(StringIds.like_text)).setCancelable(false).setPositiveButton(StringIds.rate, new RateListener(context)).setNeutralButton(StringIds.never, new NeverListener(context)).setNegativeButton(StringIds.not_now,
                    new NotNowListener(context));
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    private static boolean shouldPrompt(Context context) {
        boolean show = false;
        boolean canSuggestToRate = RatePrefs.canSuggestToRate(context);
        if (canSuggestToRate) {
            int times = RatePrefs.getTimesEnteredApp(context);
            // The count is advanced in memory first: a stored 8 becomes 9 and is saved, while a
            // stored 9 becomes 10, shows the prompt and is not saved, so the stored value stays 9
            // until a button changes it.
            times++;
            if (times % 10 == 0) {
                show = true;
            } else {
                RatePrefs.setTimesEnteredApp(context, times);
            }
        }
        return show;
    }
}

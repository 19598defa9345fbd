/*
 * Dialog button handler that sets the stored entry count back to zero, so the prompt waits another
 * ten counted calls.
 */
package com.common.util;

import android.content.Context;
import android.content.DialogInterface;

final class NotNowListener implements DialogInterface.OnClickListener {

    final Context context;

    NotNowListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RatePrefs.resetTimesEnteredApp(context);
    }
}

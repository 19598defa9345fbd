/*
 * Dialog button handler that turns off the rate prompt for good by writing false to the RatePrefs
 * suggestion flag.
 */
package com.common.util;

import android.content.Context;
import android.content.DialogInterface;

final class NeverListener implements DialogInterface.OnClickListener {

    final Context context;

    NeverListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RatePrefs.disableRateSuggestion(context);
    }
}

/*
 * Dialog button handler for Rate: it turns the prompt off and then opens the store page.
 */
package com.common.util;

import android.content.Context;
import android.content.DialogInterface;

final class RateListener implements DialogInterface.OnClickListener {

    final Context context;

    RateListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Disabling first keeps the prompt off even when opening the store fails.
        RatePrefs.disableRateSuggestion(context);
        RateDialog.rateApp(context);
    }
}

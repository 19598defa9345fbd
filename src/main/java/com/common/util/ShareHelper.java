/*
 * Opens a share chooser whose text links to the app's store page; any failure is logged and
 * reported with a short toast.
 */
package com.common.util;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class ShareHelper {
    /**
     * Opens a share chooser with the app's store web page as plain text.
     */
    public static void shareApplication(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(StringIds.share_title));
            // The link is the WEB_PAGE prefix with the running package name appended, so it always
            // names the installed app.
            intent.putExtra(Intent.EXTRA_TEXT, RateDialog.WEB_PAGE + context.getPackageName());
            context.startActivity(Intent.createChooser(intent, context.getString(StringIds.share)));
        } catch (Exception e) {
            // The method then returns normally and gives callers no sign of the failure.
            String s = context.getString(StringIds.share_error);
            AppLog.log(s, e);
            Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
        }
    }
}

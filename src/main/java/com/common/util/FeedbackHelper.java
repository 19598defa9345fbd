/*
 * Opens a mail chooser for user feedback; if building or starting it throws, the error text is
 * logged and shown as a short toast instead.
 */
package com.common.util;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class FeedbackHelper {
    /**
     * Opens an e-mail chooser addressed to email with the feedback subject and text.
     */
    public static void sendFeedback(Context context, String email) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // The message/rfc822 type limits the chooser to apps that handle mail.
            intent.setType("message/rfc822");
            // EXTRA_EMAIL expects an array of addresses; here it holds just one.
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] { email });
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(StringIds.feedback_title));
            intent.putExtra(Intent.EXTRA_TEXT, context.getString(StringIds.feedback_text));
            context.startActivity(Intent.createChooser(intent, context.getString(StringIds.feedback)));
        } catch (Exception e) {
            String s = context.getString(StringIds.feedback_error);
            AppLog.log(s, e);
            Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
        }
    }
}

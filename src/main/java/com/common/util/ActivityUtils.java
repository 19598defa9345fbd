package com.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ActivityUtils {
    /**
     * Gives the first text input of the screen the focus and raises the soft keyboard for it.
     */
    public static void prepare(Activity activity) {
        for (View view : activity.getWindow().getDecorView().getFocusables(View.FOCUS_FORWARD)) {
            if (view.onCheckIsTextEditor()) {
                view.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                return;
            }
        }
    }
}

package com.lanvilio.salarytracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** What the host does for the tests: permissions, the device's country, taps and waits. */
final class Screens {
    /** Grants VIBRATE as Android does at install, and sets the SIM's country. */
    static void device(String simCountry) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.VIBRATE");
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso(simCountry);
    }

    /** Runs the main looper until the background currency loader has filled the picker. */
    static CurrencyAutoCompleteTextView picker(Activity activity) throws InterruptedException {
        CurrencyAutoCompleteTextView picker = (CurrencyAutoCompleteTextView) activity.findViewById(R.id.cmb_currency);
        until(() -> picker.getAdapter() != null);
        return picker;
    }

    /** Runs the main looper until a background result shows. */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Types the start of an entry and taps the one suggestion in the drop-down. */
    static void pick(CurrencyAutoCompleteTextView picker, String typed) throws InterruptedException {
        picker.setText(typed);
        until(() -> picker.getAdapter().getCount() == 1);
        picker.showDropDown();
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
    }

    /** Taps the one view that shows the given text, as a user would. */
    static void tap(Activity activity, int textId) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(textId), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

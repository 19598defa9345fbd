/*
 * Checks the settings screen under Robolectric, starting every test from stored preferences
 * (salary 3000, the "€" symbol, the "Germany - €" entry) on a device whose SIM country is "us".
 * Each test waits for the background currency loader to fill the picker, then drives the screen
 * through the Screens helpers and compares the salary, picker and symbol views with what
 * CurrencyPrefs holds.
 */
package com.lanvilio.salarytracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SettingsActivity activity;
    private CurrencyAutoCompleteTextView picker;
    private TextView salary;
    private TextView symbol;

    /**
     * Preferences are written before the activity is built so that its setup reads them, and the
     * "us" SIM country differs from the stored Germany choice, so the first test can tell the two
     * sources apart.
     */
    @Before
    public void open() throws Exception {
        Screens.device("us");
        CurrencyPrefs.setMonthlySalary(app, 3000);
        CurrencyPrefs.setCurrencySymbol(app, "€");
        CurrencyPrefs.setCountryCurrencySymbol(app, "Germany - €");
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        picker = Screens.picker(activity);
        salary = (TextView) activity.findViewById(R.id.txt_salary);
        symbol = (TextView) activity.findViewById(R.id.txt_currency_symbol);
    }

    @Test
    public void showsTheStoredChoiceNotTheDeviceCountry() {
        // The stored 3000 shows with a grouping comma, so the field holds formatted text, not the
        // raw number.
        assertEquals("3,000", salary.getText().toString());
        assertEquals("Germany - €", picker.getText().toString());
        assertEquals("€", symbol.getText().toString());
        assertEquals("€", CurrencyPrefs.getCurrencySymbol(app));
    }

    @Test
    public void aPickMovesTheSymbolLabelAndClearEmptiesThePicker() throws Exception {
        // "Swed" has to narrow the drop-down to exactly one suggestion, because Screens.pick waits
        // for a count of 1 and clicks position 0.
        Screens.pick(picker, "Swed");
        assertEquals("kr", symbol.getText().toString());
        // The pick alone stores the new symbol, with no Done tap.
        assertEquals("kr", CurrencyPrefs.getCurrencySymbol(app));

        Screens.tap(activity, R.string.clear);
        assertEquals("", picker.getText().toString());
    }

    @Test
    public void doneChecksTheCurrencyThenTheSalaryThenSavesAndCloses() {
        // "Euros" matches no list entry, so Done fails on the currency first and the stored 3000
        // is left alone even though the salary is valid.
        picker.setText("Euros");
        salary.setText("4500");
        Screens.tap(activity, R.string.done);
        assertEquals(activity.getString(R.string.currency_error), ShadowToast.getTextOfLatestToast());
        assertEquals(3000, CurrencyPrefs.getMonthlySalary(app));
        assertFalse(activity.isFinishing());

        picker.setText("Germany - €");
        // A salary of 0 counts as no salary entered.
        salary.setText("0");
        Screens.tap(activity, R.string.done);
        assertEquals(activity.getString(R.string.please_enter_salary), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        salary.setText("4500");
        Screens.tap(activity, R.string.done);
        assertEquals(4500, CurrencyPrefs.getMonthlySalary(app));
        assertTrue(activity.isFinishing());
    }
}

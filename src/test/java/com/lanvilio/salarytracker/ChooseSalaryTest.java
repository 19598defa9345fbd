/*
 * Tests the salary entry screen ChooseSalary with € preset as the currency symbol. It shows that
 * symbol and groups digits as they are typed. It puts focus and the soft keyboard back on the
 * input shortly after they are lost. On done, it either stores the salary and opens
 * CounterActivity or asks for a salary with a toast.
 */
package com.lanvilio.salarytracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChooseSalaryTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ChooseSalary activity;
    private EditText salary;

    @Before
    public void open() {
        Screens.device("us");
        // € differs from the $ of country us, so the shown symbol must come from the stored
        // preference.
        CurrencyPrefs.setCurrencySymbol(app, "€");
        activity = Robolectric.buildActivity(ChooseSalary.class).setup().get();
        salary = (EditText) activity.findViewById(R.id.txt_salary);
    }

    @Test
    public void showsTheSymbolGroupsDigitsAndFocusesTheInputWithTheKeyboard() {
        assertEquals("€", ((TextView) activity.findViewById(R.id.txt_currency_symbol)).getText().toString());
        salary.setText("3000");
        // Grouping follows the us device, so 3000 shows as 3,000.
        assertEquals("3,000", salary.getText().toString());

        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard and focus are taken away; within 200 ms of idle the screen must have
        // restored both.
        keyboard.hideSoftInputFromWindow(salary.getWindowToken(), 0);
        salary.clearFocus();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(salary.isFocused());
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void doneStoresTheSalaryAndOpensTheCounter() {
        salary.setText("3000");
        Screens.tap(activity, R.string.done);
        // The stored salary is the number 3000, so the grouping separator is dropped before
        // saving.
        assertEquals(3000, CurrencyPrefs.getMonthlySalary(app));
        assertEquals(CounterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void doneWithoutASalaryAsksForOne() {
        Screens.tap(activity, R.string.done);
        assertEquals(activity.getString(R.string.please_enter_salary), ShadowToast.getTextOfLatestToast());
        // An empty field saves nothing: the salary stays 0 and the screen stays open.
        assertEquals(0, CurrencyPrefs.getMonthlySalary(app));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}

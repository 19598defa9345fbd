/*
 * Tests the currency picker that the launcher opens, with ChooseCurrency built from the package's
 * launch intent. It checks that a stored salary skips straight to CounterActivity, and that the
 * picker loads its entries and preselects the device country's entry. It also checks how picking,
 * clearing, the not-listed choice and the next button store or reject an entry. Every test starts
 * from country us, and CurrencyPrefs carries the results from the screen to the checks.
 */
package com.lanvilio.salarytracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.common.util.CountryHelper;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChooseCurrencyTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void device() {
        // Screens.device sets the country that CountryHelper reads first; tests change it before
        // launching to vary the preselected entry.
        Screens.device("us");
    }

    private ActivityController<ChooseCurrency> launch() {
        // Launching through the launch intent also checks that the launcher entry resolves to
        // ChooseCurrency.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(ChooseCurrency.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(ChooseCurrency.class, launch).setup();
    }

    @Test
    public void launcherShowsThePickerUntilASalaryIsStored() {
        ChooseCurrency first = launch().get();
        assertTrue(first.findViewById(R.id.cmb_currency) instanceof CurrencyAutoCompleteTextView);
        assertFalse(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());

        // With a monthly salary of 3000 stored, the launch finishes at once and opens the counter
        // instead.
        CurrencyPrefs.setMonthlySalary(app, 3000);
        ChooseCurrency second = launch().get();
        assertTrue(second.isFinishing());
        assertEquals(CounterActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickerLoadsBothMapsAndShowsTheDeviceCountry() throws Exception {
        ChooseCurrency activity = launch().get();
        CurrencyAutoCompleteTextView picker = Screens.picker(activity);
        // Once loading ends, the loading text hides and the picker layout shows.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.txt_loading).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.choose_currency_layout).getVisibility());
        // Exactly 337 entries must be loaded in all.
        assertEquals(337, picker.validCurrencies.size());
        // Country us preselects its entry and stores its symbol without any pick.
        assertEquals("United States - $", picker.getText().toString());
        assertEquals("$", CurrencyPrefs.getCurrencySymbol(app));
    }

    @Test
    public void aCountryInNeitherMapOrOnlyInTheLocalNames() throws Exception {
        Screens.device("xx");
        ChooseCurrency activity = launch().get();
        // A country in neither map leaves the picker empty but still shown.
        assertEquals("", Screens.picker(activity).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.choose_currency_layout).getVisibility());

        Screens.device("ca");
        // Per the test name, Canada is found through the local names alone, and it still yields a
        // full entry.
        assertEquals("Canada - $", Screens.picker(launch().get()).getText().toString());
    }

    @Test
    public void countryIsTheSimsElseTheLocales() {
        assertEquals("us", CountryHelper.getCountryCode(app));
        // With no SIM country, the default locale's country is used in upper case, unlike the
        // SIM's lower-case us.
        Screens.device("");
        Locale.setDefault(Locale.GERMANY);
        assertEquals("DE", CountryHelper.getCountryCode(app));
        // Locale.setDefault is JVM-wide, so the default is put back for the tests that follow.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void aPickFromTheDropDownStoresItsSymbol() throws Exception {
        CurrencyAutoCompleteTextView picker = Screens.picker(launch().get());
        // A drop-down pick stores both the symbol and the full entry. hasSelection stays true
        // because it is set after the text change that clears it.
        Screens.pick(picker, "Germ");
        assertEquals("Germany - €", picker.getText().toString());
        assertEquals("€", CurrencyPrefs.getCurrencySymbol(app));
        assertEquals("Germany - €", CurrencyPrefs.getCountryCurrencySymbol(app));
        assertTrue(picker.hasSelection);
    }

    @Test
    public void clearEmptiesThePicker() throws Exception {
        ChooseCurrency activity = launch().get();
        CurrencyAutoCompleteTextView picker = Screens.picker(activity);
        Screens.tap(activity, R.string.clear);
        assertEquals("", picker.getText().toString());
        assertTrue(picker.hasFocus());
        assertFalse(picker.hasSelection);
    }

    @Test
    public void notListedStoresTheUnknownEntry() throws Exception {
        ChooseCurrency activity = launch().get();
        CurrencyAutoCompleteTextView picker = Screens.picker(activity);
        // € is stored first, so the test can see not-listed overwrite it with the unknown entry's
        // $.
        CurrencyPrefs.setCurrencySymbol(app, "€");
        Screens.tap(activity, R.string.not_listed);
        assertEquals("Unknown - $", picker.getText().toString());
        assertEquals("$", CurrencyPrefs.getCurrencySymbol(app));
        assertEquals("Unknown - $", CurrencyPrefs.getCountryCurrencySymbol(app));
        // Not listed shows no toast but logs, under FlurryAgent, that no country was found for us.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("FlurryAgent").stream().anyMatch(l -> l.msg.contains("No country found {country=us}")));
    }

    @Test
    public void nextOpensTheSalaryScreenOnlyForAListedEntry() throws Exception {
        ChooseCurrency activity = launch().get();
        CurrencyAutoCompleteTextView picker = Screens.picker(activity);
        // Free text that matches no entry is refused with an error toast, and nothing is started.
        picker.setText("Dollars");
        Screens.tap(activity, R.string.next);
        assertEquals(activity.getString(R.string.currency_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Typing an exact entry is enough: no drop-down pick is needed for next to open
        // ChooseSalary and finish this screen.
        picker.setText("Germany - €");
        Screens.tap(activity, R.string.next);
        assertEquals(ChooseSalary.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void analyticsSessionFollowsTheScreen() {
        // stop ends the analytics session that setup began; the start line carries the key from
        // the flurryID string.
        launch().stop();
        String log = ShadowLog.getLogsForTag("FlurryAgent").toString();
        assertTrue(log, log.contains("session start ChooseCurrency key=" + app.getString(R.string.flurryID)));
        assertTrue(log, log.contains("session end ChooseCurrency"));
    }
}

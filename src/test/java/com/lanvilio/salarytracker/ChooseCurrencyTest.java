package com.lanvilio.salarytracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChooseCurrencyTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ChooseCurrency launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(ChooseCurrency.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(ChooseCurrency.class, launch).setup().get();
    }

    @Test
    public void launcherShowsThePickerUntilASalaryIsStored() {
        ChooseCurrency first = launch();
        assertTrue(first.findViewById(R.id.cmb_currency) instanceof CurrencyAutoCompleteTextView);
        assertFalse(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());

        CurrencyPrefs.setMonthlySalary(app, 3000);
        ChooseCurrency second = launch();
        assertTrue(second.isFinishing());
        assertEquals(CounterActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }
}

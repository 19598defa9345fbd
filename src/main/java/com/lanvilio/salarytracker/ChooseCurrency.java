/*
 * First setup screen, where the user picks a currency before entering a salary. onCreate forwards
 * to CounterActivity when a salary is already stored, then starts the field's background load with
 * ShowCurrencyRunnable so the picker is revealed. Moving on to ChooseSalary requires the field's
 * text to be a known entry. The no-country button logs an analytics event and fills in a fallback
 * entry instead. onStart and onStop open and close the Flurry analytics session.
 */
package com.lanvilio.salarytracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.common.util.VibrationHelper;
import com.common.util.CountryHelper;
import com.common.util.AppLog;
import com.common.util.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

public class ChooseCurrency extends Activity
{
  private void setupCurrencyView()
  {
    CurrencyAutoCompleteTextView countryCombo = (CurrencyAutoCompleteTextView) findViewById(R.id.cmb_currency);
    // ShowCurrencyRunnable is handed to the field's background loader; when it runs, it hides the
    // loading label, fades the picker in and focuses the field.
    countryCombo.runInBackground(new ShowCurrencyRunnable(this, countryCombo));
  }

  public void onClickClearCurrencyCombo(View view)
  {
    VibrationHelper.vibrate(this);

    CurrencyAutoCompleteTextView cmbCurrency = (CurrencyAutoCompleteTextView) findViewById(R.id.cmb_currency);
    cmbCurrency.setText("");
    cmbCurrency.requestFocus();

    // Clearing the field and reopening the keyboard lets the user type a fresh search.
    DeviceInfo.toggleKeyboard(this);
  }

  public void onClickSendNoCountryNotification(View view)
  {
    try
    {
      VibrationHelper.vibrate(this);

      try
      {
        // This sits in its own try so that an analytics failure never blocks setUnknown below; the
        // event carries the device's country code as a parameter.
        Map<String, String> params = new HashMap<String, String>();
        params.put("country", CountryHelper.getCountryCode(this));
        FlurryAgent.logEvent("No country found", params);
      }
      catch (Exception e2)
      {
        // exceptions here can be ignored
      }

      CurrencyAutoCompleteTextView countryCombo = (CurrencyAutoCompleteTextView) findViewById(R.id.cmb_currency);
      // Fills in the country map's "ZZ" entry and stores it as the chosen currency.
      countryCombo.setUnknown();
    }
    catch (Exception e)
    {
      // Any failure in vibration or setUnknown ends here, with a log entry and a short error
      // toast.
      String errorMessage = getString(R.string.feedback_error);
      AppLog.log(errorMessage, e);
      Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }
  }

  public void onClickShowChooseSalaryScreen(View view)
  {
    VibrationHelper.vibrate(this);

    CurrencyAutoCompleteTextView cmbCurrency = (CurrencyAutoCompleteTextView) findViewById(R.id.cmb_currency);
    // True only when the text equals a whole known entry, so partly typed text is refused.
    boolean currencySelected = cmbCurrency.isValidCurrency();

    if (!currencySelected)
    {
      Toast.makeText(this, getString(R.string.currency_error), Toast.LENGTH_LONG).show();
    }
    else
    {
      Intent intent = new Intent(this, ChooseSalary.class);
      startActivity(intent);
      overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
      // Finishing this screen means Back from ChooseSalary does not return to it.
      finish();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.choose_currency);

    // If we already have a salary set, skip this screen
    if (CurrencyPrefs.getMonthlySalary(this) > 0)
    {
      Intent intent = new Intent(this, CounterActivity.class);
      startActivity(intent);
      overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
      finish();
    }

    setupCurrencyView();
  }

  @Override
  protected void onStart()
  {
    super.onStart();
    // Location reporting is switched off before the session opens.
    FlurryAgent.setReportLocation(false);
    FlurryAgent.setVersionName(getString(R.string.version_name));
    FlurryAgent.onStartSession(this, getString(R.string.flurryID));
  }

  @Override
  protected void onStop()
  {
    super.onStop();
    // Closes the session opened in onStart; the two calls must stay paired.
    FlurryAgent.onEndSession(this);
  }
}

/*
 * A currency picker text field that knows the valid currency entries and records the user's
 * choice. runInBackground keeps a handler for the calling thread and starts a worker thread
 * running CurrencyLoader. resolveCurrency merges both country-to-entry maps into validCurrencies
 * and returns the entry for the device's country. isValidCurrency then accepts only text equal to
 * a known entry. saveCurrency takes the code out of an entry, stores it and notifies the listener.
 */
package com.lanvilio.salarytracker;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;

import com.common.util.CountryHelper;
import com.common.util.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class CurrencyAutoCompleteTextView extends AutoCompleteTextView
{
  /**
   * Holds entry strings from both maps, each listed once; isValidCurrency compares the field's
   * text against them.
   */
  List validCurrencies = new ArrayList();
  Handler uiHandler;
  boolean hasSelection = false;
  String currencyCode;
  private ValueListener listener;
  /**
   * Both maps go from country code to entry, and the country map is searched first.
   */
  private HashMap countryCurrencies = new CountryCurrencyMap(this);
  private HashMap fallbackCurrencies = new CurrencyNames(this);

  public CurrencyAutoCompleteTextView(Context context) {
    super(context);
  }

  public CurrencyAutoCompleteTextView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  String resolveCurrency(Context context)
  {
    String countryIsoAbbr = CountryHelper.getCountryCode(context);
    // The code is uppercased so it can match the map keys.
    if (!StringUtils.isEmpty(countryIsoAbbr))
    {
      countryIsoAbbr = countryIsoAbbr.toUpperCase();
    }

    for (String currencyCode : (Collection<String>) countryCurrencies.values()) {
      if (!validCurrencies.contains(currencyCode))
      {
        validCurrencies.add(currencyCode);
      }
    }

    for (String currencyCode : (Collection<String>) fallbackCurrencies.values()) {
      if (!validCurrencies.contains(currencyCode))
      {
        validCurrencies.add(currencyCode);
      }
    }

    // If both maps hold the country, the country map wins; if neither does, the result is the
    // empty string.
    if (countryCurrencies.keySet().contains(countryIsoAbbr))
    {
      return (String)countryCurrencies.get(countryIsoAbbr);
    }
    if (fallbackCurrencies.keySet().contains(countryIsoAbbr))
    {
      return (String)fallbackCurrencies.get(countryIsoAbbr);
    }

    return "";
  }

  void saveCurrency(String selectedCurrency)
  {
    // the currency code follows the last "- " in the entry
    int pos = selectedCurrency.lastIndexOf("-");
    if (pos > 0)
    {
      // In "Euro - EUR" the dash is at index 5, so the code is "EUR", starting at index 7; text
      // without a dash after index 0 saves nothing and leaves hasSelection unchanged.
      currencyCode = selectedCurrency.substring(pos + 2, selectedCurrency.length());
      CurrencyPrefs.setCurrencySymbol(getContext(), currencyCode);
      if (listener != null)
      {
        listener.onValue(currencyCode);
      }
      hasSelection = true;
      hideKeyboard();
    }
  }

  private void hideKeyboard()
  {
    clearFocus();
    InputMethodManager input = (InputMethodManager)getContext().getSystemService("input_method");
    input.hideSoftInputFromWindow(getWindowToken(), 0);
  }

  public void runInBackground(final Runnable runnable)
  {
    // The handler is created on the calling thread before the worker starts, so it is bound to
    // that thread's looper; this has to be called from a thread that has one.
    uiHandler = new Handler();
    Thread thread = new Thread(new CurrencyLoader(this, runnable));
    thread.start();
  }

  public boolean isValidCurrency()
  {
    String selectedCurrency = getText().toString();

    // The match is exact and case-sensitive against whole entries, and it succeeds only once the
    // list has been filled.
    return validCurrencies.contains(selectedCurrency);
  }

  public void setListener(ValueListener listener)
  {
    this.listener = listener;
  }

  public void setUnknown()
  {
    String unknownCurrency = (String)countryCurrencies.get("ZZ");

    // Putting the entry in the field lets a later isValidCurrency check pass, provided the list
    // has been filled.
    setText(unknownCurrency);
    CurrencyPrefs.setCountryCurrencySymbol(getContext(), unknownCurrency);
    saveCurrency(unknownCurrency);
  }
}

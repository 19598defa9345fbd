/*
 * Handles a pick from the currency dropdown: it resets the view's currencyCode to "$", stores the
 * picked item under COUNTRY_CURRENCY_SYMBOL, then passes it to the view's saveCurrency.
 */
package com.lanvilio.salarytracker;

import android.view.View;
import android.widget.AdapterView;

class CurrencyItemClickListener implements AdapterView.OnItemClickListener {

    final CurrencyAutoCompleteTextView view;

    CurrencyItemClickListener(CurrencyAutoCompleteTextView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        view.currencyCode = "$";
        // Adapter items must be Strings, or this cast throws ClassCastException.
        String code = (String) parent.getItemAtPosition(position);
        CurrencyPrefs.setCountryCurrencySymbol(view.getContext(), code);
        view.saveCurrency(code);
    }
}

/*
 * Runs on the view's uiHandler after CurrencyLoader has resolved a currency. It fills the currency
 * auto-complete view with validCurrencies and attaches its text and item-click listeners. It then
 * picks the initial currency: the saved symbol from CurrencyPrefs if present, otherwise the
 * resolved one. Finally it runs the loader's callback.
 */
package com.lanvilio.salarytracker;

import android.widget.ArrayAdapter;

import com.common.util.StringUtils;

class CurrencyAdapterSetup implements Runnable {
    final CurrencyLoader loader;
    final String currency;

    CurrencyAdapterSetup(CurrencyLoader loader, String currency) {
        this.loader = loader;
        this.currency = currency;
    }

    public void run() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                loader.textView.getContext(),
                android.R.layout.simple_list_item_1,
                loader.textView.validCurrencies);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        loader.textView.setAdapter(adapter);
        // Suggestions appear only after at least two characters are typed.
        loader.textView.setThreshold(2);
        loader.textView.addTextChangedListener(new CurrencyTextWatcher(loader.textView));
        loader.textView.setOnItemClickListener(new CurrencyItemClickListener(loader.textView));
        String currency = CurrencyPrefs.getCountryCurrencySymbol(loader.textView.getContext());
        // An empty or missing saved symbol falls back to the currency resolved by CurrencyLoader.
        if (StringUtils.isEmpty(currency))
            currency = this.currency;
        // getPosition returns -1 for a value not in validCurrencies, so an unknown currency is
        // neither shown nor saved and the field keeps its current text.
        if (adapter.getPosition(currency) >= 0) {
            loader.textView.setText(currency);
            CurrencyPrefs.setCountryCurrencySymbol(loader.textView.getContext(), currency);
            loader.textView.saveCurrency(currency);
        }
        // The callback runs whether or not a currency was applied above.
        if (loader.callback != null)
            loader.callback.run();
    }
}

/*
 * Resolves a currency on whatever thread runs this Runnable. It then posts a CurrencyAdapterSetup
 * with the result to the view's uiHandler, which applies it and runs the callback.
 */
package com.lanvilio.salarytracker;

class CurrencyLoader implements Runnable {
    final CurrencyAutoCompleteTextView textView;
    final Runnable callback;

    CurrencyLoader(CurrencyAutoCompleteTextView textView, Runnable callback) {
        this.textView = textView;
        this.callback = callback;
    }

    public void run() {
        String currency = textView.resolveCurrency(textView.getContext());
        textView.uiHandler.post(new CurrencyAdapterSetup(this, currency));
    }
}

package com.lanvilio.salarytracker;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Any edit of the text drops the selection; saveCurrency sets it again after a pick.
 */
class CurrencyTextWatcher implements TextWatcher {
    final CurrencyAutoCompleteTextView view;

    CurrencyTextWatcher(CurrencyAutoCompleteTextView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        view.hasSelection = false;
    }
}

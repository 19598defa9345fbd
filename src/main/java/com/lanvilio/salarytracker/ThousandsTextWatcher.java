/*
 * Rewrites the edited amount in place after every change, keeping only its digits and regrouping
 * them with English commas.
 */
package com.lanvilio.salarytracker;

import android.text.Editable;
import android.text.TextWatcher;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Formats text to split each three digits with a comma. ie input is 22334444 output=22,334,444
 */
public class ThousandsTextWatcher implements TextWatcher {

    /**
     * Guards re-entry: editable.replace fires afterTextChanged again, and this flag makes that
     * nested call return at once instead of looping.
     */
    boolean updating;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!updating) {
            updating = true;
            try {
                String eString = editable.toString();
                // Every non-digit is dropped, including a decimal point: "1,234.50" becomes
                // "123450" and then "123,450".
                String rawAmount = eString.replaceAll("[^\\d]", "");
                // Text with no digits, e.g. an empty field, is left untouched.
                if (!"".equals(rawAmount)) {
                    // Parsed as a double so that long digit strings don't overflow an int.
                    Double doubleValue = Double.parseDouble(rawAmount);
                    NumberFormat numberFormat = NumberFormat.getInstance(Locale.ENGLISH);
                    ((DecimalFormat) numberFormat).applyPattern("###,###");
                    eString = numberFormat.format(doubleValue);
                    editable.replace(0, editable.length(), eString);
                }
            } catch (Exception e) {
                // text that cannot be formatted is left as it is
            } finally {
                // Reset in finally so a thrown exception cannot leave the watcher stuck ignoring
                // changes.
                updating = false;
            }
        }
    }
}

/*
 * Picks a two-letter country code for the device, trying the SIM's country first and falling back
 * to the default locale when the SIM gives none.
 */
package com.common.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class CountryHelper {
    /**
     * The SIM's two-letter country code, else the default locale's.
     */
    public static String getCountryCode(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String countryCode = telephonyManager.getSimCountryIso();
        // The SIM value comes back lowercase and the locale's uppercase, so callers comparing
        // codes should ignore case.
        if (StringUtils.isEmpty(countryCode)) {
            countryCode = Locale.getDefault().getCountry();
        }
        return countryCode;
    }
}

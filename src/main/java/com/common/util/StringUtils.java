/*
 * String helpers: isEmpty treats null and "" alike, and getInteger parses English-formatted
 * numbers.
 */
package com.common.util;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

public class StringUtils {
    public static boolean isEmpty(String string) {
        return (string == null) || (string.equals(""));
    }

    public static int getInteger(String str) {
        int amount = 0;
        try {
            // Commas group digits, so "1,234" gives 1234; intValue drops decimals, "12.9" gives
            // 12; on a ParseException the result stays 0.
            amount = NumberFormat.getNumberInstance(Locale.ENGLISH).parse(str).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return amount;
    }
}

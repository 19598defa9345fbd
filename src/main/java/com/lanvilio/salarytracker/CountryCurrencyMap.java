/*
 * Fixed lookup table from two-letter region codes to display labels of the form "Country -
 * symbol", filled once in the constructor. Lookups must use upper-case codes exactly as written
 * here. Callers that want the symbol need the text after the " - " separator. The table also keeps
 * a reference to the view it is built for.
 */
package com.lanvilio.salarytracker;

import java.util.HashMap;

/**
 * Extends the raw HashMap, so keys and values are Object: get returns Object and needs a cast to
 * String, and nothing stops other types from being put in.
 */
class CountryCurrencyMap extends HashMap {

    final CurrencyAutoCompleteTextView view;

    CountryCurrencyMap(CurrencyAutoCompleteTextView view) {
        super();
        this.view = view;

        // Each value is "Country - symbol" with one space on either side of the hyphen; e.g.
        // get("NA") yields "Namibia - $", whose symbol part is "$". A repeated put with the same
        // key would replace the earlier label.
        put("NA", "Namibia - $");
        put("ZA", "South Africa - R");
        put("CM", "Cameroon - FCFA");
        put("GH", "Ghana - GH₵");
        put("ET", "Ethiopia - ብር");
        put("AE", "United Arab Emirates - د.إ.‏");
        put("BH", "Bahrain - د.ب.‏");
        put("DJ", "Djibouti - Fdj");
        put("DZ", "Algeria - د.ج.‏");
        put("EG", "Egypt - ج.م.‏");
        put("EH", "Western Sahara - د.م.‏");
        put("ER", "Eritrea - Nfk");
        put("IL", "Israel - ₪");
        put("IQ", "Iraq - د.ع.‏");
        put("JO", "Jordan - د.أ.‏");
        put("KM", "Comoros - ف.ج.ق.‏");
        put("KW", "Kuwait - د.ك.‏");
        put("LB", "Lebanon - ل.ل.‏");
        put("LY", "Libya - د.ل.‏");
        put("MA", "Morocco - د.م.‏");
        put("MR", "Mauritania - أ.م.‏");
        put("OM", "Oman - ر.ع.‏");
        put("PS", "Palestine - ₪");
        put("QA", "Qatar - ر.ق.‏");
        put("SA", "Saudi Arabia - ر.س.‏");
        put("SD", "Sudan - SDG");
        put("SO", "Somalia - S");
        put("SY", "Syria - ل.س.‏");
        put("TD", "Chad - FCFA");
        put("TN", "Tunisia - د.ت.‏");
        put("YE", "Yemen - ر.ي.‏");
        put("IN", "India - Rs.");
        put("TZ", "Tanzania - TSh");
        put("BY", "Belarus - р.");
        put("BG", "Bulgaria - лв.");
        put("BD", "Bangladesh - ৳");
        put("CN", "China - ¥");
        // Many regions share a symbol, as with the euro here and the dollar for Namibia and the
        // United States, so the table cannot be inverted to find a country from its symbol.
        put("FR", "France - €");
        put("ES", "Spain - €");
        put("US", "United States - $");
        put("CZ", "Czech Republic - Kč");
        put("GB", "United Kingdom - £");
        put("DK", "Denmark - kr");
        put("AT", "Austria - €");
        put("BE", "Belgium - €");
        put("CH", "Switzerland - CHF");
        put("DE", "Germany - €");
        put("LU", "Luxembourg - €");
        put("NE", "Niger - CFA");
        put("BT", "Bhutan - Nu.");
        put("TG", "Togo - CFA");
        put("CY", "Cyprus - €");
        put("GR", "Greece - €");
        put("DO", "Dominican Republic - $");
        put("EA", "Ceuta and Melilla - €");
        put("GQ", "Equatorial Guinea - FCFA");
        put("IC", "Canary Islands - €");
        put("MX", "Mexico - $");
        put("PA", "Panama - B/.");
        put("PE", "Peru - S/.");
        put("EE", "Estonia - €");
        put("AF", "Afghanistan - ؋");
        put("IR", "Iran - ﷼");
        put("FI", "Finland - €");
        put("FO", "Faroe Islands - kr");
        put("BJ", "Benin - CFA");
        put("BL", "Saint Barthélemy - €");
        put("CD", "Congo [DRC] - FC");
        put("CF", "Central African Republic - FCFA");
        put("CG", "Congo [Republic] - FCFA");
        put("GF", "French Guiana - €");
        put("GN", "Guinea - FG");
        put("HT", "Haiti - G");
        put("MF", "Saint Martin - €");
        put("NC", "New Caledonia - FCFP");
        put("PF", "French Polynesia - FCFP");
        put("BA", "Bosnia and Herzegovina - KM");
        put("HR", "Croatia - kn");
        put("HU", "Hungary - Ft");
        put("AM", "Armenia - դր.");
        put("IS", "Iceland - kr");
        put("IT", "Italy - €");
        // Japan's yen sign is a different character from China's, so comparing symbols as strings
        // treats them as distinct.
        put("JP", "Japan - ￥");
        put("GE", "Georgia - GEL");
        put("CV", "Cape Verde - CVE");
        put("GL", "Greenland - kr");
        put("KH", "Cambodia - ៛");
        put("KP", "North Korea - KPW");
        put("KR", "South Korea - ₩");
        put("AO", "Angola - Kz");
        put("LA", "Laos - ₭");
        put("LT", "Lithuania - Lt");
        put("LV", "Latvia - Ls");
        put("MZ", "Mozambique - MTn");
        put("MK", "Macedonia [FYROM] - ден");
        put("MM", "Myanmar [Burma] - K");
        put("NO", "Norway - kr");
        put("NP", "Nepal - नेरू");
        put("NL", "Netherlands - €");
        put("SX", "Sint Maarten - NAf.");
        put("PL", "Poland - zł");
        put("BR", "Brazil - R$");
        // Guinea-Bissau shows why a symbol must be split off at the spaced " - " separator and not
        // at a bare hyphen.
        put("GW", "Guinea-Bissau - CFA");
        put("ST", "São Tomé and Príncipe - Db");
        put("MD", "Moldova - MDL");
        put("RO", "Romania - RON");
        put("KG", "Kyrgyzstan - сом");
        put("KZ", "Kazakhstan - ₸");
        put("RU", "Russia - руб.");
        put("UA", "Ukraine - ₴");
        put("LK", "Sri Lanka - රු.");
        put("SK", "Slovakia - €");
        put("SI", "Slovenia - €");
        put("AL", "Albania - Lek");
        put("AX", "Åland Islands - €");
        put("SE", "Sweden - kr");
        put("MY", "Malaysia - RM");
        put("TH", "Thailand - ฿");
        put("TR", "Turkey - TL");
        put("VN", "Vietnam - ₫");
        // ZZ is a catch-all entry labelled Unknown with a dollar sign; a code absent from the
        // table still gets null from get, not this entry.
        put("ZZ", "Unknown - $");
    }
}

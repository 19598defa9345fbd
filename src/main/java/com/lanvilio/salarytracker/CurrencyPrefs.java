/*
 * Stores the salary tracker's settings in the package-named SharedPreferences file that RatePrefs
 * also uses, with one getter and one setter per key. Setters commit synchronously; getters fall
 * back to defaults when a key was never written.
 */
package com.lanvilio.salarytracker;

import android.content.Context;
import android.content.SharedPreferences;

public class CurrencyPrefs {

    /**
     * Saves under CURRENCY_SYMBOL, which reads back as "$" until first set; putString with null
     * removes the key, so the getter returns "$" again.
     */
    public static void setCurrencySymbol(Context context, String currency) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("CURRENCY_SYMBOL", currency);
        editor.commit();
    }

    public static String getCurrencySymbol(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return preferences.getString("CURRENCY_SYMBOL", "$");
    }

    /**
     * COUNTRY_CURRENCY_SYMBOL is a separate key from CURRENCY_SYMBOL; CurrencyItemClickListener
     * writes the picked dropdown item here, and it reads back as "" until then.
     */
    public static void setCountryCurrencySymbol(Context context, String currency) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("COUNTRY_CURRENCY_SYMBOL", currency);
        editor.commit();
    }

    public static String getCountryCurrencySymbol(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return preferences.getString("COUNTRY_CURRENCY_SYMBOL", "");
    }

    /**
     * Salary is an int, so the stored value cannot exceed Integer.MAX_VALUE, 2,147,483,647;
     * getMonthlySalary returns 0 if nothing was saved.
     */
    public static void setMonthlySalary(Context context, int monthlySalary) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("MONTHLY_SALARY", monthlySalary);
        editor.commit();
    }

    public static int getMonthlySalary(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return preferences.getInt("MONTHLY_SALARY", 0);
    }

    /**
     * Defaults to 1 when never set, unlike the salary, which defaults to 0.
     */
    public static int getSalaryResolution(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return preferences.getInt("SALARY_RESOLUTION", 1);
    }

    public static void setSalaryResolution(Context context, int salaryResolution) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("SALARY_RESOLUTION", salaryResolution);
        editor.commit();
    }

}

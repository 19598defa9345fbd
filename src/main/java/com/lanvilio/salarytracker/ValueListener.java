/*
 * Callback with one method that receives a single string value.
 */
package com.lanvilio.salarytracker;

public interface ValueListener {
    void onValue(String code);
}

/*
 * Counts down the seconds in a TextView. The label is made visible on each tick that finds it
 * hidden, and hidden again when the timer finishes.
 */
package com.lanvilio.salarytracker;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

class CountdownLabelTimer extends CountDownTimer {
        private final CounterActivity activity;
        private final TextView label;

    CountdownLabelTimer(CounterActivity activity, long startMillis,
                        long countDownInterval, TextView label) {
        super(startMillis, countDownInterval);
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onFinish() {
        label.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onTick(long millisUntilDone) {
        // A label hidden by an earlier onFinish reappears on the first tick of a restarted timer.
        if(label.getVisibility() == View.INVISIBLE)
            label.setVisibility(View.VISIBLE);
        // Integer division truncates, so 4999 ms left shows "4" and 999 ms shows "0".
        label.setText(String.valueOf(millisUntilDone / 1000));
    }

}

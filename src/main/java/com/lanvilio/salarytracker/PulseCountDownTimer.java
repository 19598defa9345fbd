package com.lanvilio.salarytracker;

import android.os.CountDownTimer;

/**
 * Calls activity.updateTimeLeft on each interval tick. When it finishes, it starts
 * activity.pulseTimer, so it repeats indefinitely if it is itself that timer.
 */
class PulseCountDownTimer extends CountDownTimer {
    private final CounterActivity activity;

    PulseCountDownTimer(CounterActivity activity, long startMillis,
                        long countDownInterval) {
        super(startMillis, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // This starts whatever timer the activity holds in pulseTimer, not necessarily this
        // instance.
        activity.pulseTimer.start();
    }

    @Override
    public void onTick(long millisUntilDone) {
        activity.updateTimeLeft();
    }
}

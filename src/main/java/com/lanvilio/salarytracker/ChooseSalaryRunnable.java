/*
 * Holds a ChooseSalary activity and passes it to ActivityUtils.prepare only when run, so the call
 * happens on whatever thread runs this Runnable.
 */
package com.lanvilio.salarytracker;

import com.common.util.ActivityUtils;

class ChooseSalaryRunnable implements Runnable {
    final ChooseSalary salaryActivity;

    ChooseSalaryRunnable(ChooseSalary salaryActivity) {
        this.salaryActivity = salaryActivity;
    }

    @Override
    public void run() {
        ActivityUtils.prepare(salaryActivity);
    }

}

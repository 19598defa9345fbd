/*
 * Handles the end of one coin-drop animation, whose coin view CoinDropRunnable creates. It shows
 * the coin when the animation starts. When it ends, it plays the coin sound, adds 0.01 to the
 * activity's running total and shows that total. It then queues the coin's removal and shows the
 * countdown.
 */
package com.lanvilio.salarytracker;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

public class CoinAnimationListener implements Animation.AnimationListener {
    final CounterActivity activity;
    View coinView;

    public CoinAnimationListener(CounterActivity activity, View coinView) {
        this.activity = activity;
        this.coinView = coinView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.playCoin();
        // Each landed coin adds exactly .01, so the total grows by one coin per finished
        // animation.
        activity.earnedSoFar += .01;
        activity.showSalary(activity.earnedSoFar);

        // The parent is read now, while the coin is still attached, because RemoveCoinRunnable
        // needs it later.
        ViewGroup parent = (ViewGroup) coinView.getParent();
        // The removal is posted to run after this callback returns rather than done inside it.
        new Handler().post(new RemoveCoinRunnable(this, parent));

        activity.showCountdown();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        coinView.setVisibility(View.VISIBLE);
    }

}

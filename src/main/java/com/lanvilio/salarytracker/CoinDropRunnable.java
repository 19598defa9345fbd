/*
 * Drops one coin into the main layout each time it runs, then schedules itself again on the
 * activity's handler. Each run builds an ImageView pinned to the top centre of main_layout. It
 * animates the view down toward piggy_layout and gives it a CoinAnimationListener, which updates
 * the total and removes the coin when it lands.
 */
package com.lanvilio.salarytracker;

import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class CoinDropRunnable implements Runnable {
    final CounterActivity activity;

    public CoinDropRunnable(CounterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The coin starts aligned to the parent's top and centred horizontally, and the
        // translation below moves it only vertically.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ImageView coin = new ImageView(activity);
        coin.setImageResource(R.drawable.coin);
        coin.setLayoutParams(params);
        ViewGroup piggyLayout = (ViewGroup) activity.findViewById(R.id.piggy_layout);
        RelativeLayout relativeLayout = (RelativeLayout) activity.findViewById(R.id.main_layout);
        // The coin goes into main_layout; piggy_layout is used only for its top edge as the
        // landing target.
        relativeLayout.addView(coin);
        // Y runs from -200 to piggy_layout's top minus coinHeight / 2; for example, top 800 and
        // coinHeight 100 end at 750, so a larger coinHeight stops the coin higher.
        TranslateAnimation anim = new TranslateAnimation(0, 0, -200,
                piggyLayout.getTop() - (activity.coinHeight / 2));
        anim.setDuration(1000); // in ms
        anim.setInterpolator(new AccelerateInterpolator());
        // Fill-after keeps the coin drawn at its landing spot until RemoveCoinRunnable detaches
        // it.
        anim.setFillAfter(true);
        anim.setAnimationListener(new CoinAnimationListener(activity, coin));
        coin.startAnimation(anim);
        // Rescheduling happens right after the animation starts. If tickDelayMs is below the 1000
        // ms duration, for example 500, two coins are in flight at once.
        activity.handler.postDelayed(this, activity.tickDelayMs);
    }
}

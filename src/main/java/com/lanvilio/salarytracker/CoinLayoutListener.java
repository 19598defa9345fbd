package com.lanvilio.salarytracker;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Stores the hidden coin's measured height in coinHeight once it is laid out, then removes itself.
 */
class CoinLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CounterActivity activity;
    final View coinView;

    CoinLayoutListener(CounterActivity activity, View coinView) {
        this.activity = activity;
        this.coinView = coinView;
    }

    @Override
    public void onGlobalLayout() {
        activity.coinHeight = coinView.getMeasuredHeight();
        coinView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}

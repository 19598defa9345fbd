/*
 * Detaches a landed coin from the parent it had when its animation ended. CoinAnimationListener
 * posts this after that callback returns.
 */
package com.lanvilio.salarytracker;

import android.view.ViewGroup;

class RemoveCoinRunnable implements Runnable {
    final CoinAnimationListener animationListener;
    final ViewGroup parent;

    RemoveCoinRunnable(CoinAnimationListener animationListener, ViewGroup parent) {
        this.animationListener = animationListener;
        this.parent = parent;
    }

    public void run() {
        // coinView is read from the listener when this runs, not when the Runnable was created.
        parent.removeView(animationListener.coinView);
    }
}

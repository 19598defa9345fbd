/*
 * Reveals the currency picker once loading is done: it hides the loading text, fades the currency
 * layout in over one second and focuses the field. Because it touches views, it must run on the UI
 * thread.
 */
package com.lanvilio.salarytracker;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

class ShowCurrencyRunnable
  implements Runnable
{
  final ChooseCurrency activity;
  final CurrencyAutoCompleteTextView currencyView;

  ShowCurrencyRunnable(ChooseCurrency activity, CurrencyAutoCompleteTextView currencyView)
  {
    this.activity = activity;
    this.currencyView = currencyView;
  }

  @Override
  public void run()
  {
    View txtLoading = this.activity.findViewById(R.id.txt_loading);
    txtLoading.setVisibility(View.INVISIBLE);

    AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
    animation.setDuration(1000L);
    ViewGroup currencyLayout = (ViewGroup)this.activity.findViewById(R.id.choose_currency_layout);
    // The animation is started before the layout becomes visible, so the fade-in is what first
    // shows it.
    currencyLayout.startAnimation(animation);
    currencyLayout.setVisibility(View.VISIBLE);
    this.currencyView.requestFocus();
  }
}

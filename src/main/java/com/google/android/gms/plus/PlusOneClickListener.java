/*
 * Click handler for a PlusOneButton. On click it reads the Intent stored as the tag of the
 * button's plusOneView and passes it to the supplied IntentStarter, or to its own startIntent when
 * no callback was given.
 */
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public class PlusOneClickListener implements View.OnClickListener, IntentStarter {
  final PlusOneButton button;
  private final IntentStarter callback;

  public PlusOneClickListener(PlusOneButton button, IntentStarter callback) {
    this.button = button;
    this.callback = callback;
  }

  @Override
  public void startIntent(Intent intent) {
    Context context = this.button.getContext();
    // Starts the intent for a result with the button's request code, and only from an Activity
    // context; in every other case it does nothing.
    if (((context instanceof Activity)) && (intent != null))
      ((Activity)context).startActivityForResult(intent, this.button.activityRequestCode);
  }

  @Override
  public void onClick(View view)
  {
    Intent intent = (Intent)this.button.plusOneView.getTag();
    if (this.callback != null)
      this.callback.startIntent(intent);
    else
      startIntent(intent);
  }
}

/*
 * Callback that receives an Intent to launch; PlusOneClickListener implements it.
 */
package com.google.android.gms.plus;

import android.content.Intent;

public abstract interface IntentStarter
{
  public abstract void startIntent(Intent intent);
}

package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;

final class ErrorIntentClickListener
  implements View.OnClickListener
{
  final Context a;
  final int b;

  ErrorIntentClickListener(Context context, int code)
  {
    this.a = context;
    this.b = code;
  }

  /**
   * Starts the intent that common.GooglePlayServicesUtil.getErrorIntent builds for the status code
   * captured when the button was created.
   */
  public void onClick(View view)
  {
    this.a.startActivity(com.google.android.gms.common.GooglePlayServicesUtil.getErrorIntent(this.a, this.b));
  }
}

/*
 * Supplies the platform's default button drawable for every index, since the index is ignored, and
 * always reports itself as enabled.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.graphics.drawable.Drawable;

class ButtonDrawableSource
  implements DrawableSource
{
  private Context context;

  ButtonDrawableSource(Context context)
  {
    this.context = context;
  }

  @Override
  public Drawable getDrawable(int index)
  {
    return this.context.getResources().getDrawable(android.R.drawable.btn_default);
  }

  @Override
  public boolean isEnabled()
  {
    return true;
  }
}

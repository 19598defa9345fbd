/*
 * Contract for supplying a drawable by index, plus an enabled flag.
 */
package com.google.android.gms.plus;

import android.graphics.drawable.Drawable;

abstract interface DrawableSource
{
  public abstract Drawable getDrawable(int index);

  public abstract boolean isEnabled();
}

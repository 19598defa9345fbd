package com.google.android.gms.dynamic;

// A lifecycle call queued until the delegate exists; a() gives its stage.
abstract interface classJ
{
  public abstract void a(classA delegate);

  /**
   * Stage order: classB drops queued tasks from the tail while their stage is at or above a
   * threshold.
   */
  public abstract int a();
}

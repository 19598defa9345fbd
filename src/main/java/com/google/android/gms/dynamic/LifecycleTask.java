package com.google.android.gms.dynamic;

// A lifecycle call queued until the delegate exists; a() gives its stage.
abstract interface LifecycleTask
{
  public abstract void a(LifecycleDelegate delegate);

  /**
   * Stage order: DeferredLifecycleHelper drops queued tasks from the tail while their stage is at
   * or above a threshold.
   */
  public abstract int a();
}

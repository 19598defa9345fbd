package com.google.android.gms.dynamic;

import android.app.Activity;
import android.os.Bundle;

class InflateTask
  implements LifecycleTask
{
  final Activity a;
  final Bundle b;
  final DeferredLifecycleHelper d;
  final Bundle c;

  InflateTask(DeferredLifecycleHelper owner, Activity activity, Bundle options, Bundle savedState)
  {
    this.d = owner;
    this.a = activity;
    this.b = options;
    this.c = savedState;
  }

  /**
   * Uses the owner's delegate field, not the parameter. Stage 0 lies below every trim threshold in
   * DeferredLifecycleHelper, so this call is never dropped.
   */
  public void a(LifecycleDelegate delegate)
  {
    this.d.a.a(this.a, this.b, this.c);
  }

  public int a()
  {
    return 0;
  }
}

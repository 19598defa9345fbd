/*
 * A create call queued by DeferredLifecycleHelper that, when replayed, hands its saved bundle to
 * the owner's delegate.
 */
package com.google.android.gms.dynamic;

import android.os.Bundle;

class CreateTask
  implements LifecycleTask
{
  final DeferredLifecycleHelper b;
  final Bundle a;

  CreateTask(DeferredLifecycleHelper owner, Bundle bundle)
  {
    this.b = owner;
    this.a = bundle;
  }

  public void a(LifecycleDelegate delegate)
  {
    // Calls the owner's delegate field, not the parameter.
    this.b.a.a(this.a);
  }

  /**
   * Stage 1: trimmed only by DeferredLifecycleHelper.g().
   */
  public int a()
  {
    return 1;
  }
}

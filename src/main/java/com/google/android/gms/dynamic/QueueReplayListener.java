/*
 * Installs the delegate on the owning DeferredLifecycleHelper, runs each queued task against it in
 * queue order, then empties the queue and drops the pending state bundle.
 */
package com.google.android.gms.dynamic;

import java.util.Iterator;

class QueueReplayListener
  implements OnDelegateCreatedListener
{
  final DeferredLifecycleHelper a;

  QueueReplayListener(DeferredLifecycleHelper owner)
  {
    this.a = owner;
  }

  public void a(LifecycleDelegate delegate)
  {
    this.a.a = delegate;
    Iterator iterator = this.a.c.iterator();
    while (iterator.hasNext())
    {
      LifecycleTask task = (LifecycleTask)iterator.next();
      task.a(this.a.a);
    }
    this.a.c.clear();
    this.a.b = null;
  }
}

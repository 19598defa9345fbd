package com.google.android.gms.dynamic;

class ResumeTask
  implements LifecycleTask
{
  final DeferredLifecycleHelper a;

  ResumeTask(DeferredLifecycleHelper owner)
  {
    this.a = owner;
  }

  public void a(LifecycleDelegate delegate)
  {
    this.a.a.b();
  }

  public int a()
  {
    // Stage 5: trimmed by every trim call in DeferredLifecycleHelper, including d().
    return 5;
  }
}

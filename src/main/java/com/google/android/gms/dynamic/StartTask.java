package com.google.android.gms.dynamic;

class StartTask
  implements LifecycleTask
{
  final DeferredLifecycleHelper a;

  StartTask(DeferredLifecycleHelper owner)
  {
    this.a = owner;
  }

  public void a(LifecycleDelegate delegate)
  {
    this.a.a.a();
  }

  public int a()
  {
    // Stage 4: trimmed by DeferredLifecycleHelper.e(), f() and g(), but not by d().
    return 4;
  }
}

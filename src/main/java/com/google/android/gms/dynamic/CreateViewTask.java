package com.google.android.gms.dynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

class CreateViewTask
  implements LifecycleTask
{
  final LayoutInflater b;
  final FrameLayout a;
  final DeferredLifecycleHelper e;
  final ViewGroup c;
  final Bundle d;

  CreateViewTask(DeferredLifecycleHelper owner, FrameLayout frame, LayoutInflater inflater, ViewGroup container, Bundle bundle)
  {
    this.e = owner;
    this.a = frame;
    this.b = inflater;
    this.c = container;
    this.d = bundle;
  }

  public void a(LifecycleDelegate delegate)
  {
    // Removes the placeholder that DeferredLifecycleHelper.a may have added, so the frame holds
    // only the delegate's view.
    this.a.removeAllViews();
    this.a.addView(this.e.a.a(this.b, this.c, this.d));
  }

  public int a()
  {
    // Stage 2: trimmed by DeferredLifecycleHelper.f() and DeferredLifecycleHelper.g().
    return 2;
  }
}

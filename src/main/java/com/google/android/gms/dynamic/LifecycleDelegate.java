package com.google.android.gms.dynamic;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

// Receives the lifecycle calls that DeferredLifecycleHelper forwards to it.
public abstract interface LifecycleDelegate
{
  /**
   * DeferredLifecycleHelper calls these on its delegate once it exists, first replaying in order
   * any calls it queued before then.
   */
  public abstract View a(LayoutInflater inflater, ViewGroup container, Bundle bundle);

  public abstract void a(Bundle bundle);

  public abstract void f();

  public abstract void e();

  public abstract void g();

  public abstract void a(Activity activity, Bundle options, Bundle savedState);

  public abstract void c();

  public abstract void b();

  public abstract void b(Bundle bundle);

  public abstract void a();

  public abstract void d();
}

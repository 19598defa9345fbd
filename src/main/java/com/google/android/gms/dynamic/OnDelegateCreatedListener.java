package com.google.android.gms.dynamic;

// Receives the delegate that a DeferredLifecycleHelper subclass creates.
public abstract interface OnDelegateCreatedListener
{
  public abstract void a(LifecycleDelegate delegate);
}

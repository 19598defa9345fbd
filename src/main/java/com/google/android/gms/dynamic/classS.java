package com.google.android.gms.dynamic;

// Receives the delegate that a classB subclass creates.
public abstract interface classS
{
  public abstract void a(classA delegate);
}

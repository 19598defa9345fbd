package com.google.android.gms.packageA;

// Receives the delegate that a classB subclass creates.
public abstract interface classS
{
  public abstract void a(classA delegate);
}

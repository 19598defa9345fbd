package com.google.android.gms.dynamic;

/**
 * Wraps any object so that it can cross the binder as a classO.
 */
public final class classR extends classP
{
  private final Object a;

  private classR(Object object)
  {
    this.a = object;
  }

  public static classO a(Object object)
  {
    return new classR(object);
  }

  /**
   * Only a wrapper made in this process can be unwrapped; a remote one throws ClassCastException.
   */
  public static Object a(classO wrapper)
  {
    return ((classR)wrapper.asBinder()).a;
  }
}

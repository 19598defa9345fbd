package com.google.android.gms.dynamic;

/**
 * Wraps any object so that it can cross the binder as an IObjectWrapper.
 */
public final class ObjectWrapper extends ObjectWrapperStub
{
  private final Object a;

  private ObjectWrapper(Object object)
  {
    this.a = object;
  }

  public static IObjectWrapper a(Object object)
  {
    return new ObjectWrapper(object);
  }

  /**
   * Only a wrapper made in this process can be unwrapped; a remote one throws ClassCastException.
   */
  public static Object a(IObjectWrapper wrapper)
  {
    return ((ObjectWrapper)wrapper.asBinder()).a;
  }
}

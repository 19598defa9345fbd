package com.google.android.gms.dynamic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Local stub of the object wrapper interface; it has no transactions of its own.
 */
public abstract class ObjectWrapperStub extends Binder
  implements IObjectWrapper
{
  public ObjectWrapperStub()
  {
    attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
  }

  public static IObjectWrapper a(IBinder binder)
  {
    if (binder == null)
      return null;
    IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
    // A wrapper in this process is returned as it is; any other binder gets an ObjectWrapperProxy.
    if (local != null && local instanceof IObjectWrapper)
      return (IObjectWrapper)local;
    return new ObjectWrapperProxy(binder);
  }

  public IBinder asBinder()
  {
    return this;
  }
}

package com.google.android.gms.dynamic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Local stub of the object wrapper interface; it has no transactions of its own.
 */
public abstract class classP extends Binder
  implements classO
{
  public classP()
  {
    attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
  }

  public static classO a(IBinder binder)
  {
    if (binder == null)
      return null;
    IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
    // A wrapper in this process is returned as it is; any other binder gets the classQ proxy.
    if (local != null && local instanceof classO)
      return (classO)local;
    return new classQ(binder);
  }

  public IBinder asBinder()
  {
    return this;
  }
}

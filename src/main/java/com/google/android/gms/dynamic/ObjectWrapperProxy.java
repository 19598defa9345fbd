package com.google.android.gms.dynamic;

import android.os.IBinder;

// Proxy for an object wrapper that lives behind a remote binder.
class ObjectWrapperProxy
  implements IObjectWrapper
{
  private IBinder a;

  ObjectWrapperProxy(IBinder remote)
  {
    this.a = remote;
  }

  public IBinder asBinder()
  {
    return this.a;
  }
}

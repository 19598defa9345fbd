/*
 * Server side of IFragmentWrapper over Android binder. The constructor registers this object under
 * the interface descriptor. a(IBinder) turns a received binder back into an IFragmentWrapper.
 * onTransact decodes each transaction code into one call on the abstract interface methods and
 * encodes the result into the reply parcel, which subclasses such as FragmentWrapper serve by
 * implementing those methods.
 */
package com.google.android.gms.dynamic;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Local stub that dispatches transaction codes 2 to 27 to the IFragmentWrapper methods of this
 * object.
 */
public abstract class FragmentWrapperStub extends Binder
  implements IFragmentWrapper
{
  public FragmentWrapperStub()
  {
    // Registering makes queryLocalInterface on this binder return this object, which a(IBinder)
    // relies on to skip the proxy within one process.
    attachInterface(this, "com.google.android.gms.dynamic.IFragmentWrapper");
  }

  public static IFragmentWrapper a(IBinder binder)
  {
    // A null binder gives null, the same way the stub sends a missing fragment.
    if (binder == null)
      return null;
    IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IFragmentWrapper");
    // A caller in the same process gets this object directly. Any other binder is wrapped in a
    // FragmentWrapperProxy.
    if (local != null && local instanceof IFragmentWrapper)
      return (IFragmentWrapper)local;
    return new FragmentWrapperProxy(binder);
  }

  public IBinder asBinder()
  {
    return this;
  }

  /**
   * Each numbered case first checks the interface token with enforceInterface, which throws
   * SecurityException on a mismatch. It then writes the no-exception header before any result, so
   * a caller must read in exactly this order. Codes 2 to 19 call the getters a() to r() in
   * declaration order, and codes 20 to 27 call the setters and actions in declaration order.
   */
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    Intent intent = null;
    boolean handled = true;
    switch (code)
    {
    case 2:
    {
      data.enforceInterface("com.google.android.gms.dynamic.IFragmentWrapper");
      // Codes 2 to 19 read nothing from data beyond the token.
      IObjectWrapper wrapper = a();
      reply.writeNoException();
      // Only the binder crosses, and a null wrapper is written as a null binder.
      reply.writeStrongBinder(wrapper != null ? wrapper.asBinder() : null);
      break;
    }
    case 3:
    {
      data.enforceInterface("com.google.android.gms.dynamic.IFragmentWrapper");
      Bundle bundle = b();
      reply.writeNoException();
      if (bundle != null)
      {
        // Presence flag 1 is followed by the bundle; a lone 0 means null.
        reply.writeInt(1);
        bundle.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        break;
      }
      reply.writeInt(0);
      break;
    }
    case 4:
    {
      data.enforceInterface("com.google.android.gms.dynamic.IFragmentWrapper");
      int id = c();
      reply.writeNoException();
      reply.writeInt(id);
      break;
    }
    case 5:
    {
      data.enforceInterface("com.google.android.gms.dynamic.IFragmentWrapper");
      IFragmentWrapper fragment = d();
      reply.writeNoException();
      // A missing parent or target (d() or h() returning null) is sent as a null binder.
      reply.writeStrongBinder(fragment != null ? fragment.asBinder() : null);
      break;
    }
    case 6:
    {
      data.enforceInterface("com.google.android.gms.dynamic.IFragmentWrapper");
      IObjectWrapper wrapper = e();
      reply.writeNoException();
      reply.writeStrongBinder(wrapper != null ? wrapper.asBinder() : null);
      break;
    }
    case 7:
    {
      data.enforceInterface("com.google.android.gms.dynamic.IFragmentWrapper");
      boolean result = f();
      reply.writeNoException();
      // Booleans go out as 1 for true and 0 for false; cases 21 to 24 read any nonzero int as
      // true.
      reply.writeInt(result ? 1 : 0);
      break;
    }
    case 8:
    {
      data.enforceInterface("com.google.android.gms.dynamic.IFragmentWrapper");
      String tag = g();
      reply.writeNoException();
      // writeString accepts null, so a fragment without a tag sends a null string.
      reply.writeString(tag);
      break;
    }
    case 9:
    {
      data.enforceInterface("com.google.android.gms.dynamic.IFragmentWrapper");
      IFragmentWrapper fragment = h();
      reply.writeNoException();
      reply.writeStrongBinder(fragment != null ? fragment.asBinder() : null);
      break;
    }
    case 10:
    {
      data.enforceInterface("com.google.android.gms.dynamic.IFragmentWrapper");
      int requestCode = i();
      reply.writeNoException();
      reply.writeInt(requestCode);
      break;
    }
    case 11:
    {
      data.enforceInterface("com.google.android.gms.dynamic.IFragmentWrapper");
      boolean result = j();
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      break;
    }
    case 12:
    {
      data.enforceInterface("com.google.android.gms.dynamic.IFragmentWrapper");
      IObjectWrapper wrapper = k();
      reply.writeNoException();
      reply.writeStrongBinder(wrapper != null ? wrapper.asBinder() : null);
      break;
    }
    case 13:
    {
      data.enforceInterface("com.google.android.gms.dynamic.IFragmentWrapper");
      boolean result = l();
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      break;
    }
    case 14:
    {
      data.enforceInterface("com.google.android.gms.dynamic.IFragmentWrapper");
      boolean result = m();
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      break;
    }
    case 15:
    {
      data.enforceInterface("com.google.android.gms.dynamic.IFragmentWrapper");
      boolean result = n();
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      break;
    }
    case 16:
    {
      data.enforceInterface("com.google.android.gms.dynamic.IFragmentWrapper");
      boolean result = o();
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      break;
    }
    case 17:
    {
      data.enforceInterface("com.google.android.gms.dynamic.IFragmentWrapper");
      boolean result = p();
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      break;
    }
    case 18:
    {
      data.enforceInterface("com.google.android.gms.dynamic.IFragmentWrapper");
      boolean result = q();
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      break;
    }
    case 19:
    {
      data.enforceInterface("com.google.android.gms.dynamic.IFragmentWrapper");
      boolean result = r();
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      break;
    }
    case 20:
      data.enforceInterface("com.google.android.gms.dynamic.IFragmentWrapper");
      // The incoming binder is rebuilt into an IObjectWrapper by ObjectWrapperStub.a before the
      // call.
      a(ObjectWrapperStub.a(data.readStrongBinder()));
      reply.writeNoException();
      break;
    case 21:
      data.enforceInterface("com.google.android.gms.dynamic.IFragmentWrapper");
      a(data.readInt() != 0);
      reply.writeNoException();
      break;
    case 22:
      data.enforceInterface("com.google.android.gms.dynamic.IFragmentWrapper");
      b(data.readInt() != 0);
      reply.writeNoException();
      break;
    case 23:
      data.enforceInterface("com.google.android.gms.dynamic.IFragmentWrapper");
      c(data.readInt() != 0);
      reply.writeNoException();
      break;
    case 24:
      data.enforceInterface("com.google.android.gms.dynamic.IFragmentWrapper");
      d(data.readInt() != 0);
      reply.writeNoException();
      break;
    case 25:
      data.enforceInterface("com.google.android.gms.dynamic.IFragmentWrapper");
      // The Intent arrives as a presence flag followed by the parcelled Intent; flag 0 leaves
      // intent null, and null is passed on.
      if (data.readInt() != 0)
        intent = (Intent)Intent.CREATOR.createFromParcel(data);
      a(intent);
      reply.writeNoException();
      break;
    case 26:
      data.enforceInterface("com.google.android.gms.dynamic.IFragmentWrapper");
      if (data.readInt() != 0)
        intent = (Intent)Intent.CREATOR.createFromParcel(data);
      // The request code is read only after the Intent body. For example, a sender that writes
      // flag 1, the Intent and then 42 causes a(intent, 42).
      a(intent, data.readInt());
      reply.writeNoException();
      break;
    case 27:
      data.enforceInterface("com.google.android.gms.dynamic.IFragmentWrapper");
      b(ObjectWrapperStub.a(data.readStrongBinder()));
      reply.writeNoException();
      break;
    // Binder's interface descriptor query
    case 1598968902:
      // Replies with the descriptor without reading data or writing the no-exception header.
      reply.writeString("com.google.android.gms.dynamic.IFragmentWrapper");
      break;
    default:
      // Codes outside this switch go to Binder.onTransact, whose return value reports whether the
      // code was handled.
      handled = super.onTransact(code, data, reply, flags);
      break;
    }
    // True for every code handled in the switch.
    return handled;
  }
}

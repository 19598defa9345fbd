/*
 * Client side of the IFragmentWrapper binder protocol. Each interface method picks its transaction
 * code and uses small helpers to build the request, transact and decode one reply value. request()
 * starts every parcel with the interface token. send() recycles the request, while the caller
 * reads the reply and then recycles it. Getters use codes 2 to 19 and setters 20 to 27, and
 * returned binders are rebuilt into wrappers through ObjectWrapperStub or FragmentWrapperStub.
 */
package com.google.android.gms.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy for an IFragmentWrapper behind a remote binder. Each call writes what
 * FragmentWrapperStub.onTransact reads for its code, then reads the exception header and the
 * result in the order FragmentWrapperStub writes them.
 */
final class FragmentWrapperProxy
  implements IFragmentWrapper
{
  /**
   * The remote binder that every call transacts on; asBinder returns it so this proxy can itself
   * be passed across a binder.
   */
  private IBinder a;

  FragmentWrapperProxy(IBinder remote)
  {
    this.a = remote;
  }

  public IBinder asBinder()
  {
    return this.a;
  }

  // A request parcel that starts with the interface token FragmentWrapperStub enforces.
  private static Parcel request()
  {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken("com.google.android.gms.dynamic.IFragmentWrapper");
    return data;
  }

  // Transacts, rethrows an exception the other side wrote, and returns the reply left to read.
  private Parcel send(int code, Parcel data)
    throws RemoteException
  {
    Parcel reply = Parcel.obtain();
    try
    {
      // Flags 0 makes the call synchronous, so it blocks until the other side has written its
      // reply.
      this.a.transact(code, data, reply, 0);
      // Throws here whatever exception the stub recorded in place of writeNoException.
      reply.readException();
    }
    finally
    {
      // The request is recycled whether or not the transaction throws; the reply goes back to the
      // caller, who must recycle it.
      data.recycle();
    }
    return reply;
  }

  private IBinder readBinder(int code)
    throws RemoteException
  {
    Parcel reply = send(code, request());
    // Can be null when the stub wrote a null binder; FragmentWrapperStub.a turns a null binder
    // into null.
    IBinder binder = reply.readStrongBinder();
    // Recycled only after the value is read, since reading a recycled parcel is invalid.
    reply.recycle();
    return binder;
  }

  private int readInt(int code)
    throws RemoteException
  {
    Parcel reply = send(code, request());
    int value = reply.readInt();
    reply.recycle();
    return value;
  }

  private void writeBinder(int code, IObjectWrapper wrapper)
    throws RemoteException
  {
    Parcel data = request();
    // A null wrapper is sent as a null binder, keeping the layout the stub reads.
    data.writeStrongBinder(wrapper != null ? wrapper.asBinder() : null);
    send(code, data).recycle();
  }

  private void writeBoolean(int code, boolean value)
    throws RemoteException
  {
    Parcel data = request();
    // Sent as 1 or 0; the stub treats any nonzero int as true.
    data.writeInt(value ? 1 : 0);
    send(code, data).recycle();
  }

  // Presence flag, then the intent, as FragmentWrapperStub reads it for codes 25 and 26.
  private static Parcel request(Intent intent)
  {
    Parcel data = request();
    if (intent != null)
    {
      data.writeInt(1);
      intent.writeToParcel(data, 0);
    }
    else
      data.writeInt(0);
    return data;
  }

  public IObjectWrapper a()
    throws RemoteException
  {
    return ObjectWrapperStub.a(readBinder(2));
  }

  public Bundle b()
    throws RemoteException
  {
    Parcel reply = send(3, request());
    // A zero presence flag gives null; a nonzero flag means the bundle follows.
    Bundle bundle = reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
    reply.recycle();
    return bundle;
  }

  public int c()
    throws RemoteException
  {
    return readInt(4);
  }

  public IFragmentWrapper d()
    throws RemoteException
  {
    return FragmentWrapperStub.a(readBinder(5));
  }

  public IObjectWrapper e()
    throws RemoteException
  {
    return ObjectWrapperStub.a(readBinder(6));
  }

  public boolean f()
    throws RemoteException
  {
    // Codes 7, 11 and 13 to 19 carry booleans, decoded as true when nonzero.
    return readInt(7) != 0;
  }

  public String g()
    throws RemoteException
  {
    Parcel reply = send(8, request());
    // readString gives null when the stub wrote a null tag.
    String tag = reply.readString();
    reply.recycle();
    return tag;
  }

  public IFragmentWrapper h()
    throws RemoteException
  {
    return FragmentWrapperStub.a(readBinder(9));
  }

  public int i()
    throws RemoteException
  {
    return readInt(10);
  }

  public boolean j()
    throws RemoteException
  {
    return readInt(11) != 0;
  }

  public IObjectWrapper k()
    throws RemoteException
  {
    return ObjectWrapperStub.a(readBinder(12));
  }

  public boolean l()
    throws RemoteException
  {
    return readInt(13) != 0;
  }

  public boolean m()
    throws RemoteException
  {
    return readInt(14) != 0;
  }

  public boolean n()
    throws RemoteException
  {
    return readInt(15) != 0;
  }

  public boolean o()
    throws RemoteException
  {
    return readInt(16) != 0;
  }

  public boolean p()
    throws RemoteException
  {
    return readInt(17) != 0;
  }

  public boolean q()
    throws RemoteException
  {
    return readInt(18) != 0;
  }

  public boolean r()
    throws RemoteException
  {
    return readInt(19) != 0;
  }

  public void a(IObjectWrapper wrapper)
    throws RemoteException
  {
    writeBinder(20, wrapper);
  }

  public void a(boolean value)
    throws RemoteException
  {
    writeBoolean(21, value);
  }

  public void b(boolean value)
    throws RemoteException
  {
    writeBoolean(22, value);
  }

  public void c(boolean value)
    throws RemoteException
  {
    writeBoolean(23, value);
  }

  public void d(boolean value)
    throws RemoteException
  {
    writeBoolean(24, value);
  }

  public void a(Intent intent)
    throws RemoteException
  {
    // Code 25 sends only the flagged intent, with nothing after it.
    send(25, request(intent)).recycle();
  }

  public void a(Intent intent, int requestCode)
    throws RemoteException
  {
    Parcel data = request(intent);
    // For an intent with request code 7 the parcel holds the token, 1, the intent, then 7.
    data.writeInt(requestCode);
    send(26, data).recycle();
  }

  public void b(IObjectWrapper wrapper)
    throws RemoteException
  {
    // Code 27 uses the same one-binder layout as code 20.
    writeBinder(27, wrapper);
  }
}

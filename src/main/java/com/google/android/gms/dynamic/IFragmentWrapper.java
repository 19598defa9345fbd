package com.google.android.gms.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Fragment interface for binder calls. FragmentWrapperStub maps each method to a fixed transaction
 * code, so a signature change must be matched on both sides.
 */
public abstract interface IFragmentWrapper extends IInterface
{
  /**
   * Methods returning IObjectWrapper or IFragmentWrapper may return null; the stub then writes a
   * null binder.
   */
  public abstract IObjectWrapper a()
    throws RemoteException;

  public abstract Bundle b()
    throws RemoteException;

  public abstract int c()
    throws RemoteException;

  public abstract IFragmentWrapper d()
    throws RemoteException;

  public abstract IObjectWrapper e()
    throws RemoteException;

  public abstract boolean f()
    throws RemoteException;

  public abstract String g()
    throws RemoteException;

  public abstract IFragmentWrapper h()
    throws RemoteException;

  public abstract int i()
    throws RemoteException;

  public abstract boolean j()
    throws RemoteException;

  public abstract IObjectWrapper k()
    throws RemoteException;

  public abstract boolean l()
    throws RemoteException;

  public abstract boolean m()
    throws RemoteException;

  public abstract boolean n()
    throws RemoteException;

  public abstract boolean o()
    throws RemoteException;

  public abstract boolean p()
    throws RemoteException;

  public abstract boolean q()
    throws RemoteException;

  public abstract boolean r()
    throws RemoteException;

  /**
   * Wrapper arguments cross as strong binders and are rebuilt with ObjectWrapperStub on the
   * receiving side.
   */
  public abstract void a(IObjectWrapper wrapper)
    throws RemoteException;

  public abstract void a(boolean value)
    throws RemoteException;

  public abstract void b(boolean value)
    throws RemoteException;

  public abstract void c(boolean value)
    throws RemoteException;

  public abstract void d(boolean value)
    throws RemoteException;

  public abstract void a(Intent intent)
    throws RemoteException;

  /**
   * The intent is written before the request code, and the stub reads them in that order.
   */
  public abstract void a(Intent intent, int requestCode)
    throws RemoteException;

  public abstract void b(IObjectWrapper wrapper)
    throws RemoteException;
}

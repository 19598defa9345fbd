package com.google.android.gms.dynamic;

import android.os.IInterface;

// An object wrapper that crosses the binder; ObjectWrapper wraps and unwraps it.
public abstract interface IObjectWrapper extends IInterface
{
}

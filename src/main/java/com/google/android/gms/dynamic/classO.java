package com.google.android.gms.dynamic;

import android.os.IInterface;

// An object wrapper that crosses the binder; classR wraps and unwraps it.
public abstract interface classO extends IInterface
{
}

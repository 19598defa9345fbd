package com.google.android.gms.dynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

class classF
  implements classJ
{
  final LayoutInflater b;
  final FrameLayout a;
  final classB e;
  final ViewGroup c;
  final Bundle d;

  classF(classB owner, FrameLayout frame, LayoutInflater inflater, ViewGroup container, Bundle bundle)
  {
    this.e = owner;
    this.a = frame;
    this.b = inflater;
    this.c = container;
    this.d = bundle;
  }

  public void a(classA delegate)
  {
    // Removes the placeholder that classB.a may have added, so the frame holds only the delegate's
    // view.
    this.a.removeAllViews();
    this.a.addView(this.e.a.a(this.b, this.c, this.d));
  }

  public int a()
  {
    // Stage 2: trimmed by classB.f() and classB.g().
    return 2;
  }
}

package com.google.android.gms.dynamic;

import android.os.Bundle;

class classE
  implements classJ
{
  final classB b;
  final Bundle a;

  classE(classB owner, Bundle bundle)
  {
    this.b = owner;
    this.a = bundle;
  }

  public void a(classA delegate)
  {
    this.b.a.a(this.a);
  }

  /**
   * Stage 1: trimmed only by classB.g().
   */
  public int a()
  {
    return 1;
  }
}

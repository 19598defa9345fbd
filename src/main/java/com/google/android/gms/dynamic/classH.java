package com.google.android.gms.dynamic;

class classH
  implements classJ
{
  final classB a;

  classH(classB owner)
  {
    this.a = owner;
  }

  public void a(classA delegate)
  {
    this.a.a.a();
  }

  public int a()
  {
    // Stage 4: trimmed by classB.e(), f() and g(), but not by d().
    return 4;
  }
}

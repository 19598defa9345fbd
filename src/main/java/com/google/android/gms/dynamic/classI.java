package com.google.android.gms.dynamic;

class classI
  implements classJ
{
  final classB a;

  classI(classB owner)
  {
    this.a = owner;
  }

  public void a(classA delegate)
  {
    this.a.a.b();
  }

  public int a()
  {
    // Stage 5: trimmed by every trim call in classB, including d().
    return 5;
  }
}

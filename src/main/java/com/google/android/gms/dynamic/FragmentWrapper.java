/*
 * Adapts an android.app.Fragment to IFragmentWrapper so FragmentWrapperStub can serve it over
 * binder; each method forwards to a single Fragment getter, setter or start call. Fragment results
 * are rewrapped through the static factory. The activity, resources and view are wrapped with
 * ObjectWrapper.a, and incoming IObjectWrapper arguments are unwrapped back to Views.
 */
package com.google.android.gms.dynamic;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Exposes an android.app.Fragment through the binder interface. Views and resources cross as
 * IObjectWrapper values produced by ObjectWrapper.
 */
public final class FragmentWrapper extends FragmentWrapperStub
{
  /**
   * Not null, because the private constructor is reached only through a(Fragment), which turns a
   * null fragment into a null result.
   */
  private Fragment a;

  private FragmentWrapper(Fragment fragment)
  {
    this.a = fragment;
  }

  public static FragmentWrapper a(Fragment fragment)
  {
    // A null fragment gives null, so d() and h() report a missing parent or target as null, and
    // the stub sends that as a null binder.
    return fragment != null ? new FragmentWrapper(fragment) : null;
  }

  public IObjectWrapper a()
  {
    return ObjectWrapper.a(this.a.getActivity());
  }

  public Bundle b()
  {
    return this.a.getArguments();
  }

  public int c()
  {
    return this.a.getId();
  }

  public IFragmentWrapper d()
  {
    return a(this.a.getParentFragment());
  }

  public IObjectWrapper e()
  {
    return ObjectWrapper.a(this.a.getResources());
  }

  public boolean f()
  {
    return this.a.getRetainInstance();
  }

  public String g()
  {
    return this.a.getTag();
  }

  public IFragmentWrapper h()
  {
    return a(this.a.getTargetFragment());
  }

  public int i()
  {
    return this.a.getTargetRequestCode();
  }

  public boolean j()
  {
    return this.a.getUserVisibleHint();
  }

  public IObjectWrapper k()
  {
    return ObjectWrapper.a(this.a.getView());
  }

  public boolean l()
  {
    return this.a.isAdded();
  }

  public boolean m()
  {
    return this.a.isDetached();
  }

  public boolean n()
  {
    return this.a.isHidden();
  }

  public boolean o()
  {
    return this.a.isInLayout();
  }

  public boolean p()
  {
    return this.a.isRemoving();
  }

  public boolean q()
  {
    return this.a.isResumed();
  }

  public boolean r()
  {
    return this.a.isVisible();
  }

  public void a(IObjectWrapper wrapper)
  {
    // The cast throws ClassCastException if the wrapper holds something other than a View.
    View view = (View)ObjectWrapper.a(wrapper);
    this.a.registerForContextMenu(view);
  }

  public void a(boolean value)
  {
    this.a.setHasOptionsMenu(value);
  }

  public void b(boolean value)
  {
    this.a.setMenuVisibility(value);
  }

  public void c(boolean value)
  {
    this.a.setRetainInstance(value);
  }

  public void d(boolean value)
  {
    this.a.setUserVisibleHint(value);
  }

  public void a(Intent intent)
  {
    this.a.startActivity(intent);
  }

  public void a(Intent intent, int requestCode)
  {
    this.a.startActivityForResult(intent, requestCode);
  }

  public void b(IObjectWrapper wrapper)
  {
    // As in a(IObjectWrapper), the unwrapped object must be a View.
    View view = (View)ObjectWrapper.a(wrapper);
    this.a.unregisterForContextMenu(view);
  }
}

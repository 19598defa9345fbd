/*
 * Lets lifecycle calls be made before their LifecycleDelegate exists. Until field a is set, calls
 * that carry work become LifecycleTask objects in a queue, their state bundles are merged into one
 * pending bundle, and the subclass is asked through the abstract a(OnDelegateCreatedListener) to
 * supply the delegate. QueueReplayListener then stores the delegate and replays the queue in
 * order. Before that, g, f, e and d trim the queue by stage instead of forwarding.
 */
package com.google.android.gms.dynamic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedList;

public abstract class DeferredLifecycleHelper
{
  /**
   * Null until QueueReplayListener sets it; the other methods test it to choose between forwarding
   * and queuing or trimming.
   */
  LifecycleDelegate a;
  private final OnDelegateCreatedListener d = new QueueReplayListener(this);
  LinkedList c;
  /**
   * Pending state merged from queued calls; b(Bundle) copies it out while there is no delegate.
   */
  Bundle b;

  // Drops queued tasks from the end while their stage is at or beyond the given one.
  private void a(int stage)
  {
    // Example: queue [InflateTask stage 0, CreateViewTask stage 2] trimmed at stage 2 loses the
    // CreateViewTask, then stops because 0 < 2.
    while (!this.c.isEmpty() && ((LifecycleTask)this.c.getLast()).a() >= stage)
      this.c.removeLast();
  }

  // Runs the task now if the delegate exists, otherwise queues it and requests the delegate.
  private void a(Bundle state, LifecycleTask task)
  {
    if (this.a != null)
    {
      task.a(this.a);
      return;
    }
    if (this.c == null)
      this.c = new LinkedList();
    this.c.add(task);
    if (state != null)
    {
      // The first bundle is cloned so later putAll calls never write into the caller's bundle;
      // later keys overwrite earlier ones.
      if (this.b == null)
        this.b = ((Bundle)state.clone());
      else
        this.b.putAll(state);
    }
    // Requested on every queued call; QueueReplayListener replays the whole queue when the
    // delegate arrives.
    a(this.d);
  }

  public static void b(FrameLayout frame)
  {
    Context context = frame.getContext();
    int code = com.google.android.gms.common.GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
    String text = com.google.android.gms.common.GooglePlayServicesUtil.getErrorMessage(context, code);
    String buttonText = com.google.android.gms.common.GooglePlayServicesUtil.getErrorButtonText(context, code);
    LinearLayout layout = new LinearLayout(frame.getContext());
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    frame.addView(layout);
    TextView textView = new TextView(frame.getContext());
    textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    textView.setText(text);
    layout.addView(textView);
    // The button appears only when getErrorButtonText gives text, and its click starts the error
    // intent for the same status code.
    if (buttonText != null)
    {
      Button button = new Button(context);
      button.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
      button.setText(buttonText);
      layout.addView(button);
      button.setOnClickListener(new ErrorIntentClickListener(context, code));
    }
  }

  public View a(LayoutInflater inflater, ViewGroup container, Bundle bundle)
  {
    FrameLayout frame = new FrameLayout(inflater.getContext());
    a(bundle, new CreateViewTask(this, frame, inflater, container, bundle));
    // If the task already ran, the frame holds the delegate's view and needs no placeholder;
    // otherwise CreateViewTask clears this placeholder later.
    if (this.a == null)
      a(frame);
    return frame;
  }

  public LifecycleDelegate a()
  {
    return this.a;
  }

  public void a(Bundle bundle)
  {
    a(bundle, new CreateTask(this, bundle));
  }

  public void g()
  {
    if (this.a != null)
    {
      this.a.f();
      return;
    }
    // Drops queued tasks of stage 1 and above, so a queued CreateViewTask never runs.
    a(1);
  }

  public void f()
  {
    if (this.a != null)
    {
      this.a.e();
      return;
    }
    a(2);
  }

  public void h()
  {
    // There is no queued form: without a delegate this does nothing.
    if (this.a != null)
      this.a.g();
  }

  public void a(Activity activity, Bundle options, Bundle savedState)
  {
    a(savedState, new InflateTask(this, activity, options, savedState));
  }

  public void d()
  {
    if (this.a != null)
    {
      this.a.c();
      return;
    }
    a(5);
  }

  public void c()
  {
    a(null, new ResumeTask(this));
  }

  public void b(Bundle bundle)
  {
    if (this.a != null)
      this.a.b(bundle);
    else if (this.b != null)
      bundle.putAll(this.b);
  }

  public void b()
  {
    a(null, new StartTask(this));
  }

  public void e()
  {
    if (this.a != null)
    {
      this.a.d();
      return;
    }
    a(4);
  }

  protected abstract void a(OnDelegateCreatedListener listener);

  /**
   * The default placeholder is the error layout; subclasses may override it.
   */
  protected void a(FrameLayout frame)
  {
    b(frame);
  }
}

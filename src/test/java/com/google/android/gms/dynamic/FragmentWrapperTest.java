/*
 * Checks the binder plumbing for wrapped fragments and objects under Robolectric.
 * FragmentWrapperStub.a and ObjectWrapperStub.a must return the local object for a binder made in
 * this process, a proxy for any other binder, and null for null. A FragmentWrapperProxy built
 * straight on a local FragmentWrapper then has each IFragmentWrapper call compared with the
 * fragment's own state or with the same call on the local wrapper, setters and intent starts
 * included.
 */
package com.google.android.gms.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FragmentWrapperTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The class is public and static and returns a view from onCreateView, so the framework can
     * create it and getView() is non-null once it is added.
     */
    public static class ShownFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return new TextView(inflater.getContext());
        }
    }

    private Fragment add(String tag, Bundle arguments) {
        Fragment fragment = new ShownFragment();
        fragment.setArguments(arguments);
        // commitNow attaches the fragment and builds its view before add returns, so tests can
        // read both at once.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment, tag).commitNow();
        return fragment;
    }

    @Test
    public void aLocalBinderGivesTheObjectAndAnyOtherTheProxy() throws Exception {
        FragmentWrapper local = FragmentWrapper.a(add("shown", null));
        assertSame(local, FragmentWrapperStub.a(local.asBinder()));
        assertTrue(FragmentWrapperStub.a(new Binder()) instanceof FragmentWrapperProxy);
        assertNull(FragmentWrapperStub.a((IBinder) null));
        assertNull(FragmentWrapper.a((Fragment) null));

        IObjectWrapper wrapper = ObjectWrapper.a(activity);
        // A local ObjectWrapper comes back as the same object; a plain Binder is wrapped in a
        // proxy whose asBinder returns that very binder.
        assertSame(wrapper, ObjectWrapperStub.a(wrapper.asBinder()));
        Binder remote = new Binder();
        assertSame(remote, ObjectWrapperStub.a(remote).asBinder());
        assertNull(ObjectWrapperStub.a(null));
    }

    @Test
    public void everyCallGivesTheSameAnswerThroughTheBinder() throws Exception {
        Bundle arguments = new Bundle();
        arguments.putString("salary", "3000");
        Fragment fragment = add("shown", arguments);
        Fragment target = add("target", null);
        // A target with request code 7 gives h() and i() something to return.
        fragment.setTargetFragment(target, 7);
        FragmentWrapper local = FragmentWrapper.a(fragment);
        IFragmentWrapper remote = new FragmentWrapperProxy(local);

        // Unwrapping works here only because the wrappers these calls return were made in this
        // process.
        assertSame(activity, ObjectWrapper.a(remote.a()));
        assertSame(fragment.getResources(), ObjectWrapper.a(remote.e()));
        assertSame(fragment.getView(), ObjectWrapper.a(remote.k()));
        assertEquals("3000", remote.b().getString("salary"));
        // The target fragment was added without arguments, so b() gives null.
        assertNull(new FragmentWrapperProxy(FragmentWrapper.a(target)).b());
        assertEquals(local.c(), remote.c());
        assertNull(remote.d());
        // h() returns a wrapper for the target, and that wrapper's g() gives the target's tag.
        assertEquals("target", remote.h().g());
        assertEquals(7, remote.i());
        assertEquals("shown", remote.g());
        boolean[] direct = { local.f(), local.j(), local.l(), local.m(), local.n(), local.o(), local.p(), local.q(), local.r() };
        boolean[] crossed = { remote.f(), remote.j(), remote.l(), remote.m(), remote.n(), remote.o(), remote.p(), remote.q(), remote.r() };
        // The nine boolean getters must agree call for call; l, q and r are true for this added,
        // shown fragment.
        assertTrue(java.util.Arrays.equals(direct, crossed));
        assertTrue(remote.l() && remote.q() && remote.r());

        // Each setter is checked on the fragment itself: a sets mHasMenu, b sets mMenuVisible, c
        // sets the retain-instance flag and d sets the user-visible hint. The first two are read
        // by reflection on framework fields.
        remote.a(true);
        remote.b(false);
        remote.c(true);
        remote.d(false);
        assertTrue((Boolean) ReflectionHelpers.getField(fragment, "mHasMenu"));
        assertFalse((Boolean) ReflectionHelpers.getField(fragment, "mMenuVisible"));
        assertTrue(fragment.getRetainInstance());
        assertFalse(fragment.getUserVisibleHint());

        View view = fragment.getView();
        // a registers the fragment as the view's context-menu listener and b clears it; the
        // listener is held inside the view's mListenerInfo.
        remote.a(ObjectWrapper.a(view));
        Object listeners = ReflectionHelpers.getField(view, "mListenerInfo");
        assertSame(fragment, ReflectionHelpers.getField(listeners, "mOnCreateContextMenuListener"));
        remote.b(ObjectWrapper.a(view));
        assertNull(ReflectionHelpers.getField(listeners, "mOnCreateContextMenuListener"));

        Intent intent = new Intent("com.example.PAY");
        // a(intent, code) starts the intent for result with that code through the host activity;
        // a(intent) starts it without a result.
        remote.a(intent, 5);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.example.PAY", started.intent.getAction());
        assertEquals(5, started.requestCode);
        remote.a(new Intent("com.example.SHOW"));
        assertEquals("com.example.SHOW", shadowOf(activity).getNextStartedActivity().getAction());
    }
}

/*
 * Drives DeferredLifecycleHelper through a subclass that keeps its listener, with a dynamic proxy
 * as the delegate that records each call it receives into calls. Calls made before the test hands
 * the delegate to that listener must reach nothing. The hand-over replays them in the order they
 * were made, and later calls go straight through to the delegate. Trims drop queued stages.
 * Without a delegate, the frame from the inflate call holds a placeholder that offers an install.
 */
package com.google.android.gms.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeferredLifecycleHelperTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final LayoutInflater inflater = LayoutInflater.from(activity);
    private final List<String> calls = new ArrayList<>();
    private View delegateView;
    /** A delegate that records each call as name(first parameter type). */
    private final LifecycleDelegate delegate = (LifecycleDelegate) Proxy.newProxyInstance(LifecycleDelegate.class.getClassLoader(), new Class<?>[] { LifecycleDelegate.class },
            (proxy, method, args) -> {
                // Only the first parameter type is kept, so a(Activity, Bundle, Bundle) is
                // recorded as a(Activity), and a call with no arguments is recorded as a().
                calls.add(method.getName() + "(" + (args == null ? "" : method.getParameterTypes()[0].getSimpleName()) + ")");
                // Each View-returning call makes a fresh view and keeps it in delegateView, so a
                // test can find that view in the frame; every other call returns null.
                return method.getReturnType() == View.class ? delegateView = new View(activity) : null;
            });

    /** A caller's subclass that keeps the listener to hand the delegate to later. */
    static class Deferred extends DeferredLifecycleHelper {
        OnDelegateCreatedListener listener;

        @Override
        protected void a(OnDelegateCreatedListener listener) {
            // The listener is only stored, never called here, so every call stays queued until a
            // test passes the delegate to it.
            this.listener = listener;
        }
    }

    private static Bundle bundle(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    /** Queues one call of each stage: 0, 1, 2, 4, 5. */
    private FrameLayout queueAll(Deferred deferred) {
        deferred.a(activity, null, null);
        deferred.a((Bundle) null);
        // The inflate call returns a frame at once; the delegate's view or the placeholder goes
        // inside it later.
        FrameLayout frame = (FrameLayout) deferred.a(inflater, null, null);
        deferred.b();
        deferred.c();
        return frame;
    }

    @Test
    public void callsWaitForTheDelegateThenReplayInOrderWithTheirStateMerged() {
        Deferred deferred = new Deferred();
        Bundle first = bundle("x", 1);
        first.putInt("y", 1);
        // x and y come from the first bundle. The activity call's y=2 must override y while x=1
        // survives, and first itself must keep y=1, so the pending state is merged into a separate
        // bundle.
        deferred.a(first);
        deferred.a(activity, null, bundle("y", 2));
        FrameLayout frame = (FrameLayout) deferred.a(inflater, null, null);
        deferred.b();
        deferred.c();
        // h() and b(saved) made before the delegate exists are not queued: the replay below shows
        // only the five earlier calls. b(saved) writes the merged pending state.
        deferred.h();
        Bundle saved = new Bundle();
        deferred.b(saved);
        assertEquals(1, saved.getInt("x"));
        assertEquals(2, saved.getInt("y"));
        assertEquals(1, first.getInt("y"));
        assertTrue(calls.isEmpty());

        // The replay follows call order, so a(Bundle) comes before a(Activity) here, although
        // queueAll issues them the other way round.
        deferred.listener.a(delegate);
        assertEquals(Arrays.asList("a(Bundle)", "a(Activity)", "a(LayoutInflater)", "a()", "b()"), calls);
        assertEquals(1, frame.getChildCount());
        assertSame(delegateView, frame.getChildAt(0));
        assertSame(delegate, deferred.a());

        calls.clear();
        // From here each call goes straight to the delegate: g gives f(), f gives e(), h gives
        // g(), d gives c(), e gives d(), and b(saved) gives b(Bundle).
        deferred.g();
        deferred.f();
        deferred.h();
        deferred.d();
        deferred.e();
        deferred.b(saved);
        assertEquals(Arrays.asList("f()", "e()", "g()", "c()", "d()", "b(Bundle)"), calls);
    }

    @Test
    public void eachTrimDropsTheQueuedStagesFromItsOwnUp() {
        // Worked through queueAll's stages 0, 1, 2, 4 and 5: d drops only 5, e drops 4 and 5, f
        // drops 2 and up, and g drops 1 and up. Stage 0 survives each of the four trims.
        List<Consumer<DeferredLifecycleHelper>> trims = Arrays.asList(DeferredLifecycleHelper::d, DeferredLifecycleHelper::e, DeferredLifecycleHelper::f, DeferredLifecycleHelper::g);
        List<List<String>> left = Arrays.asList(
                Arrays.asList("a(Activity)", "a(Bundle)", "a(LayoutInflater)", "a()"),
                Arrays.asList("a(Activity)", "a(Bundle)", "a(LayoutInflater)"),
                Arrays.asList("a(Activity)", "a(Bundle)"),
                Arrays.asList("a(Activity)"));
        for (int i = 0; i < trims.size(); i++) {
            Deferred deferred = new Deferred();
            queueAll(deferred);
            trims.get(i).accept(deferred);
            // calls is shared across iterations, so the previous replay's entries are cleared
            // before this one.
            calls.clear();
            deferred.listener.a(delegate);
            assertEquals(left.get(i), calls);
        }
    }

    @Test
    public void withoutADelegateThePlaceholderOffersToInstallPlayServices() {
        FrameLayout frame = queueAll(new Deferred());
        ViewGroup placeholder = (ViewGroup) frame.getChildAt(0);
        // The placeholder's first child shows the error message for code 1, and its second child
        // is a button with the matching text.
        assertEquals(com.google.android.gms.common.GooglePlayServicesUtil.getErrorMessage(activity, 1), ((TextView) placeholder.getChildAt(0)).getText().toString());
        Button install = (Button) placeholder.getChildAt(1);
        assertEquals(com.google.android.gms.common.GooglePlayServicesUtil.getErrorButtonText(activity, 1), install.getText().toString());
        install.performClick();
        // The button opens the market details page for the com.google.android.gms package.
        assertEquals("market://details?id=com.google.android.gms", shadowOf(activity).getNextStartedActivity().getDataString());

        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        // Once that package is installed, the placeholder keeps only its message and has no
        // install button.
        shadowOf(activity.getPackageManager()).installPackage(playServices);
        placeholder = (ViewGroup) queueAll(new Deferred()).getChildAt(0);
        assertEquals(1, placeholder.getChildCount());
        assertFalse(placeholder.getChildAt(0) instanceof Button);
    }
}

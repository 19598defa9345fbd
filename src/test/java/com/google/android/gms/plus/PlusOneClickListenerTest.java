/*
 * Checks PlusOneClickListener on a PlusOneButton whose plusOneView carries the Intent as its tag.
 * With no handler, a click starts that intent for result under the button's activityRequestCode.
 * With a handler, the intent goes to the handler and nothing starts. A null tag, or a button built
 * on the application context rather than an activity, starts nothing.
 */
package com.google.android.gms.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PlusOneClickListenerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private PlusOneButton button(android.content.Context context, Intent intent) {
        PlusOneButton button = new PlusOneButton(context);
        // The fields are set directly, so the click reads a known request code and a known tagged
        // view.
        button.activityRequestCode = 9;
        button.plusOneView = new View(context);
        button.plusOneView.setTag(intent);
        return button;
    }

    @Test
    public void aClickStartsTheTaggedIntentForResultOrHandsItOn() {
        Intent intent = new Intent("com.google.android.gms.plus.action.PLUS_ONE");
        PlusOneButton button = button(activity, intent);
        new PlusOneClickListener(button, null).onClick(button);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertSame(intent, started.intent);
        assertEquals(9, started.requestCode);

        List<Intent> handed = new ArrayList<>();
        // handed::add serves as the handler, so each intent it receives lands in the list.
        new PlusOneClickListener(button, handed::add).onClick(button);
        assertEquals(1, handed.size());
        assertSame(intent, handed.get(0));
        // The handler replaces the start rather than adding to it.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void nothingStartsWithoutAnIntentOrOutsideAnActivity() {
        PlusOneButton button = button(activity, null);
        new PlusOneClickListener(button, null).onClick(button);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // The application context is not an Activity, so even a tagged intent must not start.
        button = button(RuntimeEnvironment.getApplication(), new Intent("x"));
        new PlusOneClickListener(button, null).onClick(button);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}

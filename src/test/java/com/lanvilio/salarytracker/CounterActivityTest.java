/*
 * Tests CounterActivity, the screen that counts up earnings from the stored monthly salary. It
 * checks the amount earned for each span picked by tapping the title, and the coin that drops and
 * lands with a sound for each cent. It also covers the pause, the countdown for long gaps, the
 * time left in the month, hiding the salary, and the rate, feedback and share intents with their
 * fallbacks. The rate prompt on the tenth entry and the banner ad lifecycle are checked too. Time
 * advances on the main looper in 15 ms steps, and statics are reset before each test.
 */
package com.lanvilio.salarytracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.util.RatePrefs;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.temporal.TemporalAdjusters;
import java.time.temporal.WeekFields;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class CounterActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<CounterActivity> controller;
    private CounterActivity activity;

    @Before
    public void host() throws Exception {
        Screens.device("us");
        // The coin sound is registered as 150 ms long and ready without delay, so the player can
        // start and complete under Robolectric.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.coin_sound),
                new ShadowMediaPlayer.MediaInfo(150, 0));
        // Frames follow the clock, as on a device; else the rate button's endless animation never lets the looper idle.
        ShadowChoreographer.setPaused(true);
        // A new process starts with the counter free to start; the test JVM keeps statics between tests.
        Field canStart = CounterActivity.class.getDeclaredField("canStartCounter");
        canStart.setAccessible(true);
        canStart.set(null, true);
    }

    private void open(int salary) {
        CurrencyPrefs.setMonthlySalary(app, salary);
        controller = Robolectric.buildActivity(CounterActivity.class).setup();
        activity = controller.get();
        // The 20 ms of idle lets posted start-up work run, such as the coin measurement checked
        // later.
        idle(20);
    }

    private TextView text(int id) {
        return (TextView) activity.findViewById(id);
    }

    /** Lets time pass a frame at a time, as a device's display does. */
    private void idle(long ms) {
        for (long frame = 0; frame < ms; frame += 15) {
            // For example, idle(40) runs steps of 15, 15 and 10 ms, so no single step skips over a
            // frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(15, ms - frame)));
        }
    }

    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    private static String timeLeft() {
        Calendar now = Calendar.getInstance();
        // Counts down to the month's last second: on the 10th of a 31-day month at 14:05:30 it
        // gives 21d : 09h : 54m : 29s.
        return String.format("%02dd : %02dh : %02dm : %02ds", now.getActualMaximum(Calendar.DAY_OF_MONTH) - now.get(Calendar.DAY_OF_MONTH),
                23 - now.get(Calendar.HOUR_OF_DAY), 59 - now.get(Calendar.MINUTE), 59 - now.get(Calendar.SECOND));
    }

    /** Earned since the span's start at the month's rate; the year adds the past months. */
    private static double earned(int resolution, double salary) {
        ZonedDateTime now = ZonedDateTime.now();
        LocalDate today = now.toLocalDate();
        // Span start: resolution 3 is today, 2 is the latest first day of the week for the default
        // locale, and 1 and 0 are the first of the month.
        LocalDate from = resolution == 3 ? today : resolution == 2
                ? today.with(TemporalAdjusters.previousOrSame(WeekFields.of(Locale.getDefault()).getFirstDayOfWeek()))
                : today.withDayOfMonth(1);
        double seconds = Duration.between(from.atStartOfDay(now.getZone()), now).getSeconds();
        // Seconds since the start, paid at the salary per day of this month. For example, 12 hours
        // into a day of a 30-day month at 3000 gives 43200 × 3000 / 30 / 86400 = 50. For the year
        // (0), March adds 2 × 3000 more.
        return seconds * salary / today.lengthOfMonth() / 86400 + (resolution == 0 ? (today.getMonthValue() - 1) * salary : 0);
    }

    private double shown() {
        // Takes the number before the space and drops the grouping, so 1,234.56 $ gives 1234.56.
        return Double.parseDouble(text(R.id.txt_salary_counter).getText().toString().split(" ")[0].replace(",", ""));
    }

    @Test
    public void tappingTheTitleCyclesTheSpanAndShowsWhatItEarned() {
        open(3000);
        int[] titles = { R.string.earned_yearly, R.string.earned_monthly, R.string.earned_weekly, R.string.earned_daily };
        // Resolution starts at 1 and each title tap advances it, wrapping from 3 to 0. Titles are
        // indexed by resolution, so 0 is yearly and 3 is daily. The 0.01 tolerance absorbs the
        // time between display and check.
        for (int resolution : new int[] { 1, 2, 3, 0, 1 }) {
            assertEquals(resolution, CurrencyPrefs.getSalaryResolution(app));
            assertEquals(activity.getString(titles[resolution]), text(R.id.txt_salary_title).getText().toString());
            assertEquals(earned(resolution, 3000), shown(), 0.01);
            text(R.id.txt_salary_title).performClick();
        }
    }

    @Test
    public void aCoinDropsEachHundredthLandsOnThePiggyBankAndStopsWhilePaused() throws Exception {
        open(3000);
        ViewGroup main = (ViewGroup) activity.findViewById(R.id.main_layout);
        // The main layout's first child is the hidden coin that CoinLayoutListener measures to set
        // coinHeight.
        View measuringCoin = main.getChildAt(0);
        assertTrue(activity.coinHeight > 0);
        assertEquals(measuringCoin.getMeasuredHeight(), activity.coinHeight);
        long gap = activity.tickDelayMs;
        // One cent per gap: 3000 is 300000 cents, so a 30-day month gives 30 × 86400 × 1000 /
        // 300000 = 8640 ms, within 1 ms.
        assertEquals(Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH) * 86400.0 * 1000 / 300000, gap, 1);
        // Gaps of 8640 or 8928 ms stay under ten seconds, so the countdown is hidden.
        assertEquals(View.INVISIBLE, text(R.id.count_down).getVisibility());

        int children = main.getChildCount();
        double before = activity.earnedSoFar;
        idle(gap);
        // After one gap, a falling coin view is added to the main layout.
        assertEquals(children + 1, main.getChildCount());
        idle(1100);
        // Within 1100 ms more the coin has landed. Earnings rise by exactly one cent and the text
        // shows them with grouping and two decimals. The sound has started or already finished its
        // 150 ms, and the coin view is gone.
        assertEquals(before + 0.01, activity.earnedSoFar, 1e-9);
        assertEquals(String.format("%,.2f $", activity.earnedSoFar), text(R.id.txt_salary_counter).getText().toString());
        Field player = CounterActivity.class.getDeclaredField("coinPlayer");
        player.setAccessible(true);
        ShadowMediaPlayer.State sound = shadowOf((MediaPlayer) player.get(activity)).getState();
        assertTrue(sound.toString(), sound == ShadowMediaPlayer.State.STARTED || sound == ShadowMediaPlayer.State.PLAYBACK_COMPLETED);
        assertEquals(children, main.getChildCount());

        controller.pause();
        // While paused, three gaps pass without a coin or any earnings.
        idle(3 * gap);
        assertEquals(children, main.getChildCount());
        assertEquals(before + 0.01, activity.earnedSoFar, 1e-9);
        controller.resume();
        idle(gap);
        // Resuming starts the ticks again, so one gap later a coin falls.
        assertEquals(children + 1, main.getChildCount());
    }

    @Test
    public void theCountdownShowsOnlyForGapsOverTenSeconds() {
        // Salary 1000 is 100000 cents, so a 30-day month gives a gap of 25920 ms, over ten
        // seconds.
        open(1000);
        long gap = activity.tickDelayMs;
        assertTrue(gap > 10000);
        assertEquals(View.VISIBLE, text(R.id.count_down).getVisibility());
        // The countdown shows whole seconds left after the first 20 ms: (25920 − 1000) / 1000 =
        // 24, then 23 a second later.
        assertEquals(String.valueOf((gap - 1000) / 1000), text(R.id.count_down).getText().toString());
        idle(1000);
        assertEquals(String.valueOf((gap - 2000) / 1000), text(R.id.count_down).getText().toString());
        idle(gap - 2000);
        // Near the end of the gap the countdown hides, and it shows again once the next gap
        // begins.
        assertEquals(View.INVISIBLE, text(R.id.count_down).getVisibility());
        idle(2000);
        assertEquals(View.VISIBLE, text(R.id.count_down).getVisibility());
    }

    @Test
    public void timeLeftInTheMonthRefreshesEverySecond() {
        open(3000);
        for (long wait : new long[] { 1000, 20000 }) {
            // Clearing the text first proves that a later refresh wrote it. Either snapshot is
            // accepted, since a second can tick between them.
            text(R.id.txt_time_counter).setText("");
            String before = timeLeft();
            idle(wait);
            String shown = text(R.id.txt_time_counter).getText().toString();
            assertTrue(shown, shown.equals(before) || shown.equals(timeLeft()));
        }
    }

    @Test
    public void hideAndShowTheSalary() {
        open(3000);
        TextView tip = text(R.id.hide_show_tip);
        tip.performClick();
        assertEquals(View.INVISIBLE, text(R.id.txt_salary_counter).getVisibility());
        assertEquals(activity.getString(R.string.tap_to_show_salary), tip.getText().toString());
        tip.performClick();
        assertEquals(View.VISIBLE, text(R.id.txt_salary_counter).getVisibility());
        assertEquals(activity.getString(R.string.tap_to_hide_salary), tip.getText().toString());
    }

    @Test
    public void rateOpensTheStoreThenTheWebPageElseSaysItCannot() {
        open(3000);
        String details = "details?id=" + app.getPackageName();
        activity.findViewById(R.id.btn_rate).performClick();
        assertEquals("market://" + details, shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(logged("FlurryAgent", "Rate clicked"));

        // checkActivities(true) makes starts with no matching activity fail. With neither the
        // store nor the web page resolvable, the tap toasts rate_error.
        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.btn_rate).performClick();
        assertEquals(activity.getString(R.string.rate_error), ShadowToast.getTextOfLatestToast());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + details));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Once a browser resolves the https page, the tap falls back to it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        activity.findViewById(R.id.btn_rate).performClick();
        assertEquals(web.getData(), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void feedbackAndShareStartTheirChoosers() {
        open(3000);
        Screens.tap(activity, R.string.feedback);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.feedback), chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps an email intent whose address, subject and text come from resources.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(activity.getString(R.string.feedback_title), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.feedback_text), mail.getStringExtra(Intent.EXTRA_TEXT));

        Screens.tap(activity, R.string.share);
        chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(activity.getString(R.string.share), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Share sends the store web link for this package.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(activity.getString(R.string.share_title), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(logged("FlurryAgent", "Feedback clicked"));
        assertTrue(logged("FlurryAgent", "Share clicked"));

        shadowOf(app).checkActivities(true);
        Screens.tap(activity, R.string.feedback);
        // With nothing able to handle the email, feedback toasts feedback_error.
        assertEquals(activity.getString(R.string.feedback_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRatePromptComesOnTheTenthEntryAndNotNowRestartsTheCount() {
        open(3000);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The first open counts one entry and shows no prompt.
        assertEquals(1, RatePrefs.getTimesEnteredApp(app));

        RatePrefs.setTimesEnteredApp(app, 9);
        // Nine stored entries make this open the tenth, which shows the prompt.
        open(3000);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals(activity.getString(R.string.did_you_like_the_app), shadowOf(prompt).getTitle().toString());
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(20);
        // Not now resets the count to 0 but keeps the prompt allowed.
        assertEquals(0, RatePrefs.getTimesEnteredApp(app));
        assertTrue(RatePrefs.canSuggestToRate(app));
    }

    @Test
    public void neverAndRateStopThePromptForGood() {
        // Neutral (never) and positive (rate) must both stop the prompt; only positive opens the
        // store.
        for (int button : new int[] { AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_POSITIVE }) {
            RatePrefs.setTimesEnteredApp(app, 9);
            open(3000);
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
            idle(20);
            assertFalse(RatePrefs.canSuggestToRate(app));
            Intent store = shadowOf(app).getNextStartedActivity();
            assertEquals(button == AlertDialog.BUTTON_POSITIVE, store != null && store.getDataString().startsWith("market://"));
            // The dialog record is reset, so the reopen can prove that no new prompt appears.
            ShadowAlertDialog.reset();
            open(3000);
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            // The preferences file named after the package is cleared, so the next button starts
            // from scratch.
            app.getSharedPreferences(app.getPackageName(), 0).edit().clear().commit();
        }
    }

    @Test
    public void theBannerFollowsTheScreen() {
        open(3000);
        ViewGroup banner = (ViewGroup) activity.findViewById(R.id.banner_layout);
        // The banner layout holds an AdView that loads an ad on open, then logs pause, resume and
        // destroy as the activity goes through them.
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertTrue(logged("AdView", "loadAd"));
        controller.pause();
        assertTrue(logged("AdView", "pause"));
        controller.resume().pause().stop().destroy();
        assertTrue(logged("AdView", "resume"));
        assertTrue(logged("AdView", "destroy"));
    }
}

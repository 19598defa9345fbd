/*
 * Shows a live counter of the salary earned so far in the current day, week, month or year,
 * rebuilt from stored preferences on every create and resume. refreshSalary computes the amount
 * from the seconds elapsed since the period began. startCoinTicker works out how long it takes to
 * earn one hundredth of a currency unit and posts CoinDropRunnable on the handler at that delay;
 * the static canStartCounter flag keeps only one ticker pending. onPause removes the ticker,
 * cancels both timers and resets the flag, so onResume can start them again. Helper runnables and
 * timers receive this activity when they are constructed.
 */
package com.lanvilio.salarytracker;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.common.util.VibrationHelper;
import com.common.util.AppLog;
import com.common.util.FeedbackHelper;
import com.common.util.RateDialog;
import com.common.util.ShareHelper;
import com.common.util.DeviceInfo;

import java.util.Calendar;

public class CounterActivity extends Activity
{
  /**
   * The field is static, so every CounterActivity instance shares it; it is false while a ticker
   * is scheduled. On first launch, onCreate and then onResume both call startCoinTicker, and this
   * flag makes the second call return early.
   */
  private static volatile boolean canStartCounter = true;

  private int resolution; // 0: year, 1: month, 2: week, 3: day
  /**
   * The amount the counter shows, in currency units; refreshSalary recomputes it from the clock.
   */
  double earnedSoFar;
  private double salaryAmount;
  private String currencySymbol;
  private TextView salaryView;
  private TextView timeView;
  private AdView adView;
  private CoinDropRunnable coinTicker;
  private MediaPlayer coinPlayer;
  CountDownTimer pulseTimer;
  private CountDownTimer countdownTimer;
  /**
   * Delay in milliseconds between ticks, equal to the time it takes to earn one hundredth of a
   * currency unit; startCoinTicker sets it.
   */
  long tickDelayMs;
  int coinHeight;
  /**
   * Created in initViews on the thread running onCreate, so runnables posted to it run on that
   * thread's looper; startCoinTicker and onPause both need it to be set.
   */
  Handler handler;

  final void showSalary(double salary)
  {
    // Formats with grouping and two decimals in the default locale, followed by the symbol: 1234.5
    // with EUR gives "1,234.50 EUR" in an English locale.
    salaryView.setText(String.format("%,.2f %s", new Object[] { Double.valueOf(salary), currencySymbol }));
  }

  private void startPulseTimer()
  {
    // Runs for 20 s in 1 s steps. It is cancelled in onPause and created anew on resume; a timer
    // still held here is cancelled first, so only one runs.
    if (pulseTimer != null) pulseTimer.cancel();
    pulseTimer = new PulseCountDownTimer(this, 20L * 1000L, 1000L);
    pulseTimer.start();
  }

  private void initViews()
  {
    handler = new Handler();
    salaryView = (TextView)findViewById(R.id.txt_salary_counter);
    timeView = (TextView)findViewById(R.id.txt_time_counter);

    animateRateButton();
  }

  private void initCoinSound()
  {
    // MediaPlayer.create returns a player that is already prepared, so playCoin can call start
    // directly.
    coinPlayer = MediaPlayer.create(this, R.raw.coin_sound);
  }

  final void playCoin()
  {
    coinPlayer.start();
  }

  private void releaseCoinSound()
  {
    // The null check and the reset to null make repeated calls harmless.
    if (coinPlayer != null)
    {
      coinPlayer.stop();
      coinPlayer.release();
      coinPlayer = null;
    }
  }

  final void updateTimeLeft()
  {
    Calendar now = Calendar.getInstance();

    Calendar endDate = Calendar.getInstance();
    endDate.roll(Calendar.MONTH, 1);
    endDate.set(Calendar.DAY_OF_MONTH, 1);
    endDate.set(Calendar.HOUR_OF_DAY, 0);
    endDate.set(Calendar.MINUTE, 0);
    endDate.set(Calendar.SECOND, 0);

    // Each field counts down to the end of the month: on day 15 of a 31-day month at 10:20:30 it
    // shows "16d : 13h : 39m : 29s". Every number has two digits, because the largest day count is
    // 30.
    String timeLeft = String.format("%02dd : %02dh : %02dm : %02ds", new Object[] { Integer.valueOf(Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH) - now.get(Calendar.DAY_OF_MONTH)), Integer.valueOf(23 - now.get(Calendar.HOUR_OF_DAY)), Integer.valueOf(59 - now.get(Calendar.MINUTE)), Integer.valueOf(59 - now.get(Calendar.SECOND)) });
    Spannable span = new SpannableString(timeLeft);

    // shrink the unit letters (d, h, m, s)
    int relativeSize = 2;
    // With two-digit numbers and fixed separators, the unit letters sit at indices 2, 8, 14 and
    // 20, six characters apart; each span covers exactly one letter.
    span.setSpan(new RelativeSizeSpan(0.8F), relativeSize, relativeSize + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    span.setSpan(new RelativeSizeSpan(0.8F), relativeSize + 6, relativeSize + 6 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    span.setSpan(new RelativeSizeSpan(0.8F), relativeSize + 12, relativeSize + 12 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    span.setSpan(new RelativeSizeSpan(0.8F), relativeSize + 18, relativeSize + 18 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    this.timeView.setText(span);
  }

  private void startCoinTicker()
  {
    // Returns early while a ticker is already pending; onPause sets the flag back to true.
    if (!canStartCounter) return;
    canStartCounter = false;

    int daysInMonth = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
    // Gives the milliseconds needed to earn one hundredth of a unit. A salary of 3000 in a 30-day
    // month earns 3000/30/86400 ≈ 0.001157 per second, which is 0.1157 hundredths per second, so
    // one hundredth arrives every 8.64 s and the delay is about 8640. A zero salary makes this
    // Long.MAX_VALUE.
    tickDelayMs = (long)(1.0D / (100.0D * salaryAmount / daysInMonth / 24.0D / 60.0D / 60.0D) * 1000.0D);

    // This must run after tickDelayMs is set, because it uses that value to decide whether to show
    // the countdown.
    showCountdown();

    coinTicker = new CoinDropRunnable(this);
    // The first tick fires only after one full delay, not immediately.
    handler.postDelayed(coinTicker, tickDelayMs);
  }

  final void showCountdown()
  {
    TextView countdown = (TextView)findViewById(R.id.count_down);
    // The label appears only through the countdown, which starts only for delays above 10 s.
    countdown.setVisibility(View.INVISIBLE);

    // In the 8640 ms example no label appears. A salary of 1000 in a 30-day month gives 25920 ms,
    // so the label counts down from 24920 ms in 1 s steps.
    if (tickDelayMs > 10000L)
    {
      countdownTimer = new CountdownLabelTimer(this, tickDelayMs - 1000L, 1000L, countdown);

      countdownTimer.start();
    }
  }

  private void refreshSalary()
  {
    // Resolution, symbol and salary are read fresh on each call, so changes made in
    // SettingsActivity appear on resume.
    resolution = CurrencyPrefs.getSalaryResolution(this);
    currencySymbol = CurrencyPrefs.getCurrencySymbol(this);
    salaryAmount = CurrencyPrefs.getMonthlySalary(this);

    Calendar today = Calendar.getInstance();

    TextView txtTitle = (TextView)findViewById(R.id.txt_salary_title);
    Calendar earnedFrom = Calendar.getInstance();
    // Yearly and monthly both start on day 1 of the current month; the yearly case adds the whole
    // earlier months further below.
    if (resolution == 0) {
      txtTitle.setText(getString(R.string.earned_yearly));
      earnedFrom.set(Calendar.DAY_OF_MONTH, 1);
    } else if (resolution == 1) {
      txtTitle.setText(getString(R.string.earned_monthly));
      earnedFrom.set(Calendar.DAY_OF_MONTH, 1);
    } else if (resolution == 2) {
      txtTitle.setText(getString(R.string.earned_weekly));
      // The week start follows the locale's first day of week.
      earnedFrom.set(Calendar.DAY_OF_WEEK, earnedFrom.getFirstDayOfWeek());
    } else if (resolution == 3) {
      // Daily keeps today's date, so only the reset to midnight below applies.
      txtTitle.setText(getString(R.string.earned_daily));
    }

    // Clearing minute, second and millisecond as well puts the start at midnight.
    earnedFrom.set(Calendar.HOUR_OF_DAY, 0);
    earnedFrom.clear(Calendar.MINUTE);
    earnedFrom.clear(Calendar.SECOND);
    earnedFrom.clear(Calendar.MILLISECOND);

    // Whole seconds since the start of the period; a daily view at 06:00 gives 21600.
    long secondsElapsed = (today.getTimeInMillis() - earnedFrom.getTimeInMillis()) / 1000L;
    int maxDays = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
    // The monthly salary is spread evenly over every second of the current month. A daily view at
    // 06:00 with 3000 in a 30-day month gives 21600 × 3000/2592000 = 25.00, and the weekly and
    // monthly views use the same per-second rate.
    earnedSoFar = (secondsElapsed * (salaryAmount / maxDays / 24.0D / 60.0D / 60.0D));

    if (resolution == 0) {
      // Calendar.MONTH counts from 0, so on 15 March this adds 2 full salaries, for January and
      // February, to the amount earned in March.
      earnedSoFar += today.get(Calendar.MONTH) * salaryAmount;
    }

    showSalary(earnedSoFar);
  }

  private void loadAd()
  {
    // Any failure is logged and the screen carries on without a banner; if the AdView constructor
    // threw, adView stays null, which the null checks in onPause, onResume and onDestroy allow
    // for.
    try {
      RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

      adView = new AdView(this);
      adView.setAdSize(AdSize.BANNER);

      adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
      adView.setLayoutParams(adParams);

      // The banner goes into the banner_layout container, centred horizontally.
      ViewGroup adLayout = (ViewGroup)findViewById(R.id.banner_layout);
      adLayout.addView(adView);

      AdRequest adRequest = new AdRequest.Builder().build();
      adView.loadAd(adRequest);
    } catch (Exception e) {
      AppLog.log("Failed to load ad", e);
    }
  }

  private void animateRateButton()
  {
    // No pivot is given, so the button scales about its top-left corner, by up to 5 percent.
    ScaleAnimation scale = new ScaleAnimation(1.0F, 1.05F, 1.0F, 1.05F);

    scale.setDuration(1000L);
    // The button grows for 1 s and shrinks for 1 s, endlessly.
    scale.setRepeatMode(Animation.REVERSE);
    scale.setRepeatCount(Animation.INFINITE);

    // Shifts the button left by 3.5 pixels in step with the scale, taking 1 s each way.
    TranslateAnimation trans = new TranslateAnimation(0.0F, -3.5F, 0.0F, 0.0F);

    trans.setDuration(1000L);
    trans.setRepeatMode(Animation.REVERSE);
    trans.setRepeatCount(Animation.INFINITE);

    // Passing true applies the set's single interpolator to both children, which keeps them in
    // step.
    AnimationSet set = new AnimationSet(true);
    set.addAnimation(scale);
    set.addAnimation(trans);

    ImageButton rate = (ImageButton)findViewById(R.id.btn_rate);
    rate.startAnimation(set);
  }

  public void addCoinView()
  {
    // The coin starts out invisible and is inserted at index 0, so it is drawn beneath the
    // layout's other children.
    final ImageView coinView = new ImageView(this);
    coinView.setImageResource(R.drawable.coin);
    coinView.setVisibility(View.INVISIBLE);

    final RelativeLayout mainLayout = (RelativeLayout)findViewById(R.id.main_layout);
    mainLayout.addView(coinView, 0);

    // The listener receives the activity and the coin, and is called once the coin's view tree has
    // been laid out.
    coinView.getViewTreeObserver().addOnGlobalLayoutListener(new CoinLayoutListener(this, coinView));
  }

  public void onClickChangeResolution(View view)
  {
    VibrationHelper.vibrate(this);

    // Cycles year → month → week → day → year, and stores the choice before the amount is
    // recomputed.
    resolution = (resolution + 1) % 4;
    CurrencyPrefs.setSalaryResolution(this, resolution);
    refreshSalary();
  }

  public void onClickHideSalary(View view)
  {
    VibrationHelper.vibrate(this);

    TextView hideShowTip = (TextView)findViewById(R.id.hide_show_tip);
    // Hiding uses INVISIBLE, so the layout keeps its space.
    if (salaryView.getVisibility() == View.VISIBLE) {
      salaryView.setVisibility(View.INVISIBLE);
      hideShowTip.setText(getString(R.string.tap_to_show_salary));
    } else {
      salaryView.setVisibility(View.VISIBLE);
      hideShowTip.setText(getString(R.string.tap_to_hide_salary));
    }
  }

  public void onClickOpenSettings(View view)
  {
    VibrationHelper.vibrate(this);

    // The counter stays underneath, and its onResume picks up the new settings on return.
    Intent intent = new Intent(this, SettingsActivity.class);
    startActivity(intent);
  }

  public void onClickRateApplication(View view)
  {
    FlurryAgent.logEvent("Rate clicked");

    VibrationHelper.vibrate(this);
    RateDialog.rateApp(this);
  }

  public void onClickSendFeedback(View view)
  {
    VibrationHelper.vibrate(this);
    FlurryAgent.logEvent("Feedback clicked");
    FeedbackHelper.sendFeedback(this, getString(R.string.email));
  }

  public void onClickShareApplication(View view)
  {
    VibrationHelper.vibrate(this);
    FlurryAgent.logEvent("Share clicked");
    ShareHelper.shareApplication(this);
  }
    /**
     * The order matters here. The handler from initViews and the salary from refreshSalary must
     * both exist before startCoinTicker computes and posts its first tick. onResume repeats the
     * refresh, the ticker and the pulse timer straight afterwards, and the flag plus the cancel in
     * startPulseTimer keep only one of each running.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.counter);
        DeviceInfo.getInstance().init(this);
        addCoinView();
        initViews();
        loadAd();
        initCoinSound();
        refreshSalary();
        startCoinTicker();
        startPulseTimer();
        RateDialog.showRatePrompt(this);
    }

  @Override
  protected void onDestroy()
  {
    // Releases the sound player and the banner before the base class tears the activity down.
    releaseCoinSound();

    if (adView != null)
    {
      adView.destroy();
    }

    super.onDestroy();
  }

  @Override
  protected void onPause()
  {
    if (adView != null)
    {
      adView.pause();
    }

    // Stops the pending tick; together with the cancelled countdown and pulse timers, this means
    // nothing updates the views while the activity is paused.
    handler.removeCallbacks(coinTicker);

    if (countdownTimer != null)
    {
      countdownTimer.cancel();
      countdownTimer = null;
    }

    pulseTimer.cancel();

    // Re-arms startCoinTicker for the next onResume.
    canStartCounter = true;

    super.onPause();
  }

  @Override
  protected void onResume()
  {
    super.onResume();

    // Recomputes from the clock, so the time spent paused is counted.
    refreshSalary();
    startCoinTicker();
    startPulseTimer();

    if (adView != null)
    {
      adView.resume();
    }
  }
}

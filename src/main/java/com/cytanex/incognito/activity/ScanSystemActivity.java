/*
 * Runs a credits-gated scan screen whose credit count is kept as a decimal string under "credits"
 * in preferences; every change parses the string, adds to it, saves it back and refreshes the
 * label on the UI thread. The scan button needs network and at least 10 credits, then starts a
 * background thread that raises scanProgress and posts each step to the main-thread handler, which
 * opens ScanResultActivity at 100. The add-credits control uses rewardedAd when its a() check
 * passes, and otherwise either shows a wait tooltip while adWaiting holds, or reloads the ad and
 * grants 10 credits. onCreate prints the time since the last scan, wires the three clickable views
 * and loads ads when online, and the lifecycle hooks forward to rewardedAd.
 */
package com.cytanex.incognito.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.scan.credits.CreditsLabelRefresher;
import c.c.b.b.a.d_2;
import c.c.b.b.a.g;
import c.c.b.b.a.y.b_2;
import c.c.b.b.a.y.c_2;
import c.c.b.b.e.a.fd2;
import c.c.b.b.e.a.kf;
import c.c.b.b.e.a.mf;
import c.f.i;

import com.cytanex.incognito.R;

public class ScanSystemActivity extends BaseActivity implements View.OnClickListener, c_2 {
    /**
     * This flag starts true and only b(int) clears it; while it is true, the add-credits fallback
     * shows the wait tooltip instead of granting credits.
     */
    public boolean adWaiting = true;
    public ProgressBar progressBar;
    /**
     * The handler is created in onCreate on the main thread, so runnables that the scan thread
     * posts through it run on the UI thread.
     */
    public Handler handler;
    /**
     * This field stays null until the first loadRewardedAd call, which onCreate makes only when
     * the network is available, and it is replaced on every later load.
     */
    public b_2 rewardedAd;

    @Override
    public void b(int errorCode) {
        // Once this is cleared, the next add-credits press that finds no usable ad reloads and
        // grants 10 credits directly.
        adWaiting = false;
    }

    @Override
    public void a(kf rewardItem) {
        Toast.makeText(ScanSystemActivity.this, "Congratulations! 20 Credits has been added to your account.", Toast.LENGTH_SHORT).show();
        if (preferences != null) {
            // Assumes a numeric "credits" value is already stored, because Integer.parseInt
            // rejects the empty default; for example, "35" is saved back as "55".
            int credits = Integer.parseInt(preferences.preferences.getString("credits", ""));
            credits += 20;
            preferences.saveString("credits", "" + credits);
            runOnUiThread(new CreditsLabelRefresher(this));
        }
    }

    @Override
    public void V() {
        // A fresh object replaces rewardedAd, and this activity is passed to it again as its c_2.
        loadRewardedAd();
    }

    @Override
    public void X() {

    }

    @Override
    public void onClick(View v) {
        // The three id checks run independently, and each tooltip is built the same way, differing
        // only in its message and, for the scan button, TOP instead of BOTTOM.
        if (v.getId() == R.id.txt_credits_left) {
            i.g tooltip = new i.g(v, R.style.Tooltip2);
            tooltip.b = true;
            tooltip.a = false;
            tooltip.g = 10.0F;
            tooltip.c_4 = Gravity.BOTTOM;
            tooltip.p = getString(R.string.why_credits);
            tooltip.a();
        }

        if (v.getId() == R.id.txt_add_credits) {
            // The tooltips below are the fallback when no ad has been loaded yet or a() reports
            // false.
            if (rewardedAd != null && ((mf) rewardedAd).a()) {
                ((mf) rewardedAd).b();
            } else {
                if (isNetworkAvailable()) {
                    // Until b(int) has run, every press here only shows the wait message.
                    if (adWaiting) {
                        i.g tooltip = new i.g(v, R.style.Tooltip2);
                        tooltip.b = true;
                        tooltip.a = false;
                        tooltip.g = 10.0F;
                        tooltip.c_4 = Gravity.BOTTOM;
                        tooltip.p = getString(R.string.wait);
                        tooltip.a();
                    } else {
                        loadRewardedAd();

                        i.g tooltip = new i.g(v, R.style.Tooltip2);
                        tooltip.b = true;
                        tooltip.a = false;
                        tooltip.g = 10.0F;
                        tooltip.c_4 = Gravity.BOTTOM;
                        tooltip.p = getString(R.string.no_ad);
                        tooltip.a();

                        if (preferences != null) {
                            int credits = Integer.parseInt(preferences.preferences.getString("credits", ""));
                            // This fallback grant is 10, half of the 20 that a(kf) adds; for
                            // example, "15" becomes "25".
                            credits += 10;
                            preferences.saveString("credits", "" + credits);
                            runOnUiThread(new CreditsLabelRefresher(this));
                        }
                    }
                } else {
                    Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                }
            }
        }

        if (v.getId() == R.id.btn_scan) {
            if (isNetworkAvailable()) {
                // The count stays 0 when preferences is null, so the scan is refused with the
                // less_credits tooltip.
                int credits = 0;
                if (preferences != null) {
                    credits = Integer.parseInt(preferences.preferences.getString("credits", ""));
                }
                // Exactly 10 credits is enough to start, while 9 shows less_credits above the
                // button.
                if (credits >= 10) {
                    // Hiding btn_scan stops a second press from starting another progress thread.
                    findViewById(R.id.btn_scan).setVisibility(View.GONE);
                    findViewById(R.id.rl_start_scan).setVisibility(View.VISIBLE);
                    // advance the scan progress by one percent every 160 ms
                    new Thread(() -> {
                        // Runs 100 steps of 160 ms, so a scan takes about 16 seconds. Each posted
                        // runnable shows the step it was posted for, so only the last one opens
                        // the result, however late the main thread runs them.
                        while (scanProgress < 100) {
                            // onCreate resets scanProgress to 0, so the loop posts the steps 1
                            // through 100 in order.
                            scanProgress += 1;
                            int progress = scanProgress;
                            handler.post(() -> {
                                progressBar.setProgress(progress);
                                ((TextView) findViewById(R.id.txt_scan_percent)).setText(getString(R.string.scanning) + "\n\n" + progress + "%");
                                if (progress == 100) {
                                    // The extra "activity" is set to "scan", and finish() removes
                                    // this screen from the back stack.
                                    startActivity(new Intent(this, ScanResultActivity.class).putExtra("activity", "scan"));
                                    finish();
                                }
                            });
                            try {
                                Thread.sleep(160);
                            } catch (InterruptedException e) {
                                // An interrupt only cuts that one pause short, and the loop keeps
                                // running until 100.
                                e.printStackTrace();
                            }
                        }
                    }).start();
                } else {
                    i.g tooltip = new i.g(v, R.style.Tooltip2);
                    tooltip.b = true;
                    tooltip.a = false;
                    tooltip.g = 10.0F;
                    tooltip.c_4 = Gravity.TOP;
                    tooltip.p = getString(R.string.less_credits);
                    tooltip.a();
                }
            } else {
                Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void z() {

    }

    @Override
    public void Y() {

    }

    @Override
    public void B() {

    }

    @Override
    public void b0() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_system);

        FrameLayout adViewContainer = findViewById(R.id.ad_view_container);
        // Resetting the counter here makes every newly created screen start its scan from 0.
        scanProgress = 0;
        progressBar = findViewById(R.id.circularProgressbar);
        handler = new Handler();

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/rm.ttf");
        ((Button) findViewById(R.id.btn_scan)).setTypeface(tf);
        ((TextView) findViewById(R.id.txt_last_scan)).setTypeface(tf);
        ((TextView) findViewById(R.id.txt_scan_now)).setTypeface(tf);
        ((TextView) findViewById(R.id.txt_stay_safe)).setTypeface(tf);
        ((TextView) findViewById(R.id.txt_real_time_protection)).setTypeface(tf);
        ((TextView) findViewById(R.id.txt_scan_percent)).setTypeface(tf);
        ((TextView) findViewById(R.id.txt_credits_left)).setTypeface(tf);
        ((TextView) findViewById(R.id.txt_add_credits)).setTypeface(tf);

        // Without preferences, the credits label and the last-scan line keep their layout text.
        if (preferences != null) {
            ((TextView) findViewById(R.id.txt_credits_left)).setText(getString(R.string.credits_left) + " " + preferences.preferences.getString("credits", ""));

            // A scan_time of 0, which is also the default when nothing is stored, hides the
            // last-scan line.
            long scanTime = preferences.preferences.getLong("scan_time", 0);

            if (scanTime == 0) {
                findViewById(R.id.txt_last_scan).setVisibility(View.GONE);
            } else {
                findViewById(R.id.txt_last_scan).setVisibility(View.VISIBLE);

                long time = System.currentTimeMillis() - scanTime;

                // Elapsed milliseconds are split by successive division and remainder, and only
                // the largest nonzero unit is shown; 90,061,000 ms is 1 day, 1 hour, 1 minute and
                // 1 second, which reads "1 days ago".
                long days = time / DateUtils.DAY_IN_MILLIS;
                time %= DateUtils.DAY_IN_MILLIS;

                long hours = time / DateUtils.HOUR_IN_MILLIS;
                time %= DateUtils.HOUR_IN_MILLIS;

                long minutes = time / DateUtils.MINUTE_IN_MILLIS;
                time %= DateUtils.MINUTE_IN_MILLIS;

                long seconds = time / DateUtils.SECOND_IN_MILLIS;

                ((TextView) findViewById(R.id.txt_last_scan)).setText(getString(R.string.last_scan) + " " + (days >= 1 ? days + " days ago" : hours >= 1 ? hours + " hours ago" : minutes >= 1 ? minutes + " minutes ago" : seconds + " seconds ago"));
            }
        }

        // These are the three ids that onClick checks.
        findViewById(R.id.txt_credits_left).setOnClickListener(this);
        findViewById(R.id.txt_add_credits).setOnClickListener(this);
        findViewById(R.id.btn_scan).setOnClickListener(this);

        // Offline, neither ad is requested, so rewardedAd stays null.
        if (isNetworkAvailable()) {
            loadRewardedAd();

            g adView = new g(this);
            adView.setAdUnitId(getString(R.string.banner_id));
            adViewContainer.addView(adView);

            loadBannerAd(adView);
        }
    }

    /**
     * Takes a new object for rewardedAd from fd2.b().a(this) and passes this activity to it as a
     * c_2 before calling its two-argument a with the reward_id unit and the a field of a newly
     * built d_2.
     */
    public final void loadRewardedAd() {
        rewardedAd = fd2.b().a(ScanSystemActivity.this);
        ((mf) rewardedAd).a((c_2) ScanSystemActivity.this);
        String adUnitId = getString(R.string.reward_id);
        d_2 adRequest = new d_2.a_2().a();

        ((mf) rewardedAd).a(adUnitId, adRequest.a);
    }

    @Override
    public void onDestroy() {
        // Each lifecycle hook calls into rewardedAd only once one has been loaded, and does so
        // before calling super.
        if (rewardedAd != null) {
            ((mf) rewardedAd).a((Context) this);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (rewardedAd != null) {
            ((mf) rewardedAd).b(this);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (rewardedAd != null) {
            ((mf) rewardedAd).c(this);
        }
        super.onResume();
    }
}

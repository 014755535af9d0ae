/*
 * Tests the start screen: credit seeding and display, the last-scan age label, earning credits
 * from rewarded ads, the scan progress count, and the offline and low-credit refusals. Credits and
 * scan_time live in default SharedPreferences as a string and a long. scanProgress advances while
 * the main looper is not idled, so the scan tests sleep in real time, idle the looper by hand to
 * apply queued updates, and read scanProgress directly.
 */
package com.cytanex.incognito.activity;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import c.c.b.b.a.g;
import c.c.b.b.e.a.kf;

import com.cytanex.incognito.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.cytanex.incognito.activity.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanSystemActivityTest {

    private static void setCredits(String credits) {
        // firstRun is written together with the credits, so the value set here is what the screen
        // sees. A fresh store, as in the first test, shows 10.
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putBoolean("firstRun", true).putString("credits", credits).apply();
    }

    private static String credits() {
        return PreferenceManager.getDefaultSharedPreferences(app()).getString("credits", null);
    }

    @Test
    public void firstRunShowsSeededCreditsTooltipAndBanner() {
        ScanSystemActivity scan = Robolectric.setupActivity(ScanSystemActivity.class);

        assertEquals("10", credits());
        assertEquals("Credits left: 10", text(scan, R.id.txt_credits_left));
        // No scan_time is stored yet, so the last-scan label is hidden.
        assertEquals(View.GONE, scan.findViewById(R.id.txt_last_scan).getVisibility());
        g banner = (g) ((FrameLayout) scan.findViewById(R.id.ad_view_container)).getChildAt(0);
        assertEquals("banner-unit", banner.unitId);
        assertNotNull(banner.request);

        scan.findViewById(R.id.txt_credits_left).performClick();
        // Tapping the credits label explains credits in a tooltip.
        assertEquals(scan.getString(R.string.why_credits), tooltip());
    }

    @Test
    public void lastScanShowsAgeInLargestUnit() {
        // Each age shows the largest whole unit that fits and drops the remainder. 90061000 ms is
        // 1 day plus 1 hour, 1 minute and 1 second, shown as 1 days ago. 7205000 ms gives 2 hours
        // ago, 185000 ms gives 3 minutes ago, and 42000 ms gives 42 seconds ago.
        long[] ages = {90061000L, 2 * 3600000L + 5000, 3 * 60000L + 5000, 42000L};
        String[] labels = {"1 days ago", "2 hours ago", "3 minutes ago", "42 seconds ago"};
        for (int i = 0; i < ages.length; i++) {
            PreferenceManager.getDefaultSharedPreferences(app()).edit()
                    .putLong("scan_time", System.currentTimeMillis() - ages[i]).apply();
            ScanSystemActivity scan = Robolectric.setupActivity(ScanSystemActivity.class);
            assertEquals(View.VISIBLE, scan.findViewById(R.id.txt_last_scan).getVisibility());
            assertEquals("Last scan: " + labels[i], text(scan, R.id.txt_last_scan));
        }
    }

    @Test
    public void addCreditsWaitsThenAddsTenWithoutAdAndTwentyForReward() {
        ScanSystemActivity scan = Robolectric.setupActivity(ScanSystemActivity.class);
        View add = scan.findViewById(R.id.txt_add_credits);

        // Before any simulated time passes, a tap only shows the wait tooltip, and credits stay at
        // 10.
        add.performClick();
        assertEquals(scan.getString(R.string.wait), tooltip());
        assertEquals("10", credits());

        idle(1000);
        Object firstAd = scan.rewardedAd;
        // After 1000 ms a rewardedAd exists but has nothing to show. The tap therefore shows
        // no_ad, grants 10 credits without an ad (10 to 20) and replaces the ad object.
        add.performClick();
        assertEquals(scan.getString(R.string.no_ad), tooltip());
        assertEquals("20", credits());
        assertEquals("Credits left: 20", text(scan, R.id.txt_credits_left));
        assertNotSame(firstAd, scan.rewardedAd);

        // The activity's own reward callback is called directly with an item whose field is null.
        // It adds 20 (20 to 40), but the credits and the label change only once the main looper
        // idles.
        scan.a(new kf(null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("40", credits());
        assertEquals("Credits left: 40", text(scan, R.id.txt_credits_left));
    }

    @Test
    public void offlineTapsOnlyToast() {
        offline();
        ScanSystemActivity scan = Robolectric.setupActivity(ScanSystemActivity.class);
        // Offline, no rewarded ad is created and no banner is added. Both taps fall back to the
        // toast without spending or earning credits.
        assertNull(scan.rewardedAd);
        assertEquals(0, ((FrameLayout) scan.findViewById(R.id.ad_view_container)).getChildCount());
        for (int id : new int[]{R.id.txt_add_credits, R.id.btn_scan}) {
            ShadowToast.reset();
            scan.findViewById(id).performClick();
            assertEquals("No internet connection.", ShadowToast.getTextOfLatestToast());
        }
        assertEquals("10", credits());
        assertEquals(View.VISIBLE, scan.findViewById(R.id.btn_scan).getVisibility());
    }

    @Test
    public void scanCountsToHundredThenOpensResult() throws InterruptedException {
        ScanSystemActivity scan = Robolectric.setupActivity(ScanSystemActivity.class);
        scan.findViewById(R.id.btn_scan).performClick();
        assertEquals(View.GONE, scan.findViewById(R.id.btn_scan).getVisibility());
        assertEquals(View.VISIBLE, scan.findViewById(R.id.rl_start_scan).getVisibility());

        Intent result = null;
        boolean sawProgress = false;
        // Polls up to 600 times at 50 ms each, about 30 s of real time, idling the looper each
        // round so posted updates land. sawProgress records that some value strictly between 0 and
        // 100 was shown with its matching label.
        for (int wait = 0; result == null && wait < 600; wait++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            int progress = ((ProgressBar) scan.findViewById(R.id.circularProgressbar)).getProgress();
            sawProgress |= progress > 0 && progress < 100
                    && text(scan, R.id.txt_scan_percent).equals("Scanning…\n\n" + progress + "%");
            result = next(scan);
        }
        assertTrue(sawProgress);
        assertEquals("Scanning…\n\n100%", text(scan, R.id.txt_scan_percent));
        assertEquals(ScanResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("scan", result.getStringExtra("activity"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void laggingMainThreadOpensResultOnce() throws InterruptedException {
        ScanSystemActivity scan = Robolectric.setupActivity(ScanSystemActivity.class);
        scan.findViewById(R.id.btn_scan).performClick();
        // Waits on scanProgress without idling, so every posted update is still queued. The single
        // idle then runs them all, and exactly one result screen is started.
        for (int wait = 0; scan.scanProgress < 100 && wait < 600; wait++) {
            Thread.sleep(50);
        }
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Scanning…\n\n100%", text(scan, R.id.txt_scan_percent));
        assertNotNull(next(scan));
        assertNull(next(scan));
    }

    @Test
    public void scanWithTooFewCreditsShowsTooltip() {
        // Nine is one short of the 10 a scan takes (ScanResultActivityTest sees 10 drop to 0), so
        // the scan is refused and the button stays visible.
        setCredits("9");
        ScanSystemActivity scan = Robolectric.setupActivity(ScanSystemActivity.class);
        scan.findViewById(R.id.btn_scan).performClick();
        assertEquals(scan.getString(R.string.less_credits), tooltip());
        assertEquals(View.VISIBLE, scan.findViewById(R.id.btn_scan).getVisibility());
    }

    @Test
    public void backStopsRunningScanAndClosesApp() throws InterruptedException {
        ScanSystemActivity scan = Robolectric.setupActivity(ScanSystemActivity.class);
        scan.findViewById(R.id.btn_scan).performClick();
        // The 400 ms pause lets the scan get under way before back is pressed.
        Thread.sleep(400);
        scan.onBackPressed();
        assertTrue(scan.isFinishing());
        Thread.sleep(400);
        shadowOf(Looper.getMainLooper()).idle();
        // After back, scanProgress is expected at 200, outside the 0 to 100 range the count runs
        // through, and no result screen is started.
        assertEquals(200, scan.scanProgress);
        assertNull(next(scan));
    }
}

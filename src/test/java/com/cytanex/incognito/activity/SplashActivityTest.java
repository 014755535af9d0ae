/*
 * Robolectric tests of SplashActivity's launch path. Online, the activity applies custom
 * typefaces, initializes both ad SDKs, starts ScanSystemActivity about 1.6 s later and finishes.
 * Offline, it shows a bar whose RETRY action checks the network again and keeps showing a new bar
 * until the network is back. Leaving during the delay must start the scan screen once after a
 * pause and resume, and not at all after Back and destroy. Every test moves the clock and reads
 * started intents through Screens.
 */
package com.cytanex.incognito.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import c.c.b.b.e.a.fd2;

import com.cytanex.incognito.IncogApplication;
import com.cytanex.incognito.R;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.mopub.common.MoPub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.cytanex.incognito.activity.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void onlineLaunchInitialisesAdsAndOpensScanScreenAfterDelay() {
        // fd2's single instance and MoPub.configuration are static, so they could still hold
        // values from an earlier launch. Clearing both makes the asserts below prove that this
        // launch did the initialization.
        fd2.b().initialized = false;
        MoPub.configuration = null;
        // setupActivity runs create, start, resume and visible, so onCreate's ad setup and the
        // delayed start are already in place when it returns.
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);

        assertTrue(splash.getApplication() instanceof IncogApplication);
        for (int id : new int[]{R.id.txt_incognito, R.id.txt_anti, R.id.txt_app_version}) {
            Typeface face = ((TextView) splash.findViewById(id)).getTypeface();
            assertNotNull(face);
            // The font was replaced: the typeface is neither missing nor the platform default.
            assertNotEquals(Typeface.DEFAULT, face);
        }
        assertTrue(fd2.b().initialized);
        // This ad unit id must match the one the activity passes to SdkConfiguration.Builder.
        assertEquals("mopub-banner-unit", MoPub.configuration.adUnitId);

        // The scan screen opens between 1500 and 1600 ms after launch. Nothing has started at 1500
        // ms, and the intent appears after 100 ms more.
        idle(1500);
        assertNull(next(splash));
        idle(100);
        assertEquals(ScanSystemActivity.class.getName(), next(splash).getComponent().getClassName());
        // isFinishing shows that the splash called finish() after starting the next screen, so
        // Back does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineLaunchOffersRetryUntilOnline() {
        // The default shadow network is saved before going offline so the test can restore it
        // later.
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        offline();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);

        // Offline, the splash shows a bar with a visible RETRY action instead of scheduling the
        // scan screen.
        TextView retry = retryAction(splash.coordinatorLayout);
        assertEquals("RETRY", retry.getText().toString());
        assertEquals(View.VISIBLE, retry.getVisibility());

        // Still offline, a click removes the old bar and shows a new one, with a different action
        // view. Nothing starts, even after 2 s.
        retry.performClick();
        TextView again = retryAction(splash.coordinatorLayout);
        assertNotSame(retry, again);
        idle(2000);
        assertNull(next(splash));

        // Once the network is back, a click removes the bar without showing another and schedules
        // the scan screen, which has started by 1600 ms.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        again.performClick();
        assertNull(retryActionOrNull(splash.coordinatorLayout));
        idle(1600);
        assertEquals(ScanSystemActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void leavingDuringDelayOpensScanScreenOnceOrNotAtAll() {
        // A pause and resume partway through the delay must not queue a second start: exactly one
        // intent is queued once the delay has passed.
        ActivityController<SplashActivity> returned = Robolectric.buildActivity(SplashActivity.class).setup();
        idle(800);
        returned.pause().resume();
        idle(1600);
        assertNotNull(next(returned.get()));
        assertNull(next(returned.get()));

        // Back followed by destroy during the delay must cancel the pending start, so no intent is
        // queued even after the full delay.
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        idle(1600);
        assertNull(next(left.get()));
    }

    /** The one snackbar shown in the layout: its message is the no-internet text. */
    private static TextView retryAction(ViewGroup coordinator) {
        // Fails the test when no bar is showing, so callers always get a non-null action.
        TextView action = retryActionOrNull(coordinator);
        assertNotNull(action);
        return action;
    }

    private static TextView retryActionOrNull(ViewGroup coordinator) {
        TextView action = null;
        // Scans only the coordinator's direct children. A bar is a ViewGroup whose first child is
        // a SnackbarContentLayout, and that layout's first child is the message. Finding two bars
        // fails the test, so a retry must remove the old bar before it shows a new one.
        for (int i = 0; i < coordinator.getChildCount(); i++) {
            View child = coordinator.getChildAt(i);
            if (child instanceof ViewGroup && ((ViewGroup) child).getChildAt(0) instanceof SnackbarContentLayout) {
                SnackbarContentLayout content = (SnackbarContentLayout) ((ViewGroup) child).getChildAt(0);
                assertEquals("No internet connection.", ((TextView) content.getChildAt(0)).getText().toString());
                assertNull("one bar at a time", action);
                action = content.getActionView();
            }
        }
        return action;
    }
}

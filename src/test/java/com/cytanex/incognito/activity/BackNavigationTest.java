/*
 * Checks that one interstitial ad, held in the static BaseActivity.interstitialAd, is created by
 * the scan screen, reused by the three list screens, and shown when back is pressed on them. The
 * test reads gd2's fields directly to check the unit id, the listener and the loaded ad.
 */
package com.cytanex.incognito.activity;

import android.app.Activity;
import android.os.Bundle;

import c.c.b.b.e.a.gd2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class BackNavigationTest {

    @Test
    public void listScreensLoadSharedInterstitialAndBackShowsItOnceLoaded() {
        // Cleared first so that the ScanSystemActivity setup below is what creates the shared ad.
        BaseActivity.interstitialAd = null;
        Robolectric.setupActivity(ScanSystemActivity.class);
        gd2 ad = BaseActivity.interstitialAd.a;
        assertEquals("interstitial-unit", ad.f);
        assertNull(ad.listener);

        Activity list = null;
        for (Class<? extends BaseActivity> screen : List.of(AppDetailActivity.class,
                AppsPermitActivity.class, AppListActivity.class)) {
            // Reset before each screen, so a non-null listener afterwards shows that this screen
            // set it.
            ad.listener = null;
            list = Robolectric.setupActivity(screen);
            assertSame(ad, BaseActivity.interstitialAd.a);
            assertNotNull(ad.listener);
        }

        int[] shown = {0};
        // e is the same loaded-ad slot that AdMetadataForwarder reads x() from. Here g() returns
        // true and showInterstitial counts its calls.
        ad.e = new gd2.LoadedAd() {
            public Bundle x() {
                return new Bundle();
            }

            public boolean g() {
                return true;
            }

            public void showInterstitial() {
                shown[0]++;
            }
        };
        list.onBackPressed();
        assertTrue(list.isFinishing());
        // Back both finishes the list screen and shows the loaded ad exactly once.
        assertEquals(1, shown[0]);
    }
}

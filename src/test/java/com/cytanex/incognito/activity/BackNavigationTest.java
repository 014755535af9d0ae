package com.cytanex.incognito.activity;

import android.os.Bundle;

import c.c.b.b.e.a.gd2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class BackNavigationTest {

    @Test
    public void listScreensLoadSharedInterstitialAndBackShowsItOnceLoaded() {
        Robolectric.setupActivity(ScanSystemActivity.class);
        gd2 ad = BaseActivity.interstitialAd.a;
        int loads = ad.loads;
        assertEquals("interstitial-unit", ad.f);

        AppListActivity list = Robolectric.setupActivity(AppListActivity.class);
        assertSame(ad, BaseActivity.interstitialAd.a);
        assertEquals(loads + 1, ad.loads);

        int[] shown = {0};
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
        assertEquals(1, shown[0]);
        ad.e = null;
    }
}

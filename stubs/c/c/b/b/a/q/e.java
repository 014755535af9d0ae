package c.c.b.b.a.q;

import android.content.Context;

import c.c.b.b.e.a.gd2;

/**
 * Stand-in for the ad SDK's interstitial (AdMob's InterstitialAd, under its shrunk name): field a
 * is its manager.
 */
public class e {
    public final gd2 a = new gd2();

    public e(Context context) {
    }
}

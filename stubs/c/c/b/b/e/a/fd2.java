package c.c.b.b.e.a;

import android.content.Context;

import c.c.b.b.a.y.b_2;

/**
 * Stand-in for the ad SDK's entry point (AdMob's MobileAds, under its shrunk name): b() is the one
 * instance, a(Context, appId, listener) initializes it, a(Context) gives a new rewarded ad.
 */
public class fd2 {
    private static final fd2 INSTANCE = new fd2();

    public boolean initialized;

    public static fd2 b() {
        return INSTANCE;
    }

    public void a(Context context, String appId, Object listener) {
        initialized = true;
    }

    public b_2 a(Context context) {
        return new mf();
    }
}

package com.google.ads.mediation;

import c.c.b.b.a.q.e;
import c.c.b.b.a.y.d.a_2;

/**
 * Stand-in for the ad SDK's mediation adapter: the mediation side hands in its rewarded listener
 * and its interstitial; zza and zzb are their accessors under the SDK's shrunk names.
 */
public abstract class AbstractAdViewAdapter {
    public a_2 rewardedListener;
    public e interstitial;

    public static a_2 zza(AbstractAdViewAdapter adapter) {
        return adapter.rewardedListener;
    }

    public static void zza(AbstractAdViewAdapter adapter, a_2 listener) {
        adapter.rewardedListener = listener;
    }

    public static e zzb(AbstractAdViewAdapter adapter) {
        return adapter.interstitial;
    }
}

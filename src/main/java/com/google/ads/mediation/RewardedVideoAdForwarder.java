/*
 * Turns rewarded-video events from a mediated ad into calls on the adapter's remote listener.
 * Every callback follows one pattern: look up the qf proxy through zza, require the main thread,
 * pass a fixed message to d_2.f, then call one method on proxy.a with the adapter wrapped by
 * ObjectWrapper.wrap. V() is the only callback that also writes through zza, passing null after
 * the close has gone out.
 */
package com.google.ads.mediation;

import android.os.RemoteException;

import c.c.b.b.a.y.c_2;
import c.c.b.b.b.j.d_2;
import c.c.b.b.e.a.kf;
import c.c.b.b.e.a.pf;
import c.c.b.b.e.a.qf;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzatc;

/**
 * Each callback looks the listener up again. A null listener throws NullPointerException, and a
 * RemoteException from the forwarded call is logged, not thrown.
 */
public final class RewardedVideoAdForwarder implements c_2 {
    /**
     * Every callback reads the listener through this adapter instead of keeping the proxy, so
     * whatever zza returns at call time is what gets notified.
     */
    public final AbstractAdViewAdapter adapter;

    public RewardedVideoAdForwarder(AbstractAdViewAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Events map to listener methods as follows: closed to I, failed to c, opened to r, video
     * started to B, loaded to j, left application to p, rewarded to a, video completed to y. All
     * of them go to the same proxy.a.
     */
    @Override
    public final void V() {
        // The lookup and null check come before the main-thread check, so a missing listener shows
        // up as NullPointerException even off the main thread.
        qf proxy = (qf) AbstractAdViewAdapter.zza(this.adapter);
        if (proxy == null) {
            throw null;
        }
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        d_2.f("Adapter called onAdClosed.");
        try {
            // Each callback builds a fresh wrapper around the same adapter instance and passes it
            // as the event's first argument.
            proxy.a.I(ObjectWrapper.wrap(adapter));
        } catch (RemoteException e) {
            d_2.e("#007 Could not call remote method.", e);
        }
        // Runs after the close is forwarded, so the listener gets that notification before null is
        // passed to zza.
        AbstractAdViewAdapter.zza(this.adapter, null);
    }

    /**
     * errorCode is forwarded unchanged.
     */
    @Override
    public final void b(int errorCode) {
        qf proxy = (qf) AbstractAdViewAdapter.zza(this.adapter);
        if (proxy == null) {
            throw null;
        }
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        d_2.f("Adapter called onAdFailedToLoad.");
        try {
            proxy.a.c(ObjectWrapper.wrap(adapter), errorCode);
        } catch (RemoteException e) {
            d_2.e("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void Y() {
        qf proxy = (qf) AbstractAdViewAdapter.zza(this.adapter);
        if (proxy == null) {
            throw null;
        }
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        d_2.f("Adapter called onAdOpened.");
        try {
            proxy.a.r(ObjectWrapper.wrap(adapter));
        } catch (RemoteException e) {
            d_2.e("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void z() {
        qf proxy = (qf) AbstractAdViewAdapter.zza(this.adapter);
        if (proxy == null) {
            throw null;
        }
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        d_2.f("Adapter called onVideoStarted.");
        try {
            proxy.a.B(ObjectWrapper.wrap(adapter));
        } catch (RemoteException e) {
            d_2.e("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void b0() {
        qf proxy = (qf) AbstractAdViewAdapter.zza(this.adapter);
        if (proxy == null) {
            throw null;
        }
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        d_2.f("Adapter called onAdLoaded.");
        try {
            proxy.a.j(ObjectWrapper.wrap(adapter));
        } catch (RemoteException e) {
            d_2.e("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void X() {
        qf proxy = (qf) AbstractAdViewAdapter.zza(this.adapter);
        if (proxy == null) {
            throw null;
        }
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        d_2.f("Adapter called onAdLeftApplication.");
        try {
            proxy.a.p(ObjectWrapper.wrap(adapter));
        } catch (RemoteException e) {
            d_2.e("#007 Could not call remote method.", e);
        }
    }

    /**
     * A null rewardItem sends a reward of type "" and amount 1. Otherwise the type stays null and
     * the amount 0 when rewardItem.a is null or its call throws.
     */
    @Override
    public final void a(kf rewardItem) {
        qf proxy = (qf) AbstractAdViewAdapter.zza(this.adapter);
        if (proxy == null) {
            throw null;
        }
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        d_2.f("Adapter called onRewarded.");
        try {
            zzatc reward;
            if (rewardItem != null) {
                pf remoteListener = proxy.a;
                IObjectWrapper wrapper = ObjectWrapper.wrap(adapter);
                String type = null;
                // Type and amount are read in separate try blocks, so a failure reading one still
                // lets the other through.
                try {
                    if (rewardItem.a != null) {
                        type = rewardItem.a.n();
                    }
                } catch (RemoteException e) {
                    d_2.d("Could not forward getType to RewardItem", e);
                }
                int amount = 0;
                try {
                    if (rewardItem.a != null) {
                        amount = rewardItem.a.H();
                    }
                } catch (RemoteException e) {
                    d_2.d("Could not forward getAmount to RewardItem", e);
                }
                // For example, if the type read throws but H() returns 5, the listener gets a
                // reward with a null type and an amount of 5.
                reward = new zzatc(type, amount);
                // Returns here so the fallback reward below is sent only for a null rewardItem.
                remoteListener.a(wrapper, reward);
                return;
            }
            // This is reached only for a null rewardItem. The outer RemoteException catch covers
            // this listener call and the non-null branch's call, but not the two field reads,
            // which have their own handlers.
            pf fallbackListener = proxy.a;
            IObjectWrapper fallbackWrapper = ObjectWrapper.wrap(adapter);
            reward = new zzatc("", 1);
            fallbackListener.a(fallbackWrapper, reward);
        } catch (RemoteException e) {
            d_2.e("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void B() {
        qf proxy = (qf) AbstractAdViewAdapter.zza(this.adapter);
        if (proxy == null) {
            throw null;
        }
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        d_2.f("Adapter called onVideoCompleted.");
        try {
            proxy.a.y(ObjectWrapper.wrap(adapter));
        } catch (RemoteException e) {
            d_2.e("#007 Could not call remote method.", e);
        }
    }
}

/*
 * Relays an ad-metadata change from a mediated ad to the adapter's remote listener. a() reads the
 * current metadata Bundle from the gd2 reached through zzb, then hands it to the qf proxy reached
 * through zza. Both lookups go through the adapter on every call, and RewardedVideoAdForwarder
 * reaches the same proxy the same way.
 */
package com.google.ads.mediation;

import android.os.Bundle;
import android.os.RemoteException;

import c.c.b.b.a.y.a_2;
import c.c.b.b.b.j.d_2;
import c.c.b.b.e.a.gd2;
import c.c.b.b.e.a.qf;

import com.google.android.gms.common.internal.Preconditions;

public final class AdMetadataForwarder extends a_2 {
    public final AbstractAdViewAdapter adapter;

    public AdMetadataForwarder(AbstractAdViewAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Does nothing unless both zzb and zza return non-null for the adapter.
     */
    @Override
    public final void a() {
        if (!(AbstractAdViewAdapter.zzb(this.adapter) == null || AbstractAdViewAdapter.zza(this.adapter) == null)) {
            gd2 manager = AbstractAdViewAdapter.zzb(this.adapter).a;
            // A present wrapper with a null manager is not skipped the way a missing wrapper is:
            // throw null raises NullPointerException here.
            if (manager == null) {
                throw null;
            }
            Bundle bundle;
            try {
                // Without manager.e, or if x() throws, an empty Bundle is forwarded so the
                // listener is still called.
                bundle = manager.e != null ? manager.e.x() : new Bundle();
            } catch (RemoteException remoteException) {
                d_2.e("#008 Must be called on the main UI thread.", remoteException);
                bundle = new Bundle();
            }
            qf proxy = (qf) AbstractAdViewAdapter.zza(this.adapter);
            if (proxy == null) {
                throw null;
            }
            // The main-thread check runs only after the Bundle has been read, so a call made off
            // the main thread still reaches x() before it fails here.
            Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
            d_2.f("Adapter called onAdMetadataChanged.");
            // A failed remote call is logged and swallowed, never rethrown.
            try {
                proxy.a.d(bundle);
            } catch (RemoteException remoteException) {
                d_2.e("#007 Could not call remote method.", remoteException);
            }
        }
    }
}

package c.c.b.b.e.a;

import android.os.Bundle;
import android.os.RemoteException;

import c.c.b.b.c.a_2;

import com.google.android.gms.internal.ads.zzatc;

/**
 * Stand-in for the ad SDK's remote mediation rewarded listener (under its shrunk name), which the
 * mediation side hands in: I closed, c failed to load, r opened, B video started, j loaded, p left
 * the app, a rewarded, y video completed, d metadata changed.
 */
public interface pf {
    void I(a_2 adapter) throws RemoteException;

    void c(a_2 adapter, int errorCode) throws RemoteException;

    void r(a_2 adapter) throws RemoteException;

    void B(a_2 adapter) throws RemoteException;

    void j(a_2 adapter) throws RemoteException;

    void p(a_2 adapter) throws RemoteException;

    void a(a_2 adapter, zzatc reward) throws RemoteException;

    void y(a_2 adapter) throws RemoteException;

    void d(Bundle metadata) throws RemoteException;
}

package c.c.b.b.e.a;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzatc;

/**
 * Stand-in for the ad SDK's remote mediation rewarded listener (under its shrunk name), which the
 * mediation side hands in: I closed, c failed to load, r opened, B video started, j loaded, p left
 * the app, a rewarded, y video completed, d metadata changed.
 */
public interface pf {
    void I(IObjectWrapper adapter) throws RemoteException;

    void c(IObjectWrapper adapter, int errorCode) throws RemoteException;

    void r(IObjectWrapper adapter) throws RemoteException;

    void B(IObjectWrapper adapter) throws RemoteException;

    void j(IObjectWrapper adapter) throws RemoteException;

    void p(IObjectWrapper adapter) throws RemoteException;

    void a(IObjectWrapper adapter, zzatc reward) throws RemoteException;

    void y(IObjectWrapper adapter) throws RemoteException;

    void d(Bundle metadata) throws RemoteException;
}

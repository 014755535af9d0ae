package c.c.b.b.e.a;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import c.c.b.b.a.b_2;

/**
 * Stand-in for the ad SDK's interstitial manager (under its shrunk name). There is no ad network
 * here: every load ends in the listener's failed-to-load callback a(3) (no fill), posted to the
 * main looper a second after the load, so e, the loaded ad, stays null.
 */
public class gd2 {
    /** The ad unit id. */
    public String f;
    /** The loaded ad, null while nothing is loaded. */
    public LoadedAd e;
    public b_2 listener;

    /** Fails when no ad unit id is set yet. */
    public void a(String method) {
        if (f == null) {
            throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before " + method + " is called.");
        }
    }

    public void a(Bundle request) {
        a("loadAd");
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (listener != null) {
                listener.a(3);
            }
        }, 1000);
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public interface LoadedAd {
        Bundle x() throws RemoteException;

        boolean g() throws RemoteException;

        void showInterstitial() throws RemoteException;
    }
}

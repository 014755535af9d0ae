package c.c.b.b.e.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import c.c.b.b.a.y.b_2;
import c.c.b.b.a.y.c_2;

/**
 * Stand-in for the ad SDK's rewarded ad (under its shrunk name). There is no ad network here:
 * every load ends in the listener's failed-to-load callback b(3) (no fill), posted to the main
 * looper a second after the load; it is never ready, so a show does nothing.
 */
public class mf implements b_2 {
    public c_2 listener;

    public void a(c_2 listener) {
        this.listener = listener;
    }

    public void a(String unitId, Bundle request) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (listener != null) {
                listener.b(3);
            }
        }, 1000);
    }

    /** Whether an ad is loaded and ready to show. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad; nothing ever loads here. */
    public void b() {
    }

    /** Destroys the ad: no more callbacks. */
    public void a(Context context) {
        listener = null;
    }

    /** Pauses the ad. */
    public void b(Context context) {
    }

    /** Resumes the ad. */
    public void c(Context context) {
    }
}

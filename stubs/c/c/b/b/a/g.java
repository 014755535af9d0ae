package c.c.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad SDK's banner view (AdMob's AdView, under its shrunk name). There is no ad
 * network here: every load ends in the listener's failed-to-load callback a(3) (no fill), posted to
 * the main looper a second after the load, and the view stays empty.
 */
public class g extends FrameLayout {
    public String unitId;
    public e size;
    public b_2 listener;
    /** The last request loaded, null before the first load. */
    public d_2 request;

    public g(Context context) {
        super(context);
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdSize(e size) {
        this.size = size;
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        this.request = request;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (listener != null) {
                listener.a(3);
            }
        }, 1000);
    }
}

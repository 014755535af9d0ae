package b.b.k;

import android.app.Activity;

/**
 * Stand-in for the app-compat activity (under its shrunk name): a plain Activity whose field f, the
 * back dispatcher, runs the platform's default back handling from a().
 */
public class h extends Activity {
    public final BackDispatcher f = new BackDispatcher();

    public class BackDispatcher {
        public void a() {
            h.super.onBackPressed();
        }
    }
}

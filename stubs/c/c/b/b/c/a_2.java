package c.c.b.b.c;

import android.os.IBinder;

/**
 * Stand-in for the ad SDK's object wrapper interface (under its shrunk name); a_3.a makes one from
 * a binder, and a null binder stays null.
 */
public interface a_2 {
    class a_3 {
        public static a_2 a(IBinder binder) {
            return binder == null ? null : new b_2<>(binder);
        }
    }
}

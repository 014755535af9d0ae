package b.r;

import android.content.Context;

/**
 * Stand-in for the multidex installer (under its shrunk name): on API 21 and later the runtime
 * loads every dex itself, so b(Context) has nothing to do.
 */
public final class a_2 {
    public static void b(Context context) {
    }
}

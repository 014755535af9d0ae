package c.c.b.b.b.j;

import android.util.Log;

/**
 * Stand-in for the ad SDK's logging and precondition helpers (under their shrunk names): c, d, e
 * and f log at debug, warning, error and info level; a(value, message) throws NullPointerException
 * with the message when the value is null.
 */
public final class d_2 {
    private static final String TAG = "Ads";

    public static void c(String message, Throwable throwable) {
        Log.d(TAG, message, throwable);
    }

    public static void d(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void e(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void f(String message) {
        Log.i(TAG, message);
    }

    public static <T> T a(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}

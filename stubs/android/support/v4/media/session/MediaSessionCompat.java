package android.support.v4.media.session;

import android.os.Looper;

/**
 * Stand-in for the support library's main-thread check under the shrunk name the ad code calls:
 * c(message) throws IllegalStateException with the message off the main thread.
 */
public class MediaSessionCompat {
    public static void c(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}

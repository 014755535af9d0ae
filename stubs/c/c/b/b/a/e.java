package c.c.b.b.a;

import android.content.Context;

/**
 * Stand-in for the ad SDK's banner size (AdMob's AdSize, under its shrunk name): a width in dp.
 */
public class e {
    public final int width;

    private e(int width) {
        this.width = width;
    }

    public static e a(Context context, int widthDp) {
        return new e(widthDp);
    }
}

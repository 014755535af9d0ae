package c.c.b.b.a.q;

import android.os.Bundle;

/**
 * Stand-in for the ad SDK's interstitial request (under its shrunk name): field a is the request
 * data that loads take.
 */
public class c_2 {
    public final Bundle a = new Bundle();

    public c_2(a_2 builder, Object extras) {
    }

    public static class a_2 {
    }
}

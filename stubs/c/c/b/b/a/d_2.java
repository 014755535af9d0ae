package c.c.b.b.a;

import android.os.Bundle;

/**
 * Stand-in for the ad SDK's ad request (AdMob's AdRequest, under its shrunk name): field a is the
 * request data that loads take, built by d_2.a_2.
 */
public class d_2 {
    public final Bundle a = new Bundle();

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}

package c.c.b.b.a;

/**
 * Stand-in for the ad SDK's ad listener (AdMob's AdListener, under its shrunk name). Each callback
 * does nothing until overridden: a() closed, a(int) failed to load with an error code, d() loaded.
 */
public class b_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void d() {
    }
}

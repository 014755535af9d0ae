package c.c.b.b.a.y;

/**
 * Stand-in for the ad SDK's ad-metadata listener (under its shrunk name): a() tells that the
 * loaded ad's metadata changed, and does nothing until overridden.
 */
public class a_2 {
    public void a() {
    }
}

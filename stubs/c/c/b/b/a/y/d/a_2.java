package c.c.b.b.a.y.d;

/**
 * Stand-in for the ad SDK's mediation rewarded listener (under its shrunk name); c.c.b.b.e.a.qf is
 * the one the mediation side hands in.
 */
public interface a_2 {
}

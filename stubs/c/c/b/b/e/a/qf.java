package c.c.b.b.e.a;

import c.c.b.b.a.y.d.a_2;

/**
 * Stand-in for the ad SDK's mediation rewarded listener proxy (under its shrunk name): field a is
 * the remote listener it forwards to.
 */
public class qf implements a_2 {
    public final pf a;

    public qf(pf a) {
        this.a = a;
    }
}

package c.c.b.b.a.y;

import c.c.b.b.e.a.kf;

/**
 * Stand-in for the ad SDK's rewarded ad listener (under its shrunk name): V closed, b(int) failed
 * to load, Y opened, z video started, b0 loaded, X left the app, a(kf) reward earned, B video
 * completed.
 */
public interface c_2 {
    void V();

    void b(int errorCode);

    void Y();

    void z();

    void b0();

    void X();

    void a(kf reward);

    void B();
}

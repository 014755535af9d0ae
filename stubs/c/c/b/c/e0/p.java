package c.c.b.c.e0;

/**
 * Stand-in for Material Components' snackbar manager (under its shrunk name): b() is the one
 * manager, and a(duration, callback) shows a bar through its callback. The app shows only bars
 * that stay until their action dismisses them, so no timeout is kept.
 */
public class p {
    private static final p INSTANCE = new p();

    public static p b() {
        return INSTANCE;
    }

    public void a(int duration, Runnable callback) {
        callback.run();
    }
}

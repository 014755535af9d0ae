package c.c.b.b.e.a;

import android.os.RemoteException;

/**
 * Stand-in for the ad SDK's reward (under its shrunk name): field a answers n() its type and H()
 * its amount.
 */
public class kf {
    public final Item a;

    public kf(Item a) {
        this.a = a;
    }

    public interface Item {
        String n() throws RemoteException;

        int H() throws RemoteException;
    }
}

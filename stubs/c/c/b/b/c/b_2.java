package c.c.b.b.c;

/**
 * Stand-in for the ad SDK's object wrapper (under its shrunk name): carries one value to a remote
 * listener.
 */
public final class b_2<T> implements a_2 {
    public final T value;

    public b_2(T value) {
        this.value = value;
    }
}

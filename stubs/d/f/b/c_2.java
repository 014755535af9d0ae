package d.f.b;

/**
 * Stand-in for the Kotlin runtime's intrinsics (under their shrunk name): a is null-safe equality.
 */
public final class c_2 {
    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}

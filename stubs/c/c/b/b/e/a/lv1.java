package c.c.b.b.e.a;

/**
 * Stand-in for an ad SDK type (under its shrunk name) that Strings.putChecked passes on.
 */
public interface lv1 {
}

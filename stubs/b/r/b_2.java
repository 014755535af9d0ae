package b.r;

import android.app.Application;

/**
 * Stand-in for the multidex application (under its shrunk name): a plain Application.
 */
public class b_2 extends Application {
}

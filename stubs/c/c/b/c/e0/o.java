package c.c.b.c.e0;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;

/**
 * Stand-in for Material Components' snackbar action click handler (under its shrunk name): runs
 * the action's listener, then dismisses the bar.
 */
public class o implements View.OnClickListener {
    private final Snackbar snackbar;
    private final View.OnClickListener listener;

    public o(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
        // Removes the bar at once; Material's Snackbar animates it out and notifies its callbacks.
        if (snackbar.c_4.getParent() != null) {
            ((ViewGroup) snackbar.c_4.getParent()).removeView(snackbar.c_4);
        }
    }
}

package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Stand-in for Material Components' Snackbar, with the shrunk member names the app uses: a dark bar
 * with a message and one action view, shown at the bottom of the view's CoordinatorLayout.
 */
public class Snackbar {
    /** The bar; its first child is the SnackbarContentLayout. */
    public final FrameLayout c_4;
    /** The duration; -2 shows it until it is dismissed. */
    public int e;
    public final AccessibilityManager s;
    /** Whether an action is set. */
    public boolean t;
    /** The manager's callback: shows the bar in its parent. */
    public final Runnable n;

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        Context context = parent.getContext();
        c_4 = new FrameLayout(context);
        c_4.setBackgroundColor(0xFF323232);
        c_4.addView(new SnackbarContentLayout(context, text));
        e = duration;
        s = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        n = () -> {
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            parent.addView(c_4, params);
        };
    }

    /** Makes a bar for the CoordinatorLayout that holds the view, or is the view. */
    public static Snackbar a(View view, CharSequence text, int duration) {
        View parent = view;
        // Without a CoordinatorLayout this stub climbs to the topmost view; Material's
        // Snackbar.make also stops at the window's content frame and throws when it finds no
        // suitable parent.
        while (!(parent instanceof CoordinatorLayout) && parent.getParent() instanceof View) {
            parent = (View) parent.getParent();
        }
        return new Snackbar((ViewGroup) parent, text, duration);
    }
}

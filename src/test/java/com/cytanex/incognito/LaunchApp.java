/*
 * Drives the app from its launcher entry through every activity it starts by itself. launch
 * follows the chain of started intents, then hands the final window's view tree to texts, which
 * adds each visible label below the activity's simple name.
 */
package com.cytanex.incognito;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start on Robolectric, its host here: launches the MAIN/LAUNCHER activity as a device's
 * launcher does, lets time pass, follows each screen the app opens by itself, and prints the screen
 * it stops at. Run it with README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.cytanex.incognito");
        Activity activity = null;
        // The chain ends when an activity starts nothing during its idle window. An activity that
        // opens another only after more than five simulated seconds is therefore treated as the
        // final screen.
        while (intent != null) {
            activity = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent)
                    .setup().get();
            // Advances the paused main looper's clock by five seconds so that delayed posts, such
            // as a timer that opens the next screen, run before the check below.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            intent = shadowOf(activity).getNextStartedActivity();
        }
        StringBuilder screen = new StringBuilder(activity.getClass().getSimpleName());
        texts(activity.getWindow().getDecorView(), screen);
        System.out.println(screen);
    }

    /**
     * Walks the tree depth-first in child order. A shown TextView with text becomes one indented
     * line; an empty or hidden one adds nothing. TextView subclasses such as Button are included.
     */
    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

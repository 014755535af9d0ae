/*
 * Static helpers that drive Robolectric's shadows for activity tests. They switch the network off,
 * move the main looper's clock so delayed posts fire, read views and the latest popup, report
 * started activities, and register fake installed packages. All of them act on the one Robolectric
 * application, so whatever a helper sets lasts for the rest of that test.
 */
package com.cytanex.incognito.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the host's side of a screen (network, installed apps, time, popups). */
final class Screens {

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static void offline() {
        // Clearing the active network makes getActiveNetworkInfo() return null, which the code
        // under test reads as offline. A test that needs the network again must restore the
        // NetworkInfo it saved beforehand.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static void idle(long millis) {
        // Runs every main-looper task due within the next millis and moves the clock forward by
        // that much. For example, a post delayed by 1600 ms has not fired after idle(1500), and
        // fires after a further idle(100).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String tooltip() {
        // Assumes a popup was shown and that its content view is a TextView.
        return ((TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                .getText().toString();
    }

    static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so a
        // second call gives the next start, or null when there is none.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void install(String packageName, String label, int flags, String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        info.requestedPermissions = permissions;
        // Registers the package with the shadow PackageManager so lookups from the code under test
        // find it, with the label, flags and requested permissions exactly as given here.
        shadowOf(app().getPackageManager()).installPackage(info);
    }
}

/*
 * Tests the result screen reached after a scan or after an uninstall. arrive starts it with the
 * activity extra naming the caller. The screen sorts installed apps into the spyapps and
 * nonspyapps lists, which names reads back as packageName:spyStatus pairs. On a scan arrival it
 * also charges credits and records the scan time in default SharedPreferences.
 */
package com.cytanex.incognito.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.preference.PreferenceManager;
import android.view.View;

import com.cytanex.incognito.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.model.AppInfo;
import app.prefs.PrefsStore;

import static com.cytanex.incognito.activity.Screens.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ScanResultActivityTest {

    private static ScanResultActivity arrive(String from) {
        return Robolectric.buildActivity(ScanResultActivity.class,
                new Intent(app(), ScanResultActivity.class).putExtra("activity", from)).setup().get();
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    private static String names(String key) {
        StringBuilder names = new StringBuilder();
        for (Object app : new PrefsStore(app()).loadList(key, AppInfo.class)) {
            names.append(((AppInfo) app).packageName).append(':').append(((AppInfo) app).spyStatus).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void scanMarksListedUserAppsChargesOnceAndOpensLists() {
        install("com.example.monitor", "mSpy", 0);
        install("com.example.notes", "Notes", 0);
        // This is the same name in lower case. The test expects it to stay Non-Spyware, so the
        // name match is case-sensitive.
        install("com.example.lower", "mspy", 0);
        // A FLAG_SYSTEM app is kept out of both stored lists: nonspyapps below has two entries,
        // both of them user apps.
        install("com.example.system", "FlexiSPY", ApplicationInfo.FLAG_SYSTEM);
        long before = System.currentTimeMillis();

        ScanResultActivity result = arrive("scan");

        // Arriving from a scan takes the credits from 10, the starting value seen in the next
        // test, down to 0. It also stores a scan time no earlier than before.
        assertEquals("0", prefs().getString("credits", null));
        assertTrue(prefs().getLong("scan_time", 0) >= before);
        assertEquals("1 Spyware(s) Found!", text(result, R.id.txt_spy_ware_status));
        assertEquals(View.VISIBLE, result.findViewById(R.id.cv_spyware_apps).getVisibility());
        assertEquals("com.example.monitor:Spyware", names("spyapps"));
        assertEquals(2, names("nonspyapps").split(" ").length);
        assertTrue(names("nonspyapps").contains("com.example.lower:Non-Spyware"));

        result.findViewById(R.id.cv_spyware_apps).performClick();
        Intent list = next(result);
        assertEquals(AppListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("yes", list.getStringExtra("spyware"));
        result.findViewById(R.id.cv_other_apps).performClick();
        // The other-apps card opens the same list screen with spyware set to no.
        assertEquals("no", next(result).getStringExtra("spyware"));

        result.onBackPressed();
        assertTrue(result.isFinishing());
    }

    @Test
    public void arrivingFromAppsChargesNothingAndShowsNoSpyware() {
        install("com.example.notes", "Notes", 0);
        ScanResultActivity result = arrive("apps");

        // An apps arrival leaves credits at 10 and writes no scan_time, which therefore reads back
        // as the default 0.
        assertEquals("10", prefs().getString("credits", null));
        assertEquals(0, prefs().getLong("scan_time", 0));
        assertEquals("No spyware found.", text(result, R.id.txt_spy_ware_status));
        assertEquals(View.GONE, result.findViewById(R.id.cv_spyware_apps).getVisibility());
        assertEquals("com.example.notes:Non-Spyware", names("nonspyapps"));
        // With no spyware found, the spyapps key holds an empty string instead of being absent.
        assertEquals("", prefs().getString("spyapps", null));
    }

    @Test
    public void offlineCardsOnlyToast() {
        offline();
        ScanResultActivity result = arrive("apps");
        result.findViewById(R.id.cv_other_apps).performClick();
        // Offline, a card tap starts no activity and only shows a toast.
        assertNull(next(result));
        assertEquals("No internet connection.", ShadowToast.getTextOfLatestToast());
    }
}

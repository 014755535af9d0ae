/*
 * Tests the permissions screen: which granted permissions it lists for a package, and the
 * settings, uninstall and result flow behind its buttons. open passes a fixed app name and the
 * package to inspect. The package manager shadow supplies the installed packages and their
 * permission flags.
 */
package com.cytanex.incognito.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import com.cytanex.incognito.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.cytanex.incognito.activity.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppsPermitActivityTest {

    private static AppsPermitActivity open(String packageName) {
        return Robolectric.buildActivity(AppsPermitActivity.class, new Intent(app(), AppsPermitActivity.class)
                .putExtra("appName", "mSpy").putExtra("pacName", packageName)).setup().get();
    }

    @Test
    public void listsGrantedPermissionsAndUninstallsThroughSystem() throws Exception {
        install("com.example.monitor", "mSpy", 0, "android.permission.CAMERA",
                "android.permission.READ_CONTACTS", "android.permission.RECORD_AUDIO");
        PackageInfo info = app().getPackageManager().getPackageInfo("com.example.monitor", 0);
        // The flags line up with the requested permissions by index. CAMERA and RECORD_AUDIO are
        // marked granted, while READ_CONTACTS at index 1 is not. Installing the edited PackageInfo
        // again makes the package manager return these flags.
        info.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED, 0,
                PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(app().getPackageManager()).installPackage(info);
        AppsPermitActivity permits = open("com.example.monitor");

        assertEquals("mSpy", text(permits, R.id.txt_app_name));
        assertEquals("Permissions this app holds:", text(permits, R.id.txt_app_permission));
        // Only granted permissions are listed, numbered from 1 with the android.permission. prefix
        // removed. The text opens with a newline, and each entry ends with a blank line.
        assertEquals("\n1. CAMERA\n\n2. RECORD_AUDIO\n\n", text(permits, R.id.txt_app_permission_name));

        permits.findViewById(R.id.txt_permission_control).performClick();
        Intent settings = next(permits);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.example.monitor", settings.getDataString());

        permits.findViewById(R.id.txt_uninstall_app).performClick();
        Intent uninstall = next(permits);
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.getAction());
        assertEquals("package:com.example.monitor", uninstall.getDataString());
        // EXTRA_RETURN_RESULT asks for the uninstall outcome to come back to this screen, which is
        // what the result handling below depends on.
        assertTrue(uninstall.getBooleanExtra(Intent.EXTRA_RETURN_RESULT, false));

        // A cancelled uninstall starts nothing. Only RESULT_OK opens the scan result screen, with
        // activity set to apps, and finishes this screen.
        shadowOf(permits).receiveResult(uninstall, Activity.RESULT_CANCELED, null);
        assertNull(next(permits));
        shadowOf(permits).receiveResult(uninstall, Activity.RESULT_OK, null);
        Intent result = next(permits);
        assertEquals(ScanResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("apps", result.getStringExtra("activity"));
        assertTrue(permits.isFinishing());
    }

    @Test
    public void unknownPackageListsNothing() {
        // For a package the package manager does not know, only the leading newline is written.
        assertEquals("\n", text(open("com.example.gone"), R.id.txt_app_permission_name));
    }
}

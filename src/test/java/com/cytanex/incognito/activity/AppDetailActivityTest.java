/*
 * Checks the detail screen built from the four intent extras the list screen sends: the header
 * fields, the reason text chosen from the risk label, and the two navigation actions. open runs
 * the activity through full setup with a fixed name, status and package and a reason chosen by the
 * caller.
 */
package com.cytanex.incognito.activity;

import android.content.Intent;
import android.widget.ImageView;

import com.cytanex.incognito.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.cytanex.incognito.activity.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppDetailActivityTest {

    private static AppDetailActivity open(String reason) {
        return Robolectric.buildActivity(AppDetailActivity.class, new Intent(app(), AppDetailActivity.class)
                .putExtra("appName", "mSpy").putExtra("spyStatus", "Spyware")
                .putExtra("pacName", "com.example.monitor").putExtra("reason", reason)).setup().get();
    }

    @Test
    public void showsAppAndOpensPermissionsThenGoesBack() {
        AppDetailActivity detail = open("Very critical risk");

        // com.example.monitor is not installed in this test, so the default icon resource is
        // expected.
        assertEquals(R.drawable.ic_app_default,
                shadowOf(((ImageView) detail.findViewById(R.id.iv_icon)).getDrawable()).getCreatedFromResId());
        assertEquals("mSpy", text(detail, R.id.txt_app_name));
        assertEquals("Application id is: com.example.monitor", text(detail, R.id.txt_app_package));
        assertEquals("Risk: Very critical risk", text(detail, R.id.txt_risk));
        // The package manager does not know this package, and the screen is expected to read it as
        // not a system app.
        assertEquals("System App: No", text(detail, R.id.txt_app_type));
        // The very-critical label selects critical_app_desc with no app name in front, unlike the
        // four labels checked in the next test.
        assertEquals("Reason: " + detail.getString(R.string.critical_app_desc), text(detail, R.id.txt_reason));

        detail.findViewById(R.id.txt_permissions).performClick();
        Intent permits = next(detail);
        assertEquals(AppsPermitActivity.class.getName(), permits.getComponent().getClassName());
        assertEquals("mSpy", permits.getStringExtra("appName"));
        assertEquals("com.example.monitor", permits.getStringExtra("pacName"));

        detail.findViewById(R.id.img_back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void riskLabelPicksReason() {
        int[][] cases = {
                {R.string.very_high_risk, R.string.very_high_risk_app_desc},
                {R.string.high_risk, R.string.high_risk_app_desc},
                {R.string.medium_risk, R.string.medium_risk_app_desc},
                {R.string.low_risk, R.string.low_risk_app_desc}};
        for (int[] c : cases) {
            // Labels are passed upper-cased, so the risk match ignores case. Each label yields the
            // app name, a space, then its own description; high_risk, for example, gives "Reason:
            // " plus the name, a space and high_risk_app_desc.
            AppDetailActivity detail = open(app().getString(c[0]).toUpperCase());
            assertEquals("Reason: mSpy " + app().getString(c[1]), text(detail, R.id.txt_reason));
        }
    }
}

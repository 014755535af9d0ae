/*
 * Lists the permissions an installed app has been granted and offers two actions on it: opening
 * the system app-details settings page, or asking the system to uninstall it. The app name and
 * package arrive as the "appName" and "pacName" extras set by AppDetailActivity. The uninstall
 * request is started for a result. When the system reports success, a fresh ScanResultActivity is
 * started and this task's activities are closed, so the scan lists are rebuilt without the removed
 * app.
 */
package com.cytanex.incognito.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import c.c.b.b.a.g;

import com.cytanex.incognito.R;

import app.util.text.Strings;

public class AppsPermitActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Matches the uninstall request to its answer in onActivityResult.
     */
    private static final int UNINSTALL_REQUEST_CODE = 1;
    public String packageName = "";
    public String appName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps_permit);

        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        TextView txtPermission = findViewById(R.id.txt_app_permission);
        TextView txtAppPermissionName = findViewById(R.id.txt_app_permission_name);
        TextView txtUninstall = findViewById(R.id.txt_uninstall_app);
        TextView txtAppName = findViewById(R.id.txt_app_name);
        TextView txtPermissionControl = findViewById(R.id.txt_permission_control);


        Bundle b = getIntent().getExtras();
        if (b != null) {
            appName = b.getString("appName");
            packageName = b.getString("pacName");

        }

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/rm.ttf");
        txtAppPermissionName.setTypeface(typeface);
        txtUninstall.setTypeface(typeface);
        txtAppName.setTypeface(typeface);
        txtPermission.setTypeface(typeface);
        txtPermissionControl.setTypeface(typeface);

        txtAppName.setText(appName);
        txtPermission.setText(Html.fromHtml("<font color='#ffffff'>" + getString(R.string.required_permissions) + "</font>"));

        StringBuilder sb;
        int i,num=1;
        sb = new StringBuilder();
        // Starts with a newline so the numbered list begins on its own line after any text the
        // view already holds.
        sb.append("\n");

        StringBuilder appInfo = new StringBuilder();

        PackageInfo packageInfo;
        try {
            packageInfo = getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_PERMISSIONS);
            // requestedPermissions and requestedPermissionsFlags are parallel arrays. Only entries
            // whose flag carries REQUESTED_PERMISSION_GRANTED are listed, and num counts just
            // those, so the numbering has no gaps.
            for (i = 0; i < packageInfo.requestedPermissions.length; i++) {
                if ((packageInfo.requestedPermissionsFlags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
                    String permission = packageInfo.requestedPermissions[i];
                    //to get value after last .
                    String shortName = permission.substring(permission.lastIndexOf(".") + 1);

                    // "android.permission.CAMERA" becomes "1. CAMERA" followed by a blank line. A
                    // name with no dot is kept whole, because lastIndexOf gives -1 and the
                    // substring starts at 0.
                    appInfo.append("")
                        .append(num)
                        .append(". ")
                        .append(shortName)
                        .append("\n")
                        .append("\n");
                    num++;
                }
            }

        } catch (Exception e) {
            // An unknown package, or one that requests no permissions and so has a null
            // requestedPermissions array, ends up here before any entry is added. The view then
            // shows only the leading newline.
            e.printStackTrace();
        }

        txtAppPermissionName.append(sb.append(appInfo.toString()).toString());



        txtUninstall.setOnClickListener(this);
        txtPermissionControl.setOnClickListener(this);
        findViewById(R.id.img_back).setOnClickListener(this);

        if (isNetworkAvailable()) {
            g adView = new g(this);
            adView.setAdUnitId(getString(R.string.banner_id));
            adContainer.addView(adView);
            loadBannerAd(adView);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent i) {
        super.onActivityResult(requestCode, resultCode, i);

        switch (requestCode) {
            case UNINSTALL_REQUEST_CODE:
                // The result arrives only because the uninstall intent sets EXTRA_RETURN_RESULT.
                // The "apps" extra makes ScanResultActivity rebuild its lists without charging
                // credits. finishAffinity closes the detail screens that still refer to the
                // removed package.
                if (resultCode == Activity.RESULT_OK) {
                    startActivity(new Intent(AppsPermitActivity.this, ScanResultActivity.class).putExtra("activity", "apps"));
                    finishAffinity();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            onBackPressed();
        }
        if (v.getId() == R.id.txt_permission_control) {
            // FLAG_ACTIVITY_NEW_TASK opens the settings page in its own task, and the "package"
            // URI selects which app's page is shown.
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Uri.fromParts("package", packageName, null);
            intent.setData(uri);
            startActivity(intent);
        }
        if (v.getId() == R.id.txt_uninstall_app) {
            Intent newIntent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
            String packageUri = Strings.newBuilder("package:").append(packageName).toString();
            newIntent.setData(Uri.parse(packageUri));
            newIntent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
            startActivityForResult(newIntent, UNINSTALL_REQUEST_CODE);


        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            AppsPermitActivity.this.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}

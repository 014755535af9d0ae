/*
 * Shows one installed app's details from the name, package and risk label passed in the starting
 * intent, and links on to its permissions screen. The package name drives the icon lookup. The
 * risk label picks which description string goes into the reason line. appName and packageName are
 * forwarded to AppsPermitActivity when the permissions text is tapped. A banner is added through
 * BaseActivity.loadBannerAd only when a network is reported.
 */
package com.cytanex.incognito.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import c.c.b.b.a.g;

import com.cytanex.incognito.R;

public class AppDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled from the "pacName" extra. It stays empty when the intent has no extras, and the icon
     * lookup then falls back to the default drawable.
     */
    public String packageName = "";
    public String appName = "";
    /**
     * Holds the "reason" extra, which is compared, ignoring case, against the risk strings to
     * choose the reason text.
     */
    public String riskStatus = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_details);

        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        TextView txtUninstall = findViewById(R.id.txt_uninstall_app);
        TextView txtAppName = findViewById(R.id.txt_app_name);
        TextView txtPermissions = findViewById(R.id.txt_permissions);
        ImageView ivIcon = findViewById(R.id.iv_icon);
        TextView txtAppPackage = findViewById(R.id.txt_app_package);
        TextView txtRisk = findViewById(R.id.txt_risk);
        TextView txtReason = findViewById(R.id.txt_reason);
        TextView txtHidden = findViewById(R.id.txt_app_hidden);
        TextView txtAppType = findViewById(R.id.txt_app_type);


        Bundle b = getIntent().getExtras();
        if (b != null) {
            appName = b.getString("appName");
            packageName = b.getString("pacName");
            riskStatus = b.getString("reason");
            b.getString("spyStatus");
        }
        Drawable icon;

        // An uninstalled or unknown package raises NameNotFoundException, so the bundled default
        // icon is shown instead.
        try {
            icon = getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            icon = getResources().getDrawable(R.drawable.ic_app_default);

        }
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/rm.ttf");
        txtUninstall.setTypeface(typeface);
        txtAppName.setTypeface(typeface);
        txtPermissions.setTypeface(typeface);
        txtAppPackage.setTypeface(typeface);
        txtRisk.setTypeface(typeface);
        txtReason.setTypeface(typeface);
        txtAppType.setTypeface(typeface);
        txtHidden.setTypeface(typeface);

        ivIcon.setImageDrawable(icon);
        txtAppName.setText(appName);
        // The font tag wraps only the label, so "System App: " is orange and "No" keeps the view's
        // own colour.
        txtAppType.setText(Html.fromHtml("<font color='#f57c00'>" + "System App: " + "</font>" + "No"));


        txtAppPackage.setText(Html.fromHtml("<font color='#f57c00'>Application id is: " + "</font>" + packageName));
        txtRisk.setText(Html.fromHtml("<font color='#f57c00'>"+"Risk: " + "</font>" + riskStatus));
        String message;

        // Each message already contains "</font>", which closes the tag opened when the reason
        // text is set below, so only "Reason: " is coloured. The critical case uses its
        // description alone, while the other cases put the app name first. A label that matches
        // none of the four falls to the low-risk text.
        if (riskStatus.equalsIgnoreCase(getString(R.string.very_critical_risk))) {
            message = "Reason: " + "</font>" + getString(R.string.critical_app_desc);
        } else if (riskStatus.equalsIgnoreCase(getString(R.string.very_high_risk))) {
            message = "Reason: " + "</font>" + appName + " " + getString(R.string.very_high_risk_app_desc);
        } else if (riskStatus.equalsIgnoreCase(getString(R.string.high_risk))) {
            message = "Reason: " + "</font>" + appName + " " + getString(R.string.high_risk_app_desc);
        } else if (riskStatus.equalsIgnoreCase(getString(R.string.medium_risk))) {
            message = "Reason: " + "</font>" + appName + " " + getString(R.string.medium_risk_app_desc);
        } else {
            message = "Reason: " + "</font>" + appName + " " + getString(R.string.low_risk_app_desc);
        }

        txtReason.setText(Html.fromHtml("<font color='#f57c00'>" + message));
        findViewById(R.id.img_back).setOnClickListener(this);
        txtPermissions.setOnClickListener(this);

        if (isNetworkAvailable()) {
            g adView = new g(this);
            adView.setAdUnitId(getString(R.string.banner_id));
            adContainer.addView(adView);
            loadBannerAd(adView);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            onBackPressed();
        }
        // The permissions screen gets the same "appName" and "pacName" keys that this screen
        // reads.
        if (v.getId() == R.id.txt_permissions) {
            startActivity(new Intent(AppDetailActivity.this, AppsPermitActivity.class)
                    .putExtra("appName", appName).putExtra("pacName", packageName));
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home arrow behaves like the back button, so BaseActivity.onBackPressed
        // runs its finish and interstitial handling.
        if (id == android.R.id.home) {
            AppDetailActivity.this.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}

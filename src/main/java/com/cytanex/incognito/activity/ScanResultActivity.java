/*
 * Shows the outcome of a scan. It rescans installed apps through BaseActivity.loadApps, reports
 * how many were flagged as spyware, and opens AppListActivity for either group. When started with
 * the "activity" extra set to "scan", it first charges 10 credits and records the scan time. The
 * "apps" value, sent after an uninstall, skips that charge.
 */
package com.cytanex.incognito.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import c.c.b.b.a.g;

import com.cytanex.incognito.R;

import app.util.text.Strings;

public class ScanResultActivity extends BaseActivity implements View.OnClickListener {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_result);

        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        CardView cvSpyware = findViewById(R.id.cv_spyware_apps);
        CardView cvOtherApps = findViewById(R.id.cv_other_apps);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/rm.ttf");
        TextView txtSpywareStatus = findViewById(R.id.txt_spy_ware_status);
        TextView txtPotential = findViewById(R.id.txt_potential_spyware);
        TextView txtOtherApps = findViewById(R.id.txt_other_apps);
        txtSpywareStatus.setTypeface(typeface);
        txtPotential.setTypeface(typeface);
        txtOtherApps.setTypeface(typeface);

        // The card stays hidden unless the scan below finds at least one match.
        cvSpyware.setVisibility(View.GONE);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            String activity = b.getString("activity");
            if (activity.equalsIgnoreCase("scan")) {
                if (preferences != null) {
                    // Credits are stored as a string, so they are parsed, reduced and saved back
                    // as text: "10" becomes "0".
                    int remainingCredits = Integer.parseInt(preferences.preferences.getString("credits", "")) - 10;
                    preferences.saveString("credits",  remainingCredits + "");
                    long currentTimeMillis = System.currentTimeMillis();
                    preferences.checkKey("scan_time");
                    // scan_time holds the epoch milliseconds of this scan.
                    preferences.preferences.edit().putLong("scan_time", currentTimeMillis).apply();
                }

            }
        }




        // onCreate runs on the UI thread, where runOnUiThread runs the action at once, so spywares
        // is filled before the check below.
        runOnUiThread(this::loadApps);

        if (spywares != null && spywares.isEmpty()) {
            cvSpyware.setVisibility(View.GONE);
            txtSpywareStatus.setText(getString(R.string.no_spyware));
        } else {
            cvSpyware.setVisibility(View.VISIBLE);
            // With two matches, the status reads "2 Spyware(s) Found!".
            txtSpywareStatus.setText(Strings.newBuilder("").append(spywares.size()).append(" Spyware(s) Found!").toString());
        }




        cvSpyware.setOnClickListener(this);
        cvOtherApps.setOnClickListener(this);



        if (isNetworkAvailable()) {
            g adView = new g(this);
            adView.setAdUnitId(getString(R.string.banner_id));
            adContainer.addView(adView);
            loadBannerAd(adView);
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cv_spyware_apps) {
            // Both cards open AppListActivity only when online, and the "spyware" extra chooses
            // which saved list it shows.
            if (isNetworkAvailable())
                startActivity(new Intent(ScanResultActivity.this, AppListActivity.class).putExtra("spyware", "yes"));
            else
                Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();

        }
        if (v.getId() == R.id.cv_other_apps) {
            if (isNetworkAvailable())
                startActivity(new Intent(ScanResultActivity.this, AppListActivity.class).putExtra("spyware", "no"));
            else
                Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();

        }
    }

}

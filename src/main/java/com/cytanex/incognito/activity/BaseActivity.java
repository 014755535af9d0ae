/*
 * Base for the app's screens, holding the state and helpers they share: ad loading, the
 * installed-app scan and a network check. loadApps classifies non-system apps against a bundled
 * name list and saves the two results to preferences, where AppListActivity reads them back. One
 * interstitial object and its request are kept in static fields, so every screen in the process
 * uses the same pair. onCreate builds the pair once, the list, detail and permissions screens set
 * it up, and onBackPressed shows the ad when it reports ready. onCreate also seeds 10 credits on
 * the first run, which ScanResultActivity charges for a scan.
 */
package com.cytanex.incognito.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;

import androidx.appcompat.app.AppCompatActivity;

import c.c.b.b.a.b_2;
import c.c.b.b.a.d_2;
import c.c.b.b.a.g;
import c.c.b.b.a.q.c_2;
import c.c.b.b.a.q.e;
import c.c.b.b.e.a.gd2;

import com.cytanex.incognito.R;

import app.model.AppInfo;
import app.prefs.PrefsStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseActivity extends AppCompatActivity {

    /**
     * Entries shown by AppListActivity, mixing AppInfo objects and g instances. loadBannerAt
     * indexes into this list.
     */
    public List<Object> items = new ArrayList<>();

    public PrefsStore preferences;
    /**
     * Static, so it outlives any one screen and is created once per process.
     */
    public static e interstitialAd;
    public static c_2 adRequest;
    public String[] spywareList;
    public ArrayList<Object> spywares;
    public ArrayList<Object> others;
    public List<AppInfo> appInfoList;
    /**
     * ScanSystemActivity's back press sets this to 200 before the task is closed.
     */
    public int scanProgress = 0;


    /**
     * Sizes the banner to the screen width in density-independent pixels, then passes it the
     * request built from an empty d_2.a_2 builder.
     */
    public void loadBannerAd(g mAdView) {
        d_2 bannerRequest = new d_2.a_2().a();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // For example, 1080 pixels at density 2.75 gives 392.7, which the cast cuts to 392.
        int adWidth = (int) (widthPixels / density);

        mAdView.setAdSize(c.c.b.b.a.e.a(BaseActivity.this, adWidth));

        mAdView.a(bannerRequest);
    }

    /**
     * Rebuilds appInfoList, spywares and others from scratch on each call, so repeated scans never
     * pile up entries, and then replaces the saved lists.
     */
    public void loadApps() {

        appInfoList = new ArrayList<>();
        spywares = new ArrayList<>();
        others = new ArrayList<>();

        spywareList = getResources().getStringArray(R.array.spywares);

        Intent localIntent = new Intent(Intent.ACTION_MAIN, null);
        localIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        ArrayList<AppInfo> installedPackages = new ArrayList<>();

        {
            List<ApplicationInfo> packages = getPackageManager()
                    .getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);

            List<ApplicationInfo> userApps = new ArrayList<>();

            {
                for (ApplicationInfo app : packages) {
                    // Skips apps carrying FLAG_SYSTEM, and this app itself.
                    if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !getPackageName().equals(app.packageName)) {
                        userApps.add(app);
                    }
                }
            }

            List<String> applicationPackageNames = new ArrayList<>();
            {
                for (int i = 0; i < userApps.size(); i++) {
                    applicationPackageNames.add(userApps.get(i).packageName);
                }
            }

            for (int i = 0; i < applicationPackageNames.size(); i++) {
                AppInfo installedAppModel = new AppInfo();

                String appName;
                String description;
                appName = applicationPackageNames.get(i);
                // The name falls back in steps: first the label, then the process name, and the
                // package name itself if the package cannot be found at all.
                try {
                    appName = (String) getPackageManager().getApplicationLabel(getPackageManager().getApplicationInfo(appName, 0));
                } catch (PackageManager.NameNotFoundException e) {
                    try {
                        appName = getPackageManager().getApplicationInfo(appName, 0).processName;
                    } catch (PackageManager.NameNotFoundException ex) {
                        // keep the package name
                    }
                }
                installedAppModel.appName = appName;
                installedAppModel.packageName = applicationPackageNames.get(i);
                // The description goes through the same steps, so it normally equals appName.
                description = applicationPackageNames.get(i);
                try {
                    description = (String) getPackageManager().getApplicationLabel(getPackageManager().getApplicationInfo(description, 0));
                } catch (PackageManager.NameNotFoundException e) {
                    try {
                        description = getPackageManager().getApplicationInfo(description, 0).processName;
                    } catch (PackageManager.NameNotFoundException ex) {
                        // keep the package name
                    }
                }
                installedAppModel.description = description;

                try {
                    getPackageManager().getApplicationIcon(applicationPackageNames.get(i));
                } catch (PackageManager.NameNotFoundException e) {
                    getResources().getDrawable(R.drawable.ic_app_default);
                }



                installedPackages.add(installedAppModel);


            }
        }
        appInfoList = installedPackages;
        List<String> spywareLists = new ArrayList<String>(Arrays.asList(spywareList));
        for (AppInfo appInfo : appInfoList) {
            AppInfo model = null;
            // A match on any of the description, package name or app name counts. contains
            // compares whole strings, so a partial name never matches.
            if (spywareLists.contains(appInfo.description) || spywareLists.contains(appInfo.packageName) || spywareLists.contains(appInfo.appName)) {
                model = new AppInfo();
                model.appName = appInfo.appName;
                model.packageName = appInfo.packageName;
                model.description = appInfo.description;
                model.spyStatus = "Spyware";
                spywares.add(model);
            } else {
                model = new AppInfo();
                model.appName = appInfo.appName;
                model.packageName = appInfo.packageName;
                model.description = appInfo.description;
                model.spyStatus = "Non-Spyware";
                others.add(model);
            }



        }
        // The old keys are removed before saving, so AppListActivity sees only this scan's lists.
        // Nothing is saved while preferences is null.
        if (preferences != null) {
            preferences.preferences.edit().remove("spyapps").apply();
            preferences.preferences.edit().remove("nonspyapps").apply();

        }
        if (preferences != null) {

            preferences.saveList("spyapps",spywares);
            preferences.saveList("nonspyapps", others);

        }
    }


    public final void setUpInterstitial() {
        // Does nothing until onCreate has created both static objects. When the listener's
        // no-argument a() fires, the setup runs again through reloadInterstitial on this activity.
        if (interstitialAd != null && adRequest != null) {
            interstitialAd.a.a(adRequest.a);
            interstitialAd.a.a(new b_2() {

                @Override
                public void a() {
                    reloadInterstitial(BaseActivity.this);
                }

                @Override
                public void a(int i) {

                }

                @Override
                public void d() {
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Three cases apply. The scan screen sets scanProgress and closes the whole task.
        // ScanResultActivity also closes the task. Every other screen finishes itself and then
        // shows the interstitial if ad.e reports ready through g(). The dispatcher call at the end
        // runs in all three cases.
        if (this instanceof ScanSystemActivity) {
            scanProgress = 200;
            finishAffinity();

        } else if (!(this instanceof ScanResultActivity)) {
            finish();
            if (interstitialAd != null) {
                gd2 ad = interstitialAd.a;
                boolean loaded = false;
                try {
                    if (ad.e != null) {
                        loaded = ad.e.g();
                    }
                } catch (RemoteException e1) {
                    c.c.b.b.b.j.d_2.e("#008 Must be called on the main UI thread.", e1);
                }
                if (loaded) {
                    try {
                        ad.a("show");
                        ad.e.showInterstitial();
                    } catch (RemoteException e1) {
                        c.c.b.b.b.j.d_2.e("#008 Must be called on the main UI thread.", e1);
                    }
                }
            }

        } else
            finishAffinity();

        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // preferences is created here, so subclasses can use it only after calling super.onCreate.
        if (preferences == null) {
            preferences = new PrefsStore(BaseActivity.this);
        }

        // Only on the first start, the flag is set and credits are seeded with "10". One scan in
        // ScanResultActivity brings that to 0.
        if (!preferences.preferences.getBoolean("firstRun", false)) {
            preferences.checkKey("firstRun");
            preferences.preferences.edit().putBoolean("firstRun", true).apply();
            preferences.saveString("credits", "10");
        }
        if (interstitialAd == null) {
            // The application context, so the shared ad keeps no screen alive.
            interstitialAd = new e(getApplicationContext());
            String id = getString(R.string.inter_id);
            gd2 ad = interstitialAd.a;
            // ad.f holds the unit id and may be set only once.
            if (ad.f != null) {
                throw new IllegalStateException(
                        "The ad unit ID can only be set once on InterstitialAd.");
            }
            ad.f = id;
            c_2.a_2 request = new c_2.a_2();
            adRequest = new c_2(request, null);

        }

        // Only these three screens prepare the interstitial that onBackPressed may show when they
        // are left.
        if (this instanceof AppListActivity || this instanceof AppDetailActivity || this instanceof AppsPermitActivity) {
            setUpInterstitial();
        }
    }


    public static void reloadInterstitial(BaseActivity activity) {
        activity.setUpInterstitial();
    }

    /**
     * True when the active network is connected or still connecting. A missing
     * ConnectivityManager, or no active network, gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = (connectivityManager != null) ? connectivityManager.getActiveNetworkInfo() : null;
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

}

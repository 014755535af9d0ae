/*
 * Lists either the apps flagged as spyware or the rest, read back from the lists that
 * BaseActivity.loadApps saved under "spyapps" and "nonspyapps". The "spyware" extra picks the
 * list, which becomes the inherited items field. g instances are inserted at every eighth position
 * and handed, with the apps, to AppListAdapter. Loading then runs as a chain: loadBannerAt starts
 * at index 0, and each callback starts the entry eight positions later. With nothing to list, a
 * placeholder icon and message are shown, with a single banner in the bottom container.
 */
package com.cytanex.incognito.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.c.b.b.a.b_2;
import c.c.b.b.a.g;

import com.cytanex.incognito.R;

import app.list.adapter.AppListAdapter;
import app.model.AppInfo;
import app.prefs.PrefsStore;

import java.util.ArrayList;

public class AppListActivity extends BaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        PrefsStore preferences = new PrefsStore(AppListActivity.this);
        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        ImageView imgIc = findViewById(R.id.img_ic);
        TextView txtNoApps = findViewById(R.id.txt_no_apps);
        RecyclerView rcAppList = findViewById(R.id.recycler_view);
        rcAppList.setHasFixedSize(true);
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/rm.ttf");
        txtNoApps.setTypeface(face);


        rcAppList.setLayoutManager(new GridLayoutManager(this, 1));

        ArrayList<Object> spyware = preferences.loadList("spyapps", AppInfo.class);
        ArrayList<Object> others = preferences.loadList("nonspyapps", AppInfo.class);

        // Without this extra, items keeps BaseActivity's empty list and the empty-state branch
        // runs.
        if (getIntent().getStringExtra("spyware") != null) {
            if ("yes".equalsIgnoreCase(getIntent().getStringExtra("spyware"))) {
                items = spyware;
            } else {
                items = others;
            }
        }
        adContainer.setVisibility(View.GONE);
        if (items.size() != 0) {
            // Put a banner at every eighth position of the list. The adapter expects a banner at
            // those positions, so they are added offline too and only loaded when online.
            for (int i = 0; i <= items.size(); i += 8) {
                // Each insert grows the list, so the loop bound moves with it. With 10 apps,
                // inserts land at 0 and 8, leaving 12 entries, and the loop stops at 16.
                g adView = new g(this);
                adView.setAdUnitId(getString(R.string.banner_id));
                items.add(i, adView);
            }

            if (isNetworkAvailable()) {
                loadBannerAt(0);
            }

            rcAppList.setVisibility(View.VISIBLE);
            imgIc.setVisibility(View.GONE);
            txtNoApps.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
            AppListAdapter adapter = new AppListAdapter(AppListActivity.this, this, items);
            rcAppList.setAdapter(adapter);
        } else {
            rcAppList.setVisibility(View.GONE);
            imgIc.setVisibility(View.VISIBLE);
            txtNoApps.setVisibility(View.VISIBLE);
            adContainer.setVisibility(View.VISIBLE);
            g adView = new g(this);
            adView.setAdUnitId(getString(R.string.banner_id));
            adContainer.addView(adView);
            if (isNetworkAvailable()) {
                loadBannerAd(adView);
            }
        }
    }

    public static void loadNextBanner(AppListActivity appListActivity, int index) {
        appListActivity.loadBannerAt(index);
    }

    /**
     * Returns once the index passes the end, which ends the chain. Every visited index is a
     * multiple of eight, matching where the insert loop put its entries.
     */
    public final void loadBannerAt(int index) {
        if (index >= items.size()) {
            return;
        }

        Object item = items.get(index);
        if (item instanceof g) {
            g adView = (g) item;
            // Each banner's listener starts loading the next banner, eight items further on.
            adView.setAdListener(new b_2() {
                // Both callbacks continue the chain, so one entry's outcome never stops later
                // entries from loading.
                @Override
                public void d() {
                    loadNextBanner(AppListActivity.this, index + 8);
                }

                @Override
                public void a(int errorCode) {
                    loadNextBanner(AppListActivity.this, index + 8);
                }
            });

            loadBannerAd(adView);

        } else {
            // Reached only when the entry at a multiple of eight is not a g, meaning the list no
            // longer matches the insert loop.
            throw new ClassCastException("Expected item at index " + index + " to be a banner ad"
                    + " ad.");
        }
    }
}

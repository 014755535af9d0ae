/*
 * Shows a splash screen that, when the network is available, runs initAds in onCreate and posts a
 * switch to ScanSystemActivity 1.6 seconds after each resume. Offline, it shows an indefinite
 * snackbar whose RETRY action checks the network again and either starts the same delayed switch
 * or builds a new snackbar. The handler holds the pending switch, and onPause clears everything
 * queued on it. showRetrySnackbar sets the action, its color and the display duration directly
 * through the Snackbar's fields.
 */
package com.cytanex.incognito.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import c.c.b.b.e.a.fd2;
import c.c.b.c.e0.o;
import c.c.b.c.e0.p;

import com.cytanex.incognito.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;

public class SplashActivity extends BaseActivity {
    public CoordinatorLayout coordinatorLayout;
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        handler = new Handler();
        coordinatorLayout = findViewById(R.id.coordinator_layout);

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/rm.ttf");
        ((TextView) findViewById(R.id.txt_incognito)).setTypeface(tf);
        ((TextView) findViewById(R.id.txt_anti)).setTypeface(tf);
        ((TextView) findViewById(R.id.txt_app_version)).setTypeface(tf);

        // When the app starts offline, initAds is skipped here and runs later from a successful
        // RETRY.
        if (isNetworkAvailable()) {
            initAds();
        }
    }

    @Override
    public void onResume() {
        if (isNetworkAvailable()) {
            // Posted on every resume. onPause drops it, so only one switch is ever pending.
            handler.postDelayed(() -> {
                startActivity(new Intent(this, ScanSystemActivity.class));
                finish();
            }, 1600);
        } else {
            // Offline on resume, the snackbar appears and no switch is queued.
            showRetrySnackbar();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // Leaving the screen, or pressing back, cancels the pending switch to the scan screen.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    public final void initAds() {
        // initAds runs from onCreate and from each successful RETRY, so it can run more than once
        // for one activity.
        fd2.b().a(this, null, null);
        MoPub.initializeSdk(this, new SdkConfiguration.Builder(getString(R.string.mopub_banner_id)).build(), null);
    }

    public final void showRetrySnackbar() {
        String message = getString(R.string.no_internet_connection);
        // -2: shown until dismissed
        int duration = -2;
        Snackbar snackbar = Snackbar.a(coordinatorLayout, message, -2);
        // A successful retry queues the same 1.6 second switch as onResume, which onPause can
        // still cancel; otherwise this method builds a new snackbar.
        View.OnClickListener retryListener = v -> {
            if (isNetworkAvailable()) {
                initAds();
                handler.postDelayed(() -> {
                    startActivity(new Intent(SplashActivity.this, ScanSystemActivity.class));
                    finish();
                }, 1600);
            } else {
                showRetrySnackbar();
            }
        };

        // attach the RETRY action
        FrameLayout snackbarView = snackbar.c_4;
        TextView actionView = ((SnackbarContentLayout) snackbarView.getChildAt(0)).getActionView();
        if (!TextUtils.isEmpty("RETRY") && retryListener != null) {
            // The flag t is read below to decide whether the controls flag and the
            // touch-exploration check apply.
            snackbar.t = true;
            actionView.setVisibility(View.VISIBLE);
            actionView.setText("RETRY");
            actionView.setOnClickListener(new o(snackbar, retryListener));
        } else {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            snackbar.t = false;
        }

        // Only the action text takes color_text.
        int snackbarTextColor = getResources().getColor(R.color.color_text);
        ((SnackbarContentLayout) snackbar.c_4.getChildAt(0)).getActionView().setTextColor(snackbarTextColor);

        // show the snackbar, adjusting its timeout for accessibility
        p manager = p.b();
        // When e equals -2, the branch is skipped and duration keeps its initial -2.
        int requestedDuration = snackbar.e;
        if (requestedDuration != -2) {
            // From Android Q the timeout comes from getRecommendedTimeoutMillis; on older versions
            // the requested duration is used unless an action is attached and touch exploration is
            // on, and in that case duration stays -2.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                int controlsFlag = snackbar.t ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0;
                // Icons and text, plus controls when an action is attached.
                duration = snackbar.s.getRecommendedTimeoutMillis(requestedDuration, controlsFlag
                        | AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
            } else if (!snackbar.t || !snackbar.s.isTouchExplorationEnabled()) {
                duration = requestedDuration;
            }
        }
        manager.a(duration, snackbar.n);
    }
}

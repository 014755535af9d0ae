package com.cytanex.incognito;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

public class IncogApplication extends MultiDexApplication {

    @Override
    public void attachBaseContext(Context base) {
        // The base context must be attached first, before MultiDex.install is handed this
        // application.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}

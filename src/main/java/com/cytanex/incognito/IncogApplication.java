package com.cytanex.incognito;

import android.content.Context;

import b.r.a_2;
import b.r.b_2;

public class IncogApplication extends b_2 {

    @Override
    public void attachBaseContext(Context base) {
        // The base context must be attached first, before a_2.b is handed this application.
        super.attachBaseContext(base);
        a_2.b(this);
    }
}

package com.mopub.common;

import android.content.Context;

/**
 * Stand-in for the MoPub ad SDK's entry point; there is no ad network here, so initializing only
 * records the configuration and runs the listener, if any.
 */
public class MoPub {
    public static SdkConfiguration configuration;

    public static void initializeSdk(Context context, SdkConfiguration sdkConfiguration, Runnable listener) {
        configuration = sdkConfiguration;
        if (listener != null) {
            listener.run();
        }
    }
}

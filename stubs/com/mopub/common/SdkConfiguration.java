package com.mopub.common;

/**
 * Stand-in for the MoPub ad SDK's configuration: the ad unit id it is initialized with.
 */
public class SdkConfiguration {
    public final String adUnitId;

    private SdkConfiguration(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration(adUnitId);
        }
    }
}

package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's reward item parcel: a reward's type and amount.
 */
public final class zzatc {
    public final String type;
    public final int amount;

    public zzatc(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}

package c.c.b.b.a.y;

/**
 * Stand-in for the ad SDK's rewarded ad (AdMob's RewardedVideoAd, under its shrunk name); the
 * callers use it as c.c.b.b.e.a.mf, its one implementation.
 */
public interface b_2 {
}

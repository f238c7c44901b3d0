package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's AdSize: two banner sizes, in dp.
 */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(50);
    public static final AdSize LARGE_BANNER = new AdSize(100);

    /**
     * Height only; no 320-dp width.
     */
    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}

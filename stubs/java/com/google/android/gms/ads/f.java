package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's AdSize under its shrunk name: two banner sizes, in dp.
 */
public final class f {
    public static final f c = new f(50);
    public static final f e = new f(100);

    final int height;

    private f(int height) {
        this.height = height;
    }
}

package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's AdRequest.Builder under its shrunk name.
 */
public final class e_2 {
    public d a() {
        return new d();
    }
}

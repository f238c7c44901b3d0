package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's AdRequest: a plain request object, made by {@link e_2}.
 */
public final class d {
    d() {
    }
}

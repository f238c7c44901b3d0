package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's AdListener under its shrunk name: {@code a()} loaded, {@code a(int)}
 * failed, {@code b()} closed, each empty.
 */
public abstract class a_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void b() {
    }
}

package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Plain stand-in for the ad SDK's InterstitialAd under its shrunk name. Loading marks it loaded and
 * tells the listener {@code a()}, posted on the main thread; {@code b()} on a loaded one marks it
 * not loaded and tells the listener {@code b()} (closed), posted, as when a user closes it at once.
 */
public final class h {
    private boolean loaded;
    private a_2 listener;

    public h(Context context) {
    }

    /** The ad unit id; the stand-in asks no service with it. */
    public void a(String adUnitId) {
    }

    public void a(d request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.a();
            }
        });
    }

    public boolean a() {
        return loaded;
    }

    public void a(a_2 adListener) {
        listener = adListener;
    }

    public void b() {
        if (loaded) {
            loaded = false;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.b();
                }
            });
        }
    }
}

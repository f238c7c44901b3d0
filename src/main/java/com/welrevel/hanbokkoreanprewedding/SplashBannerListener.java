package com.welrevel.hanbokkoreanprewedding;

/**
 * The banner becomes visible only once a() fires.
 */
final class SplashBannerListener extends com.google.android.gms.ads.a_2 {
    private SplashActivity activity;

    SplashBannerListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void a() {
        super.a();
        this.activity.adView.setVisibility(0);
    }
}

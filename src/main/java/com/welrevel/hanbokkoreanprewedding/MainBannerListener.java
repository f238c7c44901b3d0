package com.welrevel.hanbokkoreanprewedding;

/**
 * Shows MainActivity's banner from a(); here the view changes before the super call.
 */
final class MainBannerListener extends com.google.android.gms.ads.a_2 {
    private MainActivity activity;

    MainBannerListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a() {
        this.activity.adView.setVisibility(0);
        super.a();
    }
}

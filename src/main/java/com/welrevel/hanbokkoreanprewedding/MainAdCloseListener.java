package com.welrevel.hanbokkoreanprewedding;

import android.content.Intent;

/**
 * MainActivity is not finished here, so back returns to it from GalleryActivity.
 */
final class MainAdCloseListener extends com.google.android.gms.ads.a_2 {
    private MainActivity activity;

    MainAdCloseListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void b() {
        super.b();
        this.activity.startActivity(new Intent(this.activity, GalleryActivity.class));
    }
}

/*
 * Configures each ad slot in MainActivity's items with the standard banner size and the banner_id
 * unit, then starts the ad load chain at position 0.
 */
package com.welrevel.hanbokkoreanprewedding;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

final class MainAdsRunnable implements Runnable {
    private MainActivity activity;

    MainAdsRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        // ads sit at every fourth position of the list
        for (int i = 0; i <= this.activity.items.size(); i += 4) {
            // Slots at 0, 4, 8 and on must hold AdView objects or the cast fails.
            AdView adView = (AdView) this.activity.items.get(i);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(this.activity.getString(R.string.banner_id));
        }
        MainActivity.loadNativeExpressAd(this.activity, 0);
    }
}

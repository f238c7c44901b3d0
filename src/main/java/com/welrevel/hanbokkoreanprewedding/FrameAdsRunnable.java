/*
 * Configures each ad slot in FrameActivity's items, then starts the ad load chain at position 0,
 * after every slot has its size and unit id.
 */
package com.welrevel.hanbokkoreanprewedding;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

final class FrameAdsRunnable implements Runnable {
    private FrameActivity activity;

    FrameAdsRunnable(FrameActivity frameActivity) {
        this.activity = frameActivity;
    }

    @Override
    public final void run() {
        // ads sit at every fourth position of the list
        for (int i = 0; i <= this.activity.items.size(); i += 4) {
            // Items at 0, 4, 8 and so on must be AdView objects or the cast fails; with 9 items, i
            // takes 0, 4 and 8.
            AdView adView = (AdView) this.activity.items.get(i);
            adView.setAdSize(AdSize.LARGE_BANNER);
            adView.setAdUnitId(this.activity.getString(R.string.banner_id));
        }
        FrameActivity.loadNativeExpressAd(this.activity, 0);
    }
}

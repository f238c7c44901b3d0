package com.welrevel.hanbokkoreanprewedding;

import com.google.android.gms.ads.AdListener;

/**
 * Adds no behaviour of its own: onAdClosed() defers to the superclass; the activity passed in is
 * not kept.
 */
final class FinalActivityAdListener extends AdListener {
    FinalActivityAdListener(FinalActivity finalActivity) {
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
    }
}

package com.welrevel.hanbokkoreanprewedding;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

final class EditorAdListener extends AdListener {
    private AdView adView;

    EditorAdListener(EditorActivity activity, AdView adView) {
        super();
        this.adView = adView;
    }

    @Override
    public final void onAdLoaded() {
        // Visibility is set before super.onAdLoaded() runs, the reverse of the other banner
        // listeners.
        adView.setVisibility(android.view.View.VISIBLE);
        super.onAdLoaded();
    }
}

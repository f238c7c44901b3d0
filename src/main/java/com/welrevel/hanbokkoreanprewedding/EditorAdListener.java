package com.welrevel.hanbokkoreanprewedding;

import com.google.android.gms.ads.AdView;

final class EditorAdListener extends com.google.android.gms.ads.a_2 {
    private AdView adView;

    EditorAdListener(EditorActivity activity, AdView adView) {
        super();
        this.adView = adView;
    }

    @Override
    public final void a() {
        // Visibility is set before super.a() runs, the reverse of the other banner listeners.
        adView.setVisibility(android.view.View.VISIBLE);
        super.a();
    }
}

package com.welrevel.hanbokkoreanprewedding;

/**
 * Adds no behaviour of its own: b() only defers to the superclass, and the activity passed in is
 * not kept.
 */
final class FinalActivityAdListener extends com.google.android.gms.ads.a_2 {
    FinalActivityAdListener(FinalActivity finalActivity) {
    }

    @Override
    public final void b() {
        super.b();
    }
}

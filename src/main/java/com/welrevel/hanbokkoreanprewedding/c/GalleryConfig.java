/*
 * Empty configuration holder; the constructor ignores its context.
 */
package com.welrevel.hanbokkoreanprewedding.c;

import android.content.Context;

public final class GalleryConfig {
    public GalleryConfig(Context context) {
    }
}

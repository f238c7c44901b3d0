package com.bumptech.glide;

import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.b.g;
import com.bumptech.glide.request.target.Target;

/**
 * Stand-in for Glide's request builder under its shrunk name, handing on to Glide 3.7.0.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class c {
    private final DrawableTypeRequest drawable;
    private GenericRequestBuilder builder;

    c(DrawableTypeRequest request) {
        drawable = request;
        builder = request;
    }

    /** The placeholder drawable. */
    public c b(int resourceId) {
        builder.placeholder(resourceId);
        return this;
    }

    public c a(DiskCacheStrategy strategy) {
        builder.diskCacheStrategy(strategy);
        return this;
    }

    /** Loads as a bitmap. */
    public c d() {
        builder = drawable.asBitmap();
        return this;
    }

    public void a(ImageView view) {
        builder.into(view);
    }

    public void a(g target) {
        builder.into((Target) target);
    }
}

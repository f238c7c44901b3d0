package com.bumptech.glide.request.b;

import com.bumptech.glide.request.a.d;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Stand-in for Glide's SimpleTarget under its shrunk name: Glide 3.7.0's loaded resource reaches
 * {@code a(resource, animation)}.
 */
public abstract class g extends SimpleTarget<Object> {
    public abstract void a(Object resource, d animation);

    @Override
    public final void onResourceReady(Object resource, GlideAnimation<? super Object> animation) {
        a(resource, null);
    }
}

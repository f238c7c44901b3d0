package com.bumptech.glide.request.a;

/**
 * Stand-in for Glide's GlideAnimation under its shrunk name, the animation type of a target's
 * {@code a(resource, animation)}; the app's targets don't animate.
 */
public interface d {
}

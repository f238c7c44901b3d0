package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's AdRequest: a plain request object, made by its {@link Builder}.
 */
public final class AdRequest {
    AdRequest() {
    }

    /** Stand-in for the ad SDK's AdRequest.Builder. */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

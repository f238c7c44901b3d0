package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Plain stand-in for the ad SDK's banner view: a grey box with the word "Ad". No ad service is
 * asked; loading succeeds and tells the listener {@code onAdLoaded()}, posted on the main thread.
 */
public class AdView extends TextView {
    private AdListener listener;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFE0E0E0);
        setTextColor(0xFF424242);
    }

    /**
     * Unlike the SDK, no IllegalStateException when size or unit id is unset.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void setAdSize(AdSize size) {
        // Repeat calls allowed, unlike the SDK.
        setMinHeight(Math.round(size.height * getResources().getDisplayMetrics().density));
    }

    /** The ad unit id; the stand-in asks no service with it. */
    public void setAdUnitId(String adUnitId) {
    }
}

/*
 * Application object shared by the screens. It holds three bitmaps handed between screens and one
 * interstitial instance that the screens fetch and show. It also reads the sticker ad counter from
 * shared preferences.
 */
package com.welrevel.hanbokkoreanprewedding;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;


public class ThisApp extends Application {
    private Bitmap firstBitmap;
    private Bitmap secondBitmap;
    private InterstitialAd interstitialAd;

    public final void setFirstBitmap(Bitmap bitmap) {
        this.firstBitmap = bitmap;
    }

    // Creates and loads a new interstitial unless one is already loaded
    public final synchronized void loadInterstitialAd() {
        // An instance that is not yet loaded, including one still loading, is replaced by a new
        // one, and any listener set on the old one stays with it.
        if (interstitialAd == null || !interstitialAd.isLoaded()) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(this.getString(R.string.interstitial_id));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public final Bitmap getFirstBitmap() {
        return this.firstBitmap;
    }

    public final void setSecondBitmap(Bitmap bitmap) {
        this.secondBitmap = bitmap;
    }

    public final Bitmap getSecondBitmap() {
        return this.secondBitmap;
    }

    public final void setThirdBitmap(Bitmap bitmap) {
        this.thirdBitmap = bitmap;
    }

    public final Bitmap getThirdBitmap() {
        return thirdBitmap;
    }

    public final synchronized InterstitialAd getInterstitialAd() {
        // The null case goes through loadInterstitialAd, which always assigns a new instance, so
        // this never returns null. synchronized is reentrant, so the nested call does not block.
        if (interstitialAd == null) {
            loadInterstitialAd();
        }
        return interstitialAd;
    }

    public final int getAdShowCount() {
        // A missing key reads as 1, so a fresh install starts with an odd
        // counter.
        SharedPreferences sharedPreferences = this.getSharedPreferences("adshowsticker", MODE_PRIVATE);
        return sharedPreferences.getInt("adshowsticker", 1);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    private Bitmap thirdBitmap;
}

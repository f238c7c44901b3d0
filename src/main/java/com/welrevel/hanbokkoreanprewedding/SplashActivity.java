package com.welrevel.hanbokkoreanprewedding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.e_2;

/**
 * First screen, with a banner and a next button that leads to MainActivity.
 */
public class SplashActivity extends android.support.v7.app.p {
    AdView adView;
    private ThisApp app;

    public void nextClick(View view) {
        // If the a() check passes, moving on is left to SplashAdCloseListener. Otherwise
        // MainActivity opens and finish() keeps back from returning here.
        com.google.android.gms.ads.h interstitialAd = app.getInterstitialAd();
        if (interstitialAd.a()) {
            interstitialAd.a(new SplashAdCloseListener(this));
            interstitialAd.b();
        }
        else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        app = (ThisApp)getApplication();
        app.loadInterstitialAd();

        adView = (AdView) findViewById(R.id.adView);
        // Starts hidden. SplashBannerListener is given this activity.
        adView.setVisibility(AdView.GONE);
        adView.a(new e_2().a());
        adView.a(new SplashBannerListener(this));
    }
}

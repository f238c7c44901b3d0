/*
 * Entry screen. It begins loading the shared interstitial and a hidden banner. Its next button
 * leads to MainActivity, either directly or after the interstitial is closed.
 */
package com.welrevel.hanbokkoreanprewedding;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SplashActivity extends AppCompatActivity {
    AdView adView;
    private ThisApp app;

    public void nextClick(View view) {
        // If the interstitial is loaded, moving on is left to SplashAdCloseListener. Otherwise
        // MainActivity opens and finish() keeps back from returning here.
        InterstitialAd interstitialAd = app.getInterstitialAd();
        if (interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new SplashAdCloseListener(this));
            interstitialAd.show();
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
        // Loading here gives the interstitial time to be ready by the time nextClick checks
        // isLoaded().
        app.loadInterstitialAd();

        adView = (AdView) findViewById(R.id.adView);
        // The banner starts hidden; SplashBannerListener, attached after the load is requested,
        // handles what follows.
        adView.setVisibility(AdView.GONE);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new SplashBannerListener(this));
    }
}

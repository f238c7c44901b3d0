/*
 * Home screen. It starts the interstitial load, initialises Mobile Ads and the Facebook SDK, asks
 * for storage read access, shows a banner, and fills a list fetched over HTTP behind a progress
 * dialog. The list is shared by reference with PromoteAdapter. The static helpers take the
 * activity as an argument so outside classes such as MainAdsRunnable and MainNativeAdListener can
 * work on it. Buttons lead to the frame picker, the gallery (possibly after an interstitial), the
 * store page and a Facebook page; back opens a rating dialog instead of leaving.
 */
package com.welrevel.hanbokkoreanprewedding;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welrevel.hanbokkoreanprewedding.adapter.PromoteAdapter;
import com.welrevel.hanbokkoreanprewedding.c.GalleryConfig;
import com.android.volley.a.Volley;
import com.facebook.FacebookSdk;
import com.android.volley.a.Volley;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    private ThisApp app;

    AdView adView;
    RecyclerView recyclerView;
    PromoteAdapter adapter;
    /**
     * Holds the fetched entries and any AdView rows inserted by addNativeExpressAds;
     * PromoteAdapter receives this same list object.
     */
    List items;
    ProgressDialog progressDialog;

    /**
     * No-op for an index at or past the end, and a non-AdView at that index throws
     * ClassCastException. Every load gets a MainNativeAdListener that knows its index.
     */
    static void loadNativeExpressAd(MainActivity activity, int index) {
        if (index < activity.items.size()) {
            Object item = activity.items.get(index);
            if (!(item instanceof AdView)) {
                throw new ClassCastException("Expected item at index " + index + " to be a Native Express ad.");
            }
            AdView nativeAdView = (AdView) item;
            nativeAdView.setAdListener(new MainNativeAdListener(activity, index));
            nativeAdView.loadAd(new AdRequest.Builder().build());
        }
    }

    static void dismissProgressDialog(MainActivity activity) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }

    // Inserts an AdView at every fourth position of the list
    static void addNativeExpressAds(MainActivity activity) {
        // Size is re-read after each insert. 9 items end as 13 entries with ads at 0, 4, 8 and 12;
        // the last is appended at the very end because the check is <=.
        for (int i = 0; i <= activity.items.size(); i += 4) {
            AdView nativeAdView = new AdView(activity);
            activity.items.add(i, nativeAdView);
        }
    }

    static void setUpAndLoadNativeExpressAds(MainActivity activity) {
        // The runnable is queued on the RecyclerView and runs later on the UI thread, not during
        // this call.
        activity.recyclerView.post(new MainAdsRunnable(activity));
    }

    /**
     * Opens the frame picker directly, with no interstitial check.
     */
    public void editorClick(View view) {
        Intent intent = new Intent(this, FrameActivity.class);
        startActivity(intent);
    }

    public void galleryClick(View view) {
        // If it is loaded, MainAdCloseListener opens the gallery after the interstitial. Otherwise
        // GalleryActivity opens directly.
        InterstitialAd interstitialAd = app.getInterstitialAd();
        if (interstitialAd.isLoaded()) {
            // The close listener is set just before show(), replacing any listener another screen
            // left on the single interstitial that ThisApp hands out.
            interstitialAd.setAdListener(new MainAdCloseListener(this));
            interstitialAd.show();
        }
        else {
            startActivity(new Intent(this, GalleryActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so back does not finish here; what each dialog
        // button does is up to ExitDialogListener and ExitYesListener.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setView(R.layout.dialog_rate);
        dialog.setNegativeButton("Later", new ExitDialogListener(this))
                .setPositiveButton("Yes", new ExitYesListener(this));
        dialog.create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        app = (ThisApp)getApplication();
        app.loadInterstitialAd();

        String myid = getString(R.string.app_id);
        MobileAds.initialize(this, myid);

        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);

        // Constructed only for what its constructor does; the instance is not kept.
        new GalleryConfig(this);

        // Request code 100 here must match the case handled in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    100);
        }

        adView = (AdView) findViewById(R.id.adView);
        // Hidden before the load is requested; its visibility afterwards is left to
        // MainBannerListener.
        adView.setVisibility(AdView.GONE);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new MainBannerListener(this));

        items = new ArrayList();
        adapter = new PromoteAdapter(items, this);

        recyclerView = (RecyclerView) findViewById(R.id.rvMain);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading . . .");
        progressDialog.setCanceledOnTouchOutside(false);
        // Taps outside the dialog cannot close it; dismissProgressDialog closes it from code.
        progressDialog.show();

        String url = "https://appdata.example/api/glowing/json/v2/json_promote.php";
        MainRequest frRequest = new MainRequest(this, 1, url,
                new MainResponseListener(this),
                new MainErrorListener(this));
        // Each onCreate builds a fresh Volley request queue for this one request.
        Volley.newRequestQueue(this, null).add(frRequest);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Reads the current permission state, not grantResults, so an empty result array does
            // no harm. A denial asks again at once, unless the user chose not to be asked
            // again: that request would be refused at once, and so on without end.
            case 100: {
                if ((ContextCompat.checkSelfPermission(this, Manifest.permission
                        .READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_DENIED) && ActivityCompat
                        .shouldShowRequestPermissionRationale(this,
                                Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // open dialog to re-request required permissions
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            100);
                }
                return;
            }
        }
    }

    public void rateClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needs an app that handles market: links; if none does, startActivity throws
        // ActivityNotFoundException, which is not caught here.
        intent.setData(Uri.parse("market://details?id=" + getPackageName()));
        startActivity(intent);
    }

    public void requestClick(View view) {
        String completeUrl = "";

        // First tries facebook_id as a link. If building or starting that intent throws, for
        // example ActivityNotFoundException when nothing handles it, facebook_url is opened
        // instead, and an exception there is not caught.
        try {
            completeUrl = getString(R.string.facebook_id);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(completeUrl));
            startActivity(intent);

        } catch (Exception e) {
            completeUrl = getString(R.string.facebook_url);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(completeUrl));
            startActivity(intent);
        }
    }
}

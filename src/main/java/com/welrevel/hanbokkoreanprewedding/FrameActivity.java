/*
 * Shows a frame list fetched over HTTP in a vertical RecyclerView, with a progress dialog until
 * loading ends. onCreate shares one list between the activity and FrameAdapter, then queues a
 * FrameRequest whose listeners receive this activity. The static helpers take the activity as an
 * argument, so code outside the class can dismiss the dialog, insert AdViews into the shared list
 * and load them by index.
 */
package com.welrevel.hanbokkoreanprewedding;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.welrevel.hanbokkoreanprewedding.adapter.FrameAdapter;
import com.android.volley.a.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class FrameActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    FrameAdapter adapter;
    List items;
    ProgressDialog progressDialog;
    private ThisApp app;

    /**
     * Does nothing when index is past the end, and throws ClassCastException when that slot holds
     * anything but an AdView. Each load gets its own FrameNativeAdListener carrying the index.
     */
    static void loadNativeExpressAd(FrameActivity activity, int index) {
        if (index < activity.items.size()) {
            Object item = activity.items.get(index);
            if (!(item instanceof AdView)) {
                throw new ClassCastException("Expected item at index " + index + " to be a Native Express ad.");
            }
            AdView adView = (AdView) item;
            adView.setAdListener(new FrameNativeAdListener(activity, index));
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    static void dismissProgressDialog(FrameActivity activity) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }

    // Inserts an AdView at every fourth position of the list
    static void addNativeExpressAds(FrameActivity activity) {
        // The bound is re-read after each insert, so it grows as the loop runs. With 5 items, ads
        // land at 0 and 4, the size becomes 7, and the loop stops at 8. An empty list still gets
        // one ad at 0.
        for (int i = 0; i <= activity.items.size(); i += 4) {
            AdView adView = new AdView(activity);
            activity.items.add(i, adView);
        }
    }

    static void setUpAndLoadNativeExpressAds(FrameActivity activity) {
        // Posts to the RecyclerView's message queue, so FrameAdsRunnable runs later on the UI
        // thread rather than inside this call.
        activity.recyclerView.post(new FrameAdsRunnable(activity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);

        app = (ThisApp)getApplication();
        app.loadInterstitialAd();

        items = new ArrayList();
        adapter = new FrameAdapter(items, this);

        recyclerView = (RecyclerView) findViewById(R.id.rvFrame);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading . . .");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        String url = "https://appdata.example/api/glowing/json/json_frame.php";
        FrameRequest frRequest = new FrameRequest(this, 1, url,
                new FrameResponseListener(this),
                new FrameErrorListener(this));
        Volley.newRequestQueue(this, null).add(frRequest);
    }
}

/*
 * Shows one gallery image full screen and loads it into the ImageView with Glide. The position
 * extra picks the image from the same file list the gallery reads. A banner ad below starts
 * hidden.
 */
package com.welrevel.hanbokkoreanprewedding;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.welrevel.hanbokkoreanprewedding.c.ImageFileLoader;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class GalleryFullscreenActivity extends AppCompatActivity {
  private int position;
  private ImageFileLoader repository;
  private List urls;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Both window settings are applied before setContentView, because requestWindowFeature must
    // come before content is set.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    this.getWindow().setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_gallery_fullscreen);

    ImageView image = (ImageView) findViewById(R.id.ivFullScreen);

    // The launching intent must carry extras, since getExtras() returns null otherwise. position
    // must also be a valid index into the freshly read file list, or get(position) throws.
    Bundle extras = getIntent().getExtras();
    position = extras.getInt("position", 0);

    repository = new ImageFileLoader(getApplicationContext());
    urls = new ArrayList();
    urls = repository.listImageFiles();

    Glide.with(getApplicationContext())
        .load((String) urls.get(position))
        .into(image);

    AdView adView = (AdView) findViewById(R.id.adView);
    adView.setVisibility(View.GONE);
    adView.loadAd(new AdRequest.Builder().build());
    AdListener adListener = new GalleryAdListener(this, adView);
    adView.setAdListener(adListener);
  }
}

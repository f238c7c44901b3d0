/*
 * Sticker screen. It shows the bitmap ThisApp holds as the second bitmap and lets the user add
 * stickers over it from a grid of asset images. On next it flattens the frame container into
 * ThisApp's third bitmap and opens FinalActivity. An interstitial load is requested on back, on
 * next, and on opening the grid when the counter is even.
 */
package com.welrevel.hanbokkoreanprewedding;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welrevel.hanbokkoreanprewedding.sticker.StickerBtn;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

public class StickerActivity extends AppCompatActivity {
  /**
   * Static, so it refers to the view of the most recently created StickerActivity; the click and
   * close listeners add stickers to it through the adapter's activity.
   */
  public static StickerBtn stickerView;
  GridView gridView;
  ThisApp app;
  RelativeLayout bottomLayout;
  private FrameLayout frameContainer;
  private ImageView editorImage;

  private StickerAdapter adapter;

  // Returns null when the asset cannot be read
  public static Bitmap loadAsset(Context context, String url) {
    AssetManager assetManager = context.getAssets();
    Bitmap bm = null;
    try {
      InputStream is = assetManager.open(url);
      bm = BitmapFactory.decodeStream(is);
      is.close();
    } catch (IOException e) {
    }
    return bm;
  }

  public void backClick(View view) {
    onBackPressed();
  }

  public void nextClick(View view) {
    frameContainer.setDrawingCacheEnabled(true);
    Bitmap bitmap = null;
    // With stickers, composeBitmap combines them with the container snapshot; with none,
    // createBitmap makes a bitmap from the snapshot alone.
    if (stickerView.getStickerCount() > 0) {
      bitmap = stickerView.composeBitmap(frameContainer.getDrawingCache());
    }
    else {
      bitmap = Bitmap.createBitmap(frameContainer.getDrawingCache());
    }
    app.setThirdBitmap(bitmap);
    app.loadInterstitialAd();

    Intent intent = new Intent(this, FinalActivity.class);
    startActivity(intent);
    // Caching is turned off only after the bitmap has been stored and FinalActivity has been
    // started.
    frameContainer.setDrawingCacheEnabled(false);
    overridePendingTransition(R.anim.in, R.anim.out);
  }

  @Override
  public void onBackPressed() {
    // super.onBackPressed() finishes this screen first; the interstitial reload and the
    // right-slide transition follow.
    super.onBackPressed();
    app.loadInterstitialAd();
    overridePendingTransition(R.anim.rightin, R.anim.rightout);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    requestWindowFeature(Window.FEATURE_NO_TITLE);
    this.getWindow().setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_stickers);

    app = (ThisApp)getApplication();
    stickerView = (StickerBtn) findViewById(R.id.sticker_view);
    gridView = (GridView) findViewById(R.id.gridView);
    bottomLayout = (RelativeLayout) findViewById(R.id.layout_bottom);
    frameContainer = (FrameLayout) findViewById(R.id.frameContainer);
    editorImage = (ImageView) findViewById(R.id.ivEditor);
    editorImage.setImageBitmap(app.getSecondBitmap());

    AdView adView = (AdView) findViewById(R.id.adView);
    adView.setVisibility(AdView.GONE);
    adView.loadAd(new AdRequest.Builder().build());
    AdListener adListener = new StickerAdListener(this, adView);
    adView.setAdListener(adListener);
  }

  public void stickerClick(View view) {
    Log.d("applog", "sticker status : " + app.getAdShowCount());
    // Loads only when the counter is not odd. 2 gives 0 and loads; 3 gives 1 and skips; a negative
    // odd value gives -1 and also loads.
    if (app.getAdShowCount() % 2 != 1) {
      app.loadInterstitialAd();
    }
    gridView.setVisibility(View.VISIBLE);
    bottomLayout.setVisibility(RelativeLayout.GONE);

    // A new adapter is built on each tap and shows stickers from the assets' sticker folder.
    adapter = new StickerAdapter(this, this, 51, "sticker");
    gridView.setAdapter(adapter);
  }
}

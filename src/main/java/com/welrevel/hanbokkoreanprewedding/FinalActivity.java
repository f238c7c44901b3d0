/*
 * Shows the finished picture, read from the app's third bitmap, and offers save, set-as and share.
 * Each action turns on the preview's drawing cache, writes the cached bitmap as a JPEG on external
 * storage and, on success, either runs a media scan, opens an ACTION_ATTACH_DATA chooser or opens
 * an ACTION_SEND chooser. In each of them the cache is turned off again before the method returns.
 * Leaving the screen shows the interstitial loaded in onCreate if it is ready.
 */
package com.welrevel.hanbokkoreanprewedding;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class FinalActivity extends AppCompatActivity {
    private ImageView previewView;
    private ThisApp app;

    @Override
    public void onBackPressed() {
        // The interstitial is shown only when interstitial.isLoaded() is true, after the screen has
        // already been left.
        super.onBackPressed();
        InterstitialAd interstitial = app.getInterstitialAd();
        if (interstitial.isLoaded()) {
            interstitial.setAdListener(new FinalActivityAdListener(this));
            interstitial.show();
        }

        overridePendingTransition(R.anim.rightin, R.anim.rightout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_final);
        app = (ThisApp) getApplication();
        // Starts loading the interstitial that onBackPressed checks with isLoaded.
        app.loadInterstitialAd();

        previewView = (ImageView) findViewById(R.id.ivFinal);
        previewView.setImageBitmap(app.getThirdBitmap());

        AdView adView = (AdView) this.findViewById(R.id.adView);
        // The banner starts hidden; FinalAdListener is given the view so it can change that later.
        adView.setVisibility(View.GONE);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new FinalAdListener(this, adView));
    }

    public void saveClick(View v) {

        //save to mobile memory
        previewView.setDrawingCacheEnabled(true);
        Bitmap bitmap = previewView.getDrawingCache();
        // Saves go to a folder named after the app at the root of external storage; mkdir makes
        // only that last level, and if it can't be made, opening the stream below throws and the
        // catch reports it.
        File myDir = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
        if (!myDir.exists()) {
            myDir.mkdir();
        }

        // The name holds the current time down to the second, day first.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat(
                "ddMMyyyy_HHmmss");
        Date now = new Date();
        String fileName = "Photo_" + formatter.format(now) + ".jpg";
        File file = new File(myDir, fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Written at quality 100, the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
            // Nothing was saved: no scan, and no toast that says it was.
            Toast.makeText(this, "Image not Saved", Toast.LENGTH_SHORT).show();
            previewView.setDrawingCacheEnabled(false);
            return;
        }
        // The scan adds the new file to the media store so gallery apps can list it.
        MediaScannerConnection.scanFile(this,
                new String[]{file.getPath()},
                new String[]{"image/jpeg"}, null);
        Toast.makeText(this, "Image Saved", Toast.LENGTH_SHORT).show();
        previewView.setDrawingCacheEnabled(false);
    }

    /**
     * The picture is compressed into memory at quality 90 first; the bytes are then written to a
     * file in the storage root, which the chooser's target app gets as a file URI.
     */
    public void setasClick(View v) {

        //set as to another App
        previewView.setDrawingCacheEnabled(true);
        Bitmap bitmap = previewView.getDrawingCache();
        File myDir = new File(Environment.getExternalStorageDirectory()
                .toString());
        Random generator = new Random();
        int n = 10000;
        // nextInt(10000) gives 0 to 9999, which is added to the app name to make the file name.
        n = generator.nextInt(n);
        String fname = getResources().getString(R.string.app_name) + n + ".jpg";
        File file = new File(myDir, fname);
        String myfilename = file.getAbsolutePath();
        Intent myIntent = new Intent(Intent.ACTION_ATTACH_DATA);
        myIntent.setType("image/jpg");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        try {
            file.createNewFile();
            FileOutputStream fo = new FileOutputStream(file);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (IOException e) {
            e.printStackTrace();
            // The file was not written, so there is nothing to hand on.
            previewView.setDrawingCacheEnabled(false);
            return;
        }
        myIntent.setDataAndType(Uri.fromFile(file), "image/jpg");
        // The MIME type is also passed as a "mimeType" extra next to the one set on the intent.
        myIntent.putExtra("mimeType", "image/jpg");
        startActivity(Intent.createChooser(myIntent, "Set Image As"));
        previewView.setDrawingCacheEnabled(false);

    }

    /**
     * The JPEG goes into the storage root under a time-based name and is written through the
     * content resolver to its file URI; any failure prints to stderr and nothing is shared.
     */
    public void shareClick(View v) {

        //share
        previewView.setDrawingCacheEnabled(true);
        Bitmap bitmap = previewView.getDrawingCache();
        File myDir = new File(Environment.getExternalStorageDirectory()
                .toString());
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat(
                "ddMMyyyy_HHmmss");
        Date now = new Date();
        String fname = "Photo_" + formatter.format(now) + ".jpg";
        File image = new File(myDir, fname);
        Uri uriToImage = Uri.fromFile(image);
        Log.e("URIIIII", "" + uriToImage);
        OutputStream outStream = null;
        try {
            outStream = getContentResolver().openOutputStream(uriToImage);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.close();
        } catch (Exception e) {
            System.err.println(e.toString());
            previewView.setDrawingCacheEnabled(false);
            return;
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        // The text extra is sent together with the image stream, so targets that take both get a
        // caption.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Thank you from Example Studio App");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uriToImage);
        startActivity(Intent.createChooser(shareIntent, "Share Image"));
        previewView.setDrawingCacheEnabled(false);
    }
}

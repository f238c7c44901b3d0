/*
 * Lets the user place a man's and a woman's photo under a decorative frame, then captures the
 * result for the next screen. A gallery pick comes back through onActivityResult, which stores the
 * decoded image in PhotoStore, sets the static mode and opens the crop dialog; the dialog reads
 * the image back from PhotoStore by that mode. Touches land on the frame view and go to onTouch,
 * where mode decides which photo's matrix one-finger drags and two-finger pinch and rotate
 * gestures change. nextClick snapshots the frame container and opens StickerActivity, directly or
 * once the interstitial is closed.
 */
package com.welrevel.hanbokkoreanprewedding;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welrevel.hanbokkoreanprewedding.c.PhotoStore;
import com.welrevel.hanbokkoreanprewedding.b.MoveGestureDetector;
import com.welrevel.hanbokkoreanprewedding.b.RotateGestureDetector;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class EditorActivity extends AppCompatActivity implements
        View.OnTouchListener {
    /**
     * The live matrix of each photo, plus a snapshot taken when a gesture starts; every move
     * rebuilds the live matrix from the snapshot, so changes don't pile up from one event to the
     * next.
     */
    private Matrix womanMatrix = new Matrix();
    private Matrix manMatrix = new Matrix();
    private Matrix womanSavedMatrix = new Matrix();
    private Matrix manSavedMatrix = new Matrix();

    ScaleGestureDetector scaleDetector;
    RotateGestureDetector rotateDetector;
    MoveGestureDetector moveDetector;

    /**
     * touchMode states: NONE between gestures, DRAG after one finger goes down, ZOOM once a second
     * finger lands more than 10 px from the first.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private int touchMode = NONE;

    private PointF startPoint = new PointF();
    private PointF midPoint = new PointF();

    /**
     * Finger distance at the second finger down; the current distance is divided by it to get the
     * scale.
     */
    private float oldSpacing = 1f;
    private float oldAngle = 0f;
    private float newAngle = 0f;
    /**
     * Non-null only between a second finger going down and a finger lifting; ACTION_MOVE checks
     * only that it is non-null before it applies rotation.
     */
    private float[] lastPoints = null;// last points of two fingers

    private ImageView frameView;
    private RelativeLayout frameContainer;

    private ThisApp app;
    private static final int DEST_AMOUNT = 64;

    private float dx, dy;


    PhotoStore photoStore;
    ImageView womanView, manView;
    ImageView cropImage, faceTemplate;
    Dialog cropDialog;
    Bitmap sourceBitmap, croppedBitmap;
    Matrix frameMatrix = new Matrix();
    int screenWidth, screenHeight;
    float frameScale = 0.8f, frameX = 0, frameY = 0, frameAngle = 0, scaledHeight, scaledWidth;
    int faceWidth, faceHeight;
    /**
     * Static, so it holds across instances: 0 ignores touches, 1 moves the man's photo, 2 the
     * woman's; it also picks the image that showCropDialog loads.
     */
    static int mode = 0;
    private Button cropButton;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 3 comes from addImageMen and 4 from addImageWoman; mode is switched before
        // the decode, so it changes even when no bitmap is stored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3:
                    mode = 1;
                    String path3 = getImagePath(data.getData());
                    Bitmap bmp3 = path3 != null ? loadBitmap(path3) : null;
                    // No file path or an undecodable file: nothing to crop.
                    if (bmp3 == null) {
                        break;
                    }
                    photoStore.setManBitmap(bmp3);
                    showCropDialog();
                    break;
                case 4:
                    mode = 2;
                    String path4 = getImagePath(data.getData());
                    Bitmap bmp4 = path4 != null ? loadBitmap(path4) : null;
                    if (bmp4 == null) {
                        break;
                    }
                    photoStore.setWomanBitmap(bmp4);
                    showCropDialog();
                    break;
            }
        }
    }

    /**
     * Distance between the first two pointers; fingers at (0,0) and (30,40) give 50.
     */
    private static float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * The midpoint is written into the caller's PointF and later serves as the pivot of the pinch
     * scale.
     */
    private static void calcMidPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }


    /**
     * atan2 gives the angle of the line between the two pointers in -180..180 degrees; a
     * difference of (10,10) gives 45.
     */
    private static float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A new interstitial starts loading after this screen is left.
        app.loadInterstitialAd();
        overridePendingTransition(R.anim.rightin, R.anim.rightout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, or the no-title request
        // fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_editor);

        app = (ThisApp) getApplication();
        app.loadInterstitialAd();

        photoStore = PhotoStore.getInstance();

        womanView = (ImageView) findViewById(R.id.ivWoman);
        manView = (ImageView) findViewById(R.id.ivMan);
        frameView = (ImageView) findViewById(R.id.ivFrame);
        frameContainer = (RelativeLayout) findViewById(R.id.frameContainer);
        // The frame sits above both photos, so it gets the touches, and onTouch passes them on as
        // matrix changes.
        frameView.setOnTouchListener(this);

        frameView.setImageBitmap(app.getFirstBitmap());
        AdView adView = (AdView) this.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        // The banner starts hidden; EditorAdListener is given the view so it can change that
        // later.
        adView.setVisibility(View.GONE);
        adView.setAdListener(new EditorAdListener(this, adView));

    }

    @SuppressLint("NewApi")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // In mode 0 the touch is consumed and nothing moves.
        if (mode == 0) {

        } else if (mode == 1) {

            // ACTION_MASK removes the pointer index bits, so POINTER_DOWN and POINTER_UP match
            // whichever finger it is.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    oldSpacing = spacing(event);
                    // Zoom starts only when the fingers are more than 10 px apart, which keeps the
                    // scale ratio away from a near-zero divisor.
                    if (oldSpacing > 10f) {
                        manSavedMatrix.set(manMatrix);
                        calcMidPoint(midPoint, event);
                        touchMode = ZOOM;
                    }
                    lastPoints = new float[4];
                    lastPoints[0] = event.getX(0);
                    lastPoints[1] = event.getX(1);
                    lastPoints[2] = event.getY(0);
                    lastPoints[3] = event.getY(1);
                    oldAngle = rotation(event);
                    break;

                case MotionEvent.ACTION_UP:
                // Lifting any finger ends the whole gesture, so the finger still down does not
                // drag until it is pressed again.
                case MotionEvent.ACTION_POINTER_UP:
                    // The frame is drawn dimmed at 200 during a move so the photo beneath shows
                    // through, and goes back to fully opaque at 255 here.
                    frameView.setAlpha(255);
                    touchMode = NONE;
                    lastPoints = null;
                    break;

                case MotionEvent.ACTION_DOWN:
                    manSavedMatrix.set(manMatrix);
                    startPoint.set(event.getX(), event.getY());
                    touchMode = DRAG;
                    lastPoints = null;
                    break;

                case MotionEvent.ACTION_MOVE:
                    // The offset is measured from where the finger went down, not from the last
                    // event: down at (100,100) and now at (130,90) translates the snapshot by
                    // (30,-10).
                    if (touchMode == DRAG) { // movement of first finger
                        frameView.setAlpha(200);
                        manMatrix.set(manSavedMatrix);
                        dx = event.getX() - startPoint.x;
                        dy = event.getY() - startPoint.y;
                        manMatrix.postTranslate(dx, dy);
                    } else if (touchMode == ZOOM) {
                        frameView.setAlpha(200);
                        float newSpacing = spacing(event);
                        if (newSpacing > 10f) {
                            manMatrix.set(manSavedMatrix);
                            // Fingers 100 px apart at the start and 150 now give 1.5, applied
                            // around the midpoint saved at the second finger down.
                            float scale = (newSpacing / oldSpacing);
                            manMatrix.postScale(scale, scale, midPoint.x,
                                    midPoint.y);
                        }
                        // Rotation is the angle change since the second finger went down (30 to 45
                        // degrees adds 15), turned around the centre of the photo's view rather
                        // than the finger midpoint.
                        if (lastPoints != null && event.getPointerCount() == 2) {
                            newAngle = rotation(event);
                            float r = newAngle - oldAngle;
                            manMatrix.postRotate(r, manView.getMeasuredWidth() / 2, manView.getMeasuredHeight() / 2);
                        }
                    }
                    break;
            }
            // The matrix is applied after every event, down and up included.
            manView.setImageMatrix(manMatrix);

        } else if (mode == 2) {
            // Same gesture handling as mode 1, applied to the woman's matrix and view.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    oldSpacing = spacing(event);
                    if (oldSpacing > 10f) {
                        womanSavedMatrix.set(womanMatrix);
                        calcMidPoint(midPoint, event);
                        touchMode = ZOOM;
                    }
                    lastPoints = new float[4];
                    lastPoints[0] = event.getX(0);
                    lastPoints[1] = event.getX(1);
                    lastPoints[2] = event.getY(0);
                    lastPoints[3] = event.getY(1);
                    oldAngle = rotation(event);
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    frameView.setAlpha(255);
                    touchMode = NONE;
                    lastPoints = null;
                    break;

                case MotionEvent.ACTION_DOWN:
                    womanSavedMatrix.set(womanMatrix);
                    startPoint.set(event.getX(), event.getY());
                    touchMode = DRAG;
                    lastPoints = null;
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (touchMode == DRAG) { // movement of first finger
                        frameView.setAlpha(200);
                        womanMatrix.set(womanSavedMatrix);
                        dx = event.getX() - startPoint.x;
                        dy = event.getY() - startPoint.y;
                        womanMatrix.postTranslate(dx, dy);
                    } else if (touchMode == ZOOM) {
                        frameView.setAlpha(200);
                        float newSpacing = spacing(event);
                        if (newSpacing > 10f) {
                            womanMatrix.set(womanSavedMatrix);
                            float scale = (newSpacing / oldSpacing);
                            womanMatrix.postScale(scale, scale, midPoint.x,
                                    midPoint.y);
                        }
                        if (lastPoints != null && event.getPointerCount() == 2) {
                            newAngle = rotation(event);
                            float r = newAngle - oldAngle;
                            womanMatrix.postRotate(r, womanView.getMeasuredWidth() / 2, womanView.getMeasuredHeight() / 2);
                        }
                    }
                    break;
            }
            womanView.setImageMatrix(womanMatrix);
        }
        return true;
    }

    /**
     * The first decode only fills in dimensions; an outWidth or outHeight of -1 means it could not
     * be read, and null is returned. The second decode samples by the longer side over DEST_AMOUNT.
     */
    private static Bitmap loadBitmap(String path) {
        File file = new File(path);
        Bitmap bmp = null;
        BitmapFactory.Options bitoptions = new BitmapFactory.Options();
        bitoptions.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call fills only the outWidth and outHeight fields and
        // returns null, so bmp stays null if the second decode does not run.
        bmp = BitmapFactory.decodeFile(file.getPath(), bitoptions);
        if (bitoptions.outWidth != -1 && bitoptions.outHeight != -1) {
            int originalSize = (bitoptions.outHeight > bitoptions.outWidth) ? bitoptions.outHeight
                    : bitoptions.outWidth;
            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            // A 4000 px long side gives 4000 / 64 = 62, which BitmapFactory rounds down to 32, so
            // the result is 125 px long; an image under 64 px gives 0, which decodes at full size.
            bitmapOptions.inSampleSize = originalSize / DEST_AMOUNT;
            bmp = BitmapFactory.decodeFile(file.getPath(), bitmapOptions);
        }


        return bmp;
    }

    /**
     * Reads the file path from the first row of the media query; null when the row has none.
     */
    private String getImagePath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // The cursor comes from managedQuery, so the activity manages it and it is not closed
        // here.
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        int column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    public void backClick(View v) {
        onBackPressed();
    }

    public void nextClick(View v) {
        // The drawing cache renders the container with both photos and the frame; the new bitmap
        // made from it is stored before the cache is turned off at the end.
        frameContainer.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(frameContainer.getDrawingCache());

        app.setSecondBitmap(bitmap);
        InterstitialAd interstitial = app.getInterstitialAd();
        // When interstitial.isLoaded() is false the next screen opens directly; otherwise
        // EditorAdCloseListener is attached before interstitial.show().
        if (interstitial.isLoaded()) {
            interstitial.setAdListener(new EditorAdCloseListener(this));
            interstitial.show();
        }else{
            Intent nextIntent = new Intent(this, StickerActivity.class);
            startActivity(nextIntent);
        }
        overridePendingTransition(R.anim.in, R.anim.out);

        frameContainer.setDrawingCacheEnabled(false);
    }

    public void addImageWoman(View v) {
        Intent intentWoman = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 4 is matched in onActivityResult, which stores the result as the woman's
        // bitmap.
        startActivityForResult(intentWoman, 4);
    }

    public void addImageMen(View v) {
        Intent intentman = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 3 is matched in onActivityResult, which stores the result as the man's
        // bitmap.
        startActivityForResult(intentman, 3);
    }

    /**
     * Must run after onActivityResult has stored the bitmap, since the source is read back from
     * PhotoStore by mode. Each call builds a new full-width dialog with new gesture detectors, and
     * touches and the crop button are handled by listeners that are given this activity.
     */
    private void showCropDialog() {

        // creating the crop dialog
        cropDialog = new Dialog(this);
        cropDialog.setTitle("Crop Image");
        cropDialog.setContentView(R.layout.dialog_crop);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(cropDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        cropDialog.getWindow().setAttributes(lp);
        cropImage = (ImageView) cropDialog.findViewById(R.id.cp_img);
        faceTemplate = (ImageView) cropDialog.findViewById(R.id.cp_face_template);
        cropButton = (Button) cropDialog.findViewById(R.id.bt_crop);
        cropButton.setOnClickListener(new SaveClickListener(this));

        cropImage.setOnTouchListener(new EditorTouchListener(this));


        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;

        Bitmap faceTemplateBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.face_oval);
        faceWidth = faceTemplateBitmap.getWidth();
        faceHeight = faceTemplateBitmap.getHeight();



        // Only on a 320x480 screen is the oval template scaled to 218x300 and set on the view; on
        // other screens faceWidth and faceHeight stay at the decoded bitmap's own size.
        if (screenWidth == 320 && screenHeight == 480) {
            faceWidth = 218;
            faceHeight = 300;

            faceTemplateBitmap = Bitmap.createScaledBitmap(faceTemplateBitmap, faceWidth, faceHeight, true);
            faceTemplate.setImageBitmap(faceTemplateBitmap);
        }


        // Any mode other than 1, including 0, crops the woman's bitmap.
        if (mode == 1) {
            sourceBitmap = photoStore.getManBitmap();
        } else {
            sourceBitmap = photoStore.getWomanBitmap();
        }


        float scaleWidth = (float) screenWidth / sourceBitmap.getWidth();
        float scaleHeight = (float) screenHeight / sourceBitmap.getHeight();

        // scale so the image covers the whole screen
        float scaleImage;
        if (scaleWidth > scaleHeight) {
            scaleImage = scaleWidth;
        } else {
            scaleImage = scaleHeight;
        }
        // A 1080x1920 screen and a 2000x2000 source give ratios 0.54 and 0.96; the larger is used,
        // so the image becomes 1920x1920, filling the height and overflowing the width.
        scaledHeight = sourceBitmap.getHeight() * scaleImage;
        scaledWidth = sourceBitmap.getWidth() * scaleImage;


        croppedBitmap = Bitmap.createScaledBitmap(
                sourceBitmap, (int) scaledWidth, (int) scaledHeight, true);

        cropImage.setImageBitmap(croppedBitmap);


        // Reset first, so an earlier crop's matrix is not scaled again.
        frameMatrix.reset();
        // frameScale 0.8 shows the scaled image at 80%, so 1920 px are drawn as 1536.
        frameMatrix.postScale(frameScale, frameScale);
        cropImage.setImageMatrix(frameMatrix);

        // The detectors are rebuilt for each dialog, and their listeners reach back into this
        // activity.
        scaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleGestureListener(this));
        rotateDetector = new RotateGestureDetector(getApplicationContext(), new RotateGestureListener(this));
        moveDetector = new MoveGestureDetector(getApplicationContext(), new MoveGestureListener(this));

        // show dialog
        cropDialog.show();
    }
}

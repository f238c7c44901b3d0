/*
 * Drives the frame picker and the editor. The frame list loads from the server with an ad at its
 * head, and a tapped frame becomes the app's first bitmap and opens the editor. A picked photo is
 * decoded, cropped to the face shape through the crop dialog and stored, and touches on the frame
 * move, scale and turn the chosen photo. A small content provider answers the media queries that
 * the photo path makes.
 */
package com.welrevel.hanbokkoreanprewedding;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.welrevel.hanbokkoreanprewedding.c.PhotoStore;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The frame list, picking a frame, and the editor. */
public class FrameEditorTest extends AppTest {
    private FrameActivity loadedFrames() throws InterruptedException {
        FrameActivity frames = start(FrameActivity.class);
        // The progress dialog closes once the frame list has loaded.
        waitUntil(() -> !frames.progressDialog.isShowing());
        idle();
        return frames;
    }

    private EditorActivity editor() {
        // The editor reads its frame from the app's first bitmap, so one is set before the editor
        // starts.
        app().setFirstBitmap(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888));
        return start(EditorActivity.class);
    }

    @Test
    public void frameListShowsTheCategorysFramesWithAnAdSlot() throws Exception {
        FrameActivity frames = loadedFrames();
        // Index 0 is the ad slot, and the frame paths follow it.
        assertEquals(3, frames.items.size());
        assertTrue(frames.items.get(0) instanceof AdView);
        assertTrue(((String) frames.items.get(1)).endsWith("/files/frames/27/frame1.png"));
        ImageView thumbnail = (ImageView) views(frames.recyclerView, R.id.ivThumbnails).get(1);
        // Waits until the served image is drawn at its 150-pixel height.
        waitUntil(() -> thumbnail.getDrawable() != null && thumbnail.getDrawable().getIntrinsicHeight() == 150);

        // A list that binds the ad's position to another holder, as one does while scrolling.
        RecyclerView.ViewHolder other = frames.adapter.onCreateViewHolder(frames.recyclerView, 1);
        frames.adapter.onBindViewHolder(other, 0);
        // A view has at most one parent, so the ad must end up inside the holder it was bound to
        // last.
        assertSame(other.itemView, ((View) frames.items.get(0)).getParent());
    }

    @Test
    public void pickingAFrameKeepsItAndOpensTheEditor() throws Exception {
        FrameActivity frames = loadedFrames();
        views(frames.recyclerView, R.id.ivThumbnails).get(0).performClick();
        // The tapped frame arrives asynchronously in the first bitmap.
        waitUntil(() -> app().getFirstBitmap() != null);
        Bitmap frame = app().getFirstBitmap();
        assertEquals(300, frame.getWidth());
        // This point of the frame is see-through, so the bitmap kept its alpha channel.
        assertEquals(0, Color.alpha(frame.getPixel(80, 100)));
        idle();
        // The started intent is reused to open the editor as the app would.
        Intent next = nextStarted();
        assertEquals(EditorActivity.class.getName(), next.getComponent().getClassName());

        EditorActivity editor = start(EditorActivity.class, next);
        ImageView frameView = editor.findViewById(R.id.ivFrame);
        // The editor shows the same bitmap instance, not a copy.
        assertSame(frame, ((BitmapDrawable) frameView.getDrawable()).getBitmap());
    }

    /** The media provider's part, which Robolectric lacks: the picked image's DATA path. */
    public static class Media extends ContentProvider {
        /**
         * Static, so a test sets it before the app queries; null models an item with no file on
         * disk.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A single value per row only fits a one-column projection, since MatrixCursor rejects
            // a row of the wrong length.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void addingAFaceCropsThePickedPhotoIntoTheFaceShape() throws Exception {
        File photo = new File(app().getCacheDir(), "picked.png");
        Bitmap red = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Media.path = photo.getPath();
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);

        EditorActivity editor = editor();
        click(editor, "Woman");
        ShadowActivity shadow = shadowOf(editor);
        ShadowActivity.IntentForResult cancelled = shadow.getNextStartedActivityForResult();
        // A cancelled pick must open no crop dialog.
        shadow.receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null);
        assertNull(ShadowDialog.getLatestDialog());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // An item with no file path, as a cloud one: nothing to crop, and no crash.
        Media.path = null;
        click(editor, "Woman");
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertNull(ShadowDialog.getLatestDialog());
        Media.path = photo.getPath();

        click(editor, "Man");
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Request code 3 marks the man's pick.
        assertEquals(3, pick.requestCode);
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
        Dialog crop = ShadowDialog.getLatestDialog();
        assertTrue(crop.isShowing());
        // Decoded at a sample size of its longer side over 64: 300 / 64 gives 4.
        assertEquals(50, PhotoStore.getInstance().getManBitmap().getWidth());

        View photoView = crop.findViewById(R.id.cp_img);
        photoView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        photoView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100));
        // The drag from (100, 100) to (130, 120) is 30 across and 20 down, which the editor stores
        // as frameX and frameY.
        photoView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 120));
        assertEquals(30f, editor.frameX, 0.01f);
        assertEquals(20f, editor.frameY, 0.01f);

        // Cropping closes the dialog and puts the face into the man's view.
        crop.findViewById(R.id.bt_crop).performClick();
        idle();
        assertFalse(crop.isShowing());
        Bitmap face = ((BitmapDrawable) editor.manView.getDrawable()).getBitmap();
        assertSame(PhotoStore.getInstance().getManPhoto(), face);
        assertEquals(editor.faceWidth, face.getWidth());
        // Inside the face shape the photo shows through, while at the corner the template left it
        // clear.
        assertEquals(Color.RED, face.getPixel(face.getWidth() / 2, face.getHeight() / 2));
        assertEquals(0, Color.alpha(face.getPixel(0, 0)));

        // The next photo opens at the starting scale again.
        click(editor, "Woman");
        // Picking another photo resets the crop matrix, so its x scale is frameScale again.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        float[] values = new float[9];
        editor.frameMatrix.getValues(values);
        assertEquals(editor.frameScale, values[Matrix.MSCALE_X], 0.001f);
    }

    @Test
    public void touchesOnTheFrameMoveScaleAndTurnTheSelectedPhoto() {
        EditorActivity editor = editor();
        // mode 2 makes the woman's photo the one that touches move; because it is static, it
        // outlives this activity.
        EditorActivity.mode = 2;
        // Gives the woman's view an image to move.
        editor.womanView.setImageBitmap(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        ImageView frame = editor.findViewById(R.id.ivFrame);
        frame.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 50, 50));
        frame.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 80, 90));
        // The frame dims to alpha 200 while it is dragged and returns to 255 on release.
        assertEquals(200, frame.getImageAlpha());
        frame.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 80, 90));
        assertEquals(255, frame.getImageAlpha());
        float[] values = new float[9];
        editor.womanView.getImageMatrix().getValues(values);
        // The drag of (30, 40) becomes the photo's translation.
        assertEquals(30f, values[Matrix.MTRANS_X], 0.01f);
        assertEquals(40f, values[Matrix.MTRANS_Y], 0.01f);

        frame.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // The second pointer, index 1, goes down at (200, 100), which is 100 away from the first
        // and level with it.
        frame.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100));
        // It then moves to (100, 300), which is 200 away and straight below, so the span doubles
        // and turns by 90 degrees.
        frame.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 100, 300));
        editor.womanView.getImageMatrix().getValues(values);
        // With rotation in the matrix, the scale is the length of its first column, hypot(scaleX,
        // skewY).
        float scale = (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
        assertEquals(2f, scale, 0.01f);
        assertEquals(90f, (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X])), 0.01f);
    }

    @Test
    public void editorNextKeepsTheFramedPictureAndOpensStickers() {
        EditorActivity editor = editor();
        click(editor, "Next");
        View container = editor.findViewById(R.id.frameContainer);
        // Next renders the frame container at its own size into the app's second bitmap.
        assertEquals(container.getWidth(), app().getSecondBitmap().getWidth());
        assertEquals(container.getHeight(), app().getSecondBitmap().getHeight());
        assertEquals(StickerActivity.class.getName(), nextStarted().getComponent().getClassName());

        click(editor, "Back");
        // Back finishes the editor.
        assertTrue(editor.isFinishing());
    }
}

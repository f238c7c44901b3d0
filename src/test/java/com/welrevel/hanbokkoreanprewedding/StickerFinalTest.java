/*
 * Walks the sticker and final screens as a user would: tapping the grid, dragging and deleting
 * stickers, and pressing Next, Save, Set as, Share and back. It checks the pictures, files, toasts
 * and started intents that result. Pictures pass between screens through the app's second and
 * third bitmaps, which the helpers fill with one plain colour before a screen starts. Toasts are
 * read through Robolectric's ShadowToast and started intents through nextStarted.
 */
package com.welrevel.hanbokkoreanprewedding;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.welrevel.hanbokkoreanprewedding.sticker.StickerBtn;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Stickers, the final picture, save, set as and share. */
public class StickerFinalTest extends AppTest {
    private StickerActivity stickerScreen() {
        // The picture is white, so after Next a pixel outside every sticker reads as white.
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        app().setSecondBitmap(picture);
        return start(StickerActivity.class);
    }

    /** Adds sticker 5 from the grid, as the user taps it. */
    private StickerActivity withSticker() throws InterruptedException {
        StickerActivity stickers = stickerScreen();
        addFromGrid(stickers, 5);
        assertEquals(1, StickerActivity.stickerView.getStickerCount());
        return stickers;
    }

    private static void addFromGrid(StickerActivity stickers, int cell) throws InterruptedException {
        click(stickers, "Sticker");
        assertEquals(View.VISIBLE, stickers.gridView.getVisibility());
        assertEquals(51, stickers.gridView.getAdapter().getCount());
        ImageView first = stickers.gridView.getChildAt(0).findViewById(R.id.imgSticker);
        waitUntil(() -> first.getDrawable() != null);
        // The Next test expects cell 5 to give sticker/sticker5.png and cell 7 to give
        // sticker/sticker7.png.
        stickers.gridView.getChildAt(cell).performClick();
        idle();
        assertEquals(View.GONE, stickers.gridView.getVisibility());
    }

    private FinalActivity finalScreen() {
        // The final screen gets a blue picture of its own, so these tests don't depend on the
        // sticker screen.
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        app().setThirdBitmap(picture);
        return start(FinalActivity.class);
    }

    @Test
    public void stickersAreAddedMovedAndDeleted() throws Exception {
        withSticker();
        StickerBtn view = StickerActivity.stickerView;
        Canvas screen = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(screen);
        // The new sticker is centred at (160, 160); this drag moves it by (30, 10), to (190, 170).
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 160, 160));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 190, 170));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 190, 170));
        view.draw(screen);

        // A tap beside it deselects it; its delete icon, no longer shown, then deletes nothing.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 10, 10));
        // (150, 130) is the top-left corner of the 80-pixel sticker centred at (190, 170), where
        // its delete icon sits.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 150, 130));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 150, 130));
        assertEquals(1, view.getStickerCount());

        // Tapping the sticker selects it again, so the same tap on its icon now deletes it.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 190, 170));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 190, 170));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 150, 130));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 150, 130));
        assertEquals(0, view.getStickerCount());
        // With no sticker left, the view is expected to hide itself.
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void stickersNextKeepsThePictureWithItsStickersAndShowsIt() throws Exception {
        StickerActivity stickers = withSticker();
        StickerBtn view = StickerActivity.stickerView;
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 160, 160));
        // Sticker 5 moves to (240, 160), which leaves the centre free for the next sticker.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 240, 160));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 240, 160));
        addFromGrid(stickers, 7);
        assertEquals(2, view.getStickerCount());
        click(stickers, "Next");
        Bitmap result = app().getThirdBitmap();
        Bitmap sticker = StickerActivity.loadAsset(stickers, "sticker/sticker5.png");
        // (40, 40) is the middle of an 80-pixel sticker, so each sticker's centre pixel is checked
        // where it was placed: sticker 5 at (240, 160), sticker 7 at (160, 160).
        assertEquals(sticker.getPixel(40, 40), result.getPixel(240, 160));
        Bitmap second = StickerActivity.loadAsset(stickers, "sticker/sticker7.png");
        assertEquals(second.getPixel(40, 40), result.getPixel(160, 160));
        // This point is 60 above the centre, more than the 40 half-size, so only the white picture
        // shows there.
        assertEquals(Color.WHITE, result.getPixel(160, 100));
        Intent next = nextStarted();
        assertEquals(FinalActivity.class.getName(), next.getComponent().getClassName());

        // The final screen starts with the intent that Next sent, and it must show the picture.
        FinalActivity done = start(FinalActivity.class, next);
        assertTrue(((ImageView) done.findViewById(R.id.ivFinal)).getDrawable() != null);
    }

    @Test
    public void saveWritesTheJpegIntoTheAppFolderOrSaysItCouldNot() throws Exception {
        FinalActivity done = finalScreen();
        File folder = new File(Environment.getExternalStorageDirectory(), done.getString(R.string.app_name));
        // A file where the folder goes: nothing can be written, and no success is told.
        assertTrue(folder.createNewFile());
        click(done, "Save");
        assertEquals("Image not Saved", ShadowToast.getTextOfLatestToast());
        // Removing the file lets the second save make the folder.
        assertTrue(folder.delete());

        click(done, "Save");
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("Photo_\\d{8}_\\d{6}\\.jpg"));
        Bitmap written = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(done.findViewById(R.id.ivFinal).getWidth(), written.getWidth());
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setAsAndShareHandTheWrittenImageOnAndBackShowsTheInterstitial() {
        FinalActivity done = finalScreen();
        click(done, "Set as");
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual request, which is read back from EXTRA_INTENT.
        Intent setAs = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
        // The data's path must point at an image file that is already written and not empty.
        assertTrue(new File(setAs.getData().getPath()).length() > 0);

        click(done, "Share");
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(BitmapFactory.decodeFile(stream.getPath()));

        // An interstitial is expected to be loaded by now; back must use it up and close the
        // screen.
        assertTrue(app().getInterstitialAd().isLoaded());
        done.onBackPressed();
        assertFalse(app().getInterstitialAd().isLoaded());
        assertTrue(done.isFinishing());
    }
}

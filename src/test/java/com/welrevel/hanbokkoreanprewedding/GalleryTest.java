/*
 * Checks the gallery over a folder in external storage named after the app. A missing folder shows
 * a dialog that closes the screen, and an empty one shows a toast. Saved images appear as a
 * two-column grid whose cells are padded so the gaps stay even. A tapped picture opens full screen
 * at its position, in the order the file loader lists them.
 */
package com.welrevel.hanbokkoreanprewedding;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.welrevel.hanbokkoreanprewedding.c.ImageFileLoader;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gallery of saved pictures and its full-screen view. */
public class GalleryTest extends AppTest {
    private static File folder() {
        // The folder the gallery lists, named by the app_name string.
        return new File(Environment.getExternalStorageDirectory(), app().getString(R.string.app_name));
    }

    private static void save(String name, int color) throws IOException {
        folder().mkdirs();
        Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(new File(folder(), name))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void galleryTellsOfAMissingOrAnEmptyFolder() {
        GalleryActivity gallery = start(GalleryActivity.class);
        // With no folder yet, the latest alert dialog is the gallery's notice.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("My Work", shadowOf(dialog).getTitle());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Its positive button closes the gallery.
        assertTrue(gallery.isFinishing());

        // The folder now exists but holds nothing, so a toast takes the place of the dialog.
        folder().mkdirs();
        start(GalleryActivity.class);
        assertEquals(app().getString(R.string.app_name) + " is empty. Please load some images in it !",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void galleryShowsSavedPicturesInTwoSpacedColumns() throws Exception {
        // Files ending in jpg, png and jpeg are all listed as pictures.
        for (String name : new String[]{"a.jpg", "b.png", "c.jpeg"}) {
            save(name, Color.GREEN);
        }
        GalleryActivity gallery = start(GalleryActivity.class);
        List<View> thumbnails = views(gallery.findViewById(R.id.rvFrame), R.id.ivThumbnails);
        assertEquals(3, thumbnails.size());
        // Each thumbnail's grandparent is the padded cell, and cells in one row share a parent.
        View left = (View) thumbnails.get(0).getParent().getParent();
        View right = (View) thumbnails.get(1).getParent().getParent();
        View below = (View) thumbnails.get(2).getParent().getParent();
        assertEquals(left.getParent(), right.getParent());
        // The third picture starts the second row.
        assertTrue(below.getParent() != left.getParent());
        // 10 dp at mdpi: the outer edges get 10, the inner ones 5 each; only the first row gets a top.
        assertEquals(10, left.getPaddingLeft());
        assertEquals(5, left.getPaddingRight());
        assertEquals(5, right.getPaddingLeft());
        assertEquals(10, right.getPaddingRight());
        assertEquals(10, right.getPaddingTop());
        assertEquals(0, below.getPaddingTop());
        assertEquals(10, below.getPaddingBottom());
        ImageView first = (ImageView) thumbnails.get(0);
        // Thumbnails load in the background.
        waitUntil(() -> first.getDrawable() != null);
    }

    @Test
    public void tappingAPictureShowsItFullScreen() throws Exception {
        save("green.png", Color.GREEN);
        save("red.png", Color.RED);
        GalleryActivity gallery = start(GalleryActivity.class);
        // The expected colour is taken from the loader's order, because the test does not fix the
        // order in which files are listed.
        List<String> files = new ImageFileLoader(gallery).listImageFiles();
        views(gallery.findViewById(R.id.rvFrame), R.id.ivThumbnails).get(1).performClick();
        idle();
        Intent next = nextStarted();
        assertEquals(GalleryFullscreenActivity.class.getName(), next.getComponent().getClassName());
        // The tapped index travels as the position extra.
        assertEquals(1, next.getIntExtra("position", -1));

        GalleryFullscreenActivity full = start(GalleryFullscreenActivity.class, next);
        ImageView image = full.findViewById(R.id.ivFullScreen);
        waitUntil(() -> image.getDrawable() != null);
        // Drawing the view into a bitmap captures what is shown, scaled as displayed.
        Bitmap screen = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        image.draw(new Canvas(screen));
        int shown = screen.getPixel(image.getWidth() / 2, image.getHeight() / 2);
        // The centre pixel matches the colour of the second listed file.
        assertEquals(files.get(1).endsWith("red.png") ? Color.RED : Color.GREEN, shown);
    }
}

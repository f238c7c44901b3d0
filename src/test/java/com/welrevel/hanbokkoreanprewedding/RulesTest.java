/*
 * Drives the gesture detectors, the sticker view, the grid spacing decoration and the gallery's
 * file loader with made-up touch events and files, and checks what comes out. Events come from
 * AppTest's touch and pressed helpers. The sticker checks read pixels of a composed picture, so
 * their coordinates follow from the sticker's size, centre and handle positions, worked out in the
 * comments.
 */
package com.welrevel.hanbokkoreanprewedding;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.welrevel.hanbokkoreanprewedding.adapter.GalleryAdapter;
import com.welrevel.hanbokkoreanprewedding.b.MoveGestureDetector;
import com.welrevel.hanbokkoreanprewedding.b.RotateGestureDetector;
import com.welrevel.hanbokkoreanprewedding.c.GridSpacingDecoration;
import com.welrevel.hanbokkoreanprewedding.c.ImageFileLoader;
import com.welrevel.hanbokkoreanprewedding.sticker.StickerBtn;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the screens rest on: the gesture detectors, the sticker view and the gallery's filter. */
public class RulesTest extends AppTest {
    @Test
    public void moveDetectorReportsFocusDeltasFromTheLastConsumedMove() {
        List<PointF> deltas = new ArrayList<>();
        // An array, so the lambda can see the later switch to true.
        boolean[] consume = {false};
        MoveGestureDetector detector = new MoveGestureDetector(app(), moved -> {
            deltas.add(new PointF(moved.getFocusDelta().x, moved.getFocusDelta().y));
            return consume[0];
        });
        detector.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 0));
        // This move is on the down point and gives no callback, as the first expected delta is
        // (10, 4).
        detector.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 0));
        // While the listener does not consume, the reference stays at (0, 0), so the deltas are
        // (10, 4), then (20, 8).
        detector.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 10, 4));
        detector.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 20, 8));
        // The listener consumes from here, so (30, 12) becomes the reference and the move to (35,
        // 12) reports (5, 0).
        consume[0] = true;
        detector.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 30, 12));
        detector.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 35, 12));
        // This event is expected to give no callback, since the count stays at four.
        detector.onTouchEvent(pressed(0.5f, MotionEvent.ACTION_MOVE, 50, 12));
        assertEquals(4, deltas.size());
        assertEquals(new PointF(10, 4), deltas.get(0));
        assertEquals(new PointF(20, 8), deltas.get(1));
        assertEquals(new PointF(30, 12), deltas.get(2));
        assertEquals(new PointF(5, 0), deltas.get(3));
    }

    @Test
    public void rotateDetectorGivesTheTurnAndHoldsBackAGestureFromTheEdge() {
        List<Float> turns = new ArrayList<>();
        RotateGestureDetector detector = new RotateGestureDetector(app(), turned -> turns.add(turned.getRotationDegrees()));
        int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        detector.onTouchEvent(touch(secondDown, 100, 100, 200, 100));
        // The line between the fingers turns from (100, 0) to (0, 100), a quarter turn, which is
        // expected as -90 degrees.
        detector.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 100, 200));
        assertEquals(1, turns.size());
        assertEquals(-90f, turns.get(0), 0.01f);

        RotateGestureDetector edge = new RotateGestureDetector(app(), turned -> turns.add(turned.getRotationDegrees()));
        // The first finger is 2 pixels from the edge, so no turn is reported while it stays there,
        // nor for the move that takes it to x = 100.
        edge.onTouchEvent(touch(secondDown, 2, 100, 200, 100));
        edge.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 2, 100, 200, 200));
        edge.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 200, 100));
        assertEquals(1, turns.size());
        edge.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 100, 200));
        assertEquals(2, turns.size());
    }

    /** The sticker view drawn on a white picture of its own size. */
    private static Bitmap shown(StickerBtn view) {
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        return view.composeBitmap(picture);
    }

    private static void drag(StickerBtn view, float fromX, float fromY, float toX, float toY) {
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, fromX, fromY));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, toX, toY));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, toX, toY));
    }

    @Test
    public void stickerHitTestFollowsTheTurnDeleteNeedsBothTouchesAndScaleStaysInRange() {
        start(StickerActivity.class);
        StickerBtn view = StickerActivity.stickerView;
        Bitmap square = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.RED);
        view.addSticker(square);
        shown(view);
        // Centred at (160, 160): turned 45 degrees by its corner handle, it becomes a diamond.
        drag(view, 200, 200, 160, 160 + 56.57f);
        assertEquals(Color.RED, shown(view).getPixel(210, 160));
        // The diamond holds the points with |dx| + |dy| <= 56.57; here 36 + 36 = 72, which is
        // outside.
        assertEquals(Color.WHITE, shown(view).getPixel(196, 196));
        // A press there misses the turned sticker, so nothing moves.
        drag(view, 196, 196, 226, 196);
        assertEquals(Color.RED, shown(view).getPixel(210, 160));
        // This moves the sticker 30 to the right, to centre (190, 160); (240, 160) is then 50
        // away, inside it.
        drag(view, 210, 160, 240, 160);
        assertEquals(Color.RED, shown(view).getPixel(240, 160));

        // Its handle is now at (190, 216.57): a step to scale 11 is dropped, one to 2 is taken.
        drag(view, 190, 216.57f, 190, 160 + 56.57f * 11);
        assertEquals(Color.WHITE, shown(view).getPixel(190, 250));
        // Scale 2 gives a half-diagonal of 113.14, which covers (190, 250).
        drag(view, 190, 216.57f, 190, 160 + 56.57f * 2);
        assertEquals(Color.RED, shown(view).getPixel(190, 250));

        // The delete icon sits on the corner that was top-left: (190, 160 - 113.14).
        drag(view, 190, 46.86f, 150, 160);
        drag(view, 190, 160, 190, 46.86f);
        assertEquals(1, view.getStickerCount());
        drag(view, 190, 46.86f, 190, 46.86f);
        assertEquals(0, view.getStickerCount());
    }

    @Test
    public void gridSpacingFollowsTheGivenColumnsAndEdgeSetting() {
        RecyclerView list = new RecyclerView(app(), null);
        list.setLayoutManager(new GridLayoutManager(app(), 3));
        list.addItemDecoration(new GridSpacingDecoration(3, 30, false));
        list.setAdapter(new GalleryAdapter(app(), List.of("a.png", "b.png", "c.png")));
        // RecyclerView's onMeasure here builds and binds the cells; before it runs, the list has
        // no children.
        list.measure(0, 0);
        // The third column of the first row: 20 inside, nothing at the outer edge, top or bottom.
        View cell = (View) views(list, R.id.ivThumbnails).get(2).getParent().getParent();
        assertEquals(List.of(20, 0, 0, 0), List.of(cell.getPaddingLeft(), cell.getPaddingTop(), cell.getPaddingRight(), cell.getPaddingBottom()));
    }

    @Test
    public void galleryListsOnlyImageFilesWhateverTheirCase() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), app().getString(R.string.app_name));
        folder.mkdirs();
        for (String name : new String[]{"a.JPG", "b.jpeg", "c.png", "d.txt", "e", "f.png.bak"}) {
            // createNewFile gives false for a file that already exists, so this also checks the
            // folder starts without these names.
            assertTrue(new File(folder, name).createNewFile());
        }
        List<String> files = new ImageFileLoader(app()).listImageFiles();
        // Only the names are compared, sorted, so the path and the listing order don't count;
        // replaceAll needs a modifiable list.
        files.replaceAll(path -> new File(path).getName());
        files.sort(null);
        assertEquals(List.of("a.JPG", "b.jpeg", "c.png"), files);
    }
}

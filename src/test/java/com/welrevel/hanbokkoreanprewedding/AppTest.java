/*
 * Gives every test class a Robolectric app wired to a local HTTP server, which starts once per
 * class on a free port and stops afterwards. It also supplies helpers that drive the paused main
 * looper, build multi-pointer touches, and find or click views by id or label. Network replies
 * finish on background threads but reach the app only when the main looper is idled, which is why
 * waitUntil alternates sleeping and idling.
 */
package com.welrevel.hanbokkoreanprewedding;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.DataServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric with the stand-in data server; helpers shared by the tests. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and the served files come from stubs/data.
        server = DataServer.start(0, new File("stubs/data"));
        pointAt(server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    protected static void pointAt(int port) {
        // The property's value pairs the public host with the local one; a test that changes it
        // must restore it.
        System.setProperty("volley.url.rewrite", "https://appdata.example=http://127.0.0.1:" + port);
    }

    protected static ThisApp app() {
        // Robolectric builds the application class named in the manifest, which this cast takes to
        // be ThisApp.
        return (ThisApp) RuntimeEnvironment.getApplication();
    }

    protected static void idle() {
        // Runs every task already queued on the main looper, including posted callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, as background work delivers to it. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Fails after 15 seconds instead of hanging the run.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start and resume, and makes it visible.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static Intent nextStarted() {
        // Each call pops one started intent, so the order of calls follows the order of launches.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A touch event; xy holds each pointer's x and y. */
    protected static MotionEvent touch(int action, float... xy) {
        return pressed(1f, action, xy);
    }

    /** A touch event at this pressure. */
    protected static MotionEvent pressed(float pressure, int action, float... xy) {
        // An odd trailing value in xy is ignored.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = pressure;
        }
        // Down time and event time are 0 and both precisions are 1; every other field is 0.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** The layout's button showing this text, clicked. */
    static void click(Activity activity, String text) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        assertTrue(text, clickIn(root, text));
        idle();
    }

    /** The views with this id under root, in layout order. */
    static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        // The walk is depth-first with the root itself first, so the indexes follow layout order.
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    private static boolean clickIn(View view, String text) {
        if (view instanceof android.widget.Button && text.contentEquals(((android.widget.Button) view).getText())) {
            // Only the first match in depth-first order is clicked.
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickIn(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

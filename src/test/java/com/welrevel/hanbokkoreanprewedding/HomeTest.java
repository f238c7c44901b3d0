/*
 * Covers the first screens. The splash shows its banner and loads an interstitial, and its Next
 * button opens home. Home fetches the promoted list with ad slots, reports a failed fetch with a
 * toast, and sends taps and buttons to store, screen and page intents. It asks for a rating on
 * leaving, and it requests storage permission again only while the platform still allows asking.
 */
package com.welrevel.hanbokkoreanprewedding;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.welrevel.hanbokkoreanprewedding.c.ImageItem;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash, the home screen and its promoted list. */
public class HomeTest extends AppTest {
    private MainActivity loadedMain() throws InterruptedException {
        MainActivity main = start(MainActivity.class);
        // The progress dialog closes when the promoted list has either loaded or failed.
        waitUntil(() -> !main.progressDialog.isShowing());
        idle();
        return main;
    }

    @Test
    public void startShowsTheBannerAndNextOpensHomeAfterTheInterstitial() {
        // The launcher intent, resolved from the manifest, starts the splash.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        idle();
        assertEquals(View.VISIBLE, splash.adView.getVisibility());
        // The interstitial is loaded here, before home opens.
        assertTrue(app().getInterstitialAd().isLoaded());

        click(splash, "Next");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The splash finishes as home opens.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void promotedListShowsTheServersItemsWithAdSlots() throws Exception {
        MainActivity main = loadedMain();
        // Three promoted items, with an ad slot before and after them.
        assertEquals(5, main.items.size());
        assertTrue(main.items.get(0) instanceof AdView);
        assertTrue(main.items.get(4) instanceof AdView);
        ImageItem first = (ImageItem) main.items.get(1);
        // getPath holds the package id, and getTitle holds the thumbnail URL.
        assertEquals("com.example.collage", first.getPath());
        assertTrue(first.getTitle().endsWith("/files/promote/com.example.collage.png"));
        assertEquals(View.VISIBLE, main.adView.getVisibility());

        ImageView thumbnail = (ImageView) views(main.recyclerView, R.id.ivThumbnails).get(0);
        // A width of 200 shows that the served thumbnail has been drawn.
        waitUntil(() -> thumbnail.getDrawable() != null && thumbnail.getDrawable().getIntrinsicWidth() == 200);
    }

    @Test
    public void promotedListToastsWhenTheServerIsDown() throws Exception {
        // Nothing listens on port 1, so the fetch fails.
        pointAt(1);
        try {
            MainActivity main = start(MainActivity.class);
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Check your Internet Connection", ShadowToast.getTextOfLatestToast());
            // A failed fetch adds no items and still closes the progress dialog.
            assertTrue(main.items.isEmpty());
            assertTrue(!main.progressDialog.isShowing());
        } finally {
            // Restored in finally so that later tests reach the server even if this one fails.
            pointAt(server.getAddress().getPort());
        }
    }

    @Test
    public void promotedItemTapOpensItsStorePage() throws Exception {
        MainActivity main = loadedMain();
        // Thumbnail index 1 is the second promoted item, because the ad slots carry no thumbnail
        // view.
        views(main.recyclerView, R.id.ivThumbnails).get(1).performClick();
        assertEquals("market://details?id=com.example.frames", nextStarted().getDataString());
    }

    @Test
    public void homeButtonsOpenTheirScreensAndPages() throws Exception {
        MainActivity main = loadedMain();
        click(main, "Editor");
        assertEquals(FrameActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(main, "Gallery");
        assertEquals(GalleryActivity.class.getName(), nextStarted().getComponent().getClassName());
        // After these buttons the interstitial is no longer loaded.
        assertTrue(!app().getInterstitialAd().isLoaded());
        click(main, "Rate");
        assertEquals("market://details?id=" + main.getPackageName(), nextStarted().getDataString());
        click(main, "Follow");
        // Follow opens the URI stored in the facebook_id string.
        assertEquals(main.getString(R.string.facebook_id), nextStarted().getDataString());
    }

    @Test
    public void leavingHomeAsksForARating() throws Exception {
        MainActivity main = loadedMain();
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=" + main.getPackageName(), nextStarted().getDataString());
        // Yes opens the store page and leaves home running.
        assertTrue(!main.isFinishing());

        main.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // No closes home.
        assertTrue(main.isFinishing());
    }

    @Test
    public void storagePermissionIsAskedAndAskedAgainAfterADenialThatAllowsIt() throws Exception {
        MainActivity main = loadedMain();
        ShadowActivity shadow = shadowOf(main);
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        // Home asks for read storage when it starts, with request code 100.
        assertEquals(100, asked.requestCode);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);

        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        // -1 is PERMISSION_DENIED; while a rationale is allowed, home asks again at once.
        answer(shadow, asked, -1);
        ShadowActivity.PermissionsRequest again = shadow.getLastRequestedPermission();
        assertTrue(asked != again);

        // Denied with "don't ask again": a request would be refused at once, so none is made.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, false);
        answer(shadow, again, -1);
        assertTrue(again == shadow.getLastRequestedPermission());

        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        answer(shadow, again, 0);
        // Once the permission is granted, an answer of 0, PERMISSION_GRANTED, brings no new
        // request.
        assertTrue(again == shadow.getLastRequestedPermission());
    }

    /** The platform's answer to a permission request, as the user gives it. */
    private static void answer(ShadowActivity shadow, ShadowActivity.PermissionsRequest request, int result) {
        // The platform delivers permission results as an activity result carrying these extras.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        // The who prefix routes the result to onRequestPermissionsResult rather than
        // onActivityResult, and -1 is RESULT_OK.
        shadow.internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, -1, answer);
    }
}

package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the support library's ActivityCompat under its shrunk name: asks the platform for
 * permissions; the answer comes back to the activity's onRequestPermissionsResult.
 */
public final class a {
    private a() {
    }

    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}

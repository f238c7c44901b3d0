package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the support library's ActivityCompat under its shrunk name: asks the platform for
 * permissions, the answer coming back to the activity's onRequestPermissionsResult, and whether
 * asking again is allowed.
 */
public final class a {
    private a() {
    }

    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    /** Whether to ask again: false once the user chose not to be asked again. */
    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}

package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the support library's ActivityCompat, in place of support-v4 r7's older one, which
 * has no permission calls: asks the platform for permissions, the answer coming back to the
 * activity's onRequestPermissionsResult, and whether asking again is allowed.
 */
public final class ActivityCompat {
    private ActivityCompat() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // This calls the API 23 method with no version check; ActivityCompat also serves older
        // platforms.
        activity.requestPermissions(permissions, requestCode);
    }

    /** Whether to ask again: false once the user chose not to be asked again. */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}

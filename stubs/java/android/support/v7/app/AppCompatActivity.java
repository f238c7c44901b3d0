package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the support library's AppCompatActivity. The app's screens use only Activity's own
 * methods, so this is a plain Activity.
 */
public class AppCompatActivity extends Activity {
}

package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the support library's AlertDialog.Builder under its shrunk name, handing on to the
 * platform's AlertDialog.Builder.
 */
public class o {
    private final AlertDialog.Builder builder;

    public o(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    /** Sets the dialog's view from a layout. */
    public o a(int layoutId) {
        builder.setView(layoutId);
        return this;
    }

    /** The positive button. */
    public o a(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    /** The negative button. */
    public o b(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /** Creates the dialog; the caller shows it. */
    public AlertDialog b() {
        return builder.create();
    }
}

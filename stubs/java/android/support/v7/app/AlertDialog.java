package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the support library's AlertDialog, holding only its Builder.
 */
public final class AlertDialog {
    private AlertDialog() {
    }

    /** Stand-in for AlertDialog.Builder, handing on to the platform's AlertDialog.Builder. */
    public static class Builder {
        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new android.app.AlertDialog.Builder(context);
        }

        /** Sets the dialog's view from a layout. */
        public Builder setView(int layoutId) {
            builder.setView(layoutId);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        /** Creates the dialog; the caller shows it. */
        public android.app.AlertDialog create() {
            // This gives the platform's AlertDialog; the support Builder's create() returns the
            // support library's own AlertDialog.
            return builder.create();
        }
    }
}

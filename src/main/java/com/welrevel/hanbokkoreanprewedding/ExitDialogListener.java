/*
 * Finishes MainActivity when a dialog button is clicked.
 */
package com.welrevel.hanbokkoreanprewedding;

import android.content.DialogInterface;

final class ExitDialogListener implements DialogInterface.OnClickListener {
    private MainActivity activity;

    ExitDialogListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index is not checked, so any button given this listener closes the activity.
        this.activity.finish();
    }
}

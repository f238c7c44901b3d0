/*
 * Hands a dialog click to MainActivity.rateClick with a null view and ignores which dialog or
 * button sent it; the activity itself is not finished here.
 */
package com.welrevel.hanbokkoreanprewedding;

import android.content.DialogInterface;

/**
 * The rate dialog's "Yes": opens the app's store page, as rateClick does.
 */
final class ExitYesListener implements DialogInterface.OnClickListener {
    private MainActivity activity;

    ExitYesListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.rateClick(null);
    }
}

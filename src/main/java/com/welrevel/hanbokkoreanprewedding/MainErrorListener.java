package com.welrevel.hanbokkoreanprewedding;

import android.widget.Toast;

/**
 * On a failed request this only shows a short toast; the progress dialog is not touched here.
 */
final class MainErrorListener implements com.android.volley.o {
    private MainActivity activity;

    MainErrorListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a() {
        Toast.makeText(this.activity, "Check your Internet Connection", 0).show();
    }
}

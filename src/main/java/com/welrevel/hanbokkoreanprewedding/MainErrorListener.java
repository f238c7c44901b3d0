package com.welrevel.hanbokkoreanprewedding;

import android.widget.Toast;

/**
 * On a failed request this closes the progress dialog and shows a short toast.
 */
final class MainErrorListener implements com.android.volley.o {
    private MainActivity activity;

    MainErrorListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a() {
        MainActivity.dismissProgressDialog(this.activity);
        Toast.makeText(this.activity, "Check your Internet Connection", 0).show();
    }
}

package com.welrevel.hanbokkoreanprewedding;

import android.widget.Toast;

import com.android.volley.Response;

/**
 * On a failed request this closes the progress dialog and shows a short toast.
 */
final class MainErrorListener implements Response.ErrorListener {
    private MainActivity activity;

    MainErrorListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onErrorResponse() {
        MainActivity.dismissProgressDialog(this.activity);
        Toast.makeText(this.activity, "Check your Internet Connection", Toast.LENGTH_SHORT).show();
    }
}

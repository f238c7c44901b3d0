package com.welrevel.hanbokkoreanprewedding;

import android.widget.Toast;

import com.android.volley.Response;

/**
 * On a failed request this closes the progress dialog and shows a toast; there is no retry.
 */
final class FrameErrorListener implements Response.ErrorListener {
    private FrameActivity activity;

    FrameErrorListener(FrameActivity frameActivity) {
        this.activity = frameActivity;
    }

    @Override
    public final void onErrorResponse() {
        FrameActivity.dismissProgressDialog(this.activity);
        Toast.makeText(this.activity, "Check your Internet Connection", Toast.LENGTH_SHORT).show();
    }
}

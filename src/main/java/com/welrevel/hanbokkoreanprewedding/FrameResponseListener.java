/*
 * Handles the frame list response: each entry's thumbnails URL is appended to FrameActivity's
 * items, then the progress dialog is closed and the ad setup steps run.
 */
package com.welrevel.hanbokkoreanprewedding;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class FrameResponseListener implements Response.Listener {
    private FrameActivity activity;

    FrameResponseListener(FrameActivity frameActivity) {
        this.activity = frameActivity;
    }

    @Override
    public final void onResponse(Object response) {
        String str = (String) response;
        try {
            JSONArray jSONArray = new JSONArray(str.toString());
            for (int i = 0; i < jSONArray.length(); i++) {
                // A missing thumbnails key throws JSONException, which stops the loop; entries
                // already added stay in the list.
                this.activity.items.add(((JSONObject) jSONArray.get(i)).getString("thumbnails"));
                this.activity.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs whether or not parsing succeeded, so the ad steps come after every parsed URL is in
        // items.
        FrameActivity.dismissProgressDialog(this.activity);
        FrameActivity.addNativeExpressAds(this.activity);
        FrameActivity.setUpAndLoadNativeExpressAds(this.activity);
    }
}

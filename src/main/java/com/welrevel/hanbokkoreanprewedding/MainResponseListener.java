/*
 * Turns the JSON array response into ImageItem entries built from each object's thumbnails and
 * urlid strings, appends them to MainActivity's items, then closes the progress dialog and runs
 * the ad setup steps.
 */
package com.welrevel.hanbokkoreanprewedding;

import com.welrevel.hanbokkoreanprewedding.c.ImageItem;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class MainResponseListener implements Response.Listener {
    private MainActivity activity;

    MainResponseListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onResponse(Object response) {
        String str = (String) response;
        try {
            JSONArray jSONArray = new JSONArray(str.toString());
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = (JSONObject) jSONArray.get(i);
                // Both keys must be present; a missing one throws JSONException and stops the
                // loop, keeping earlier entries.
                this.activity.items.add(new ImageItem(jSONObject.getString("thumbnails"), jSONObject.getString("urlid")));
                this.activity.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even after a parse failure.
        MainActivity.dismissProgressDialog(this.activity);
        MainActivity.addNativeExpressAds(this.activity);
        MainActivity.setUpAndLoadNativeExpressAds(this.activity);
    }
}

package com.quabevik.libmarsview.jsbridge;

import android.location.Location;

import com.quabevik.libmarsview.utils.LocationUtils;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mars://location?callback=fn：应答 LocationUtils 最近的位置 fn({"latitude","longitude"})，尚无位置时 fn(null)
 */
public class LocationHandler extends BridgeHandler {

    public LocationHandler() {
        super("location");
    }

    @Override
    public void onPageStarted(WebView view, String url) {
        Location location = LocationUtils.getLocation();
        if (location == null) {
            answer(view, url, null);
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("latitude", location.getLatitude());
            json.put("longitude", location.getLongitude());
            answer(view, url, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.geocode.GeoCoder. There is no
// address database: a reverse lookup names the point by its coordinates ("lat,lng"); a forward
// lookup reads such coordinates back, and places any other address at a point computed from its
// text within about 20 km of the map's default centre. Results arrive on the main thread.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Locale;

public class GeoCoder {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        final GeoCodeResult r = new GeoCodeResult();
        if (TextUtils.isEmpty(option.address)) {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            r.address = option.city + option.address;
            String[] p = option.address.trim().split("\\s*,\\s*");
            try {
                r.location = new LatLng(Double.parseDouble(p[0]), Double.parseDouble(p[1]));
            } catch (RuntimeException e) {
                int h = r.address.hashCode();
                r.location = new LatLng(39.915 + ((h & 0xffff) / 65535.0 - 0.5) * 0.4,
                        116.404 + (((h >>> 16) & 0xffff) / 65535.0 - 0.5) * 0.4);
            }
        }
        main.post(() -> {
            if (listener != null) {
                listener.onGetGeoCodeResult(r);
            }
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult r = new ReverseGeoCodeResult();
        if (option.location == null) {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            r.location = option.location;
            r.address = String.format(Locale.US, "%.6f,%.6f", option.location.latitude, option.location.longitude);
        }
        main.post(() -> {
            if (listener != null) {
                listener.onGetReverseGeoCodeResult(r);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}

// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.poi.PoiSearch. There is no place
// database: a nearby search finds radius/100 places (at most 50) named after the keyword, spread
// over the circle around the given point, and pages them by the page capacity; no keyword or
// point finds none. A detail search answers for any place a search here has found, by uid.
// Results arrive on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class PoiSearch {
    private static final Map<String, PoiDetailResult> FOUND = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption o) {
        final PoiResult r = new PoiResult();
        int total = TextUtils.isEmpty(o.keyword) || o.location == null ? 0 : Math.min(50, Math.max(1, o.radius / 100));
        int cap = Math.max(1, o.pageCapacity);
        r.totalPageNum = (total + cap - 1) / cap;
        for (int i = o.pageNum * cap; i < Math.min(total, (o.pageNum + 1) * cap); i++) {
            r.pois.add(place(o, i, total));
        }
        if (total == 0) {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        main.post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(r);
            }
        });
        return true;
    }

    public boolean searchPoiDetail(PoiDetailSearchOption o) {
        PoiDetailResult found;
        synchronized (FOUND) {
            found = FOUND.get(o.uid);
        }
        if (found == null) {
            found = new PoiDetailResult();
            found.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        final PoiDetailResult r = found;
        main.post(() -> {
            if (listener != null) {
                listener.onGetPoiDetailResult(r);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }

    /** Place i of total: on a sunflower spiral filling the search circle. */
    private static PoiInfo place(PoiNearbySearchOption o, int i, int total) {
        double meters = o.radius * Math.sqrt((i + 1.0) / total);
        double angle = i * 2.39996;
        double lat = o.location.latitude + meters * Math.cos(angle) / 111320.0;
        double lng = o.location.longitude + meters * Math.sin(angle) / (111320.0 * Math.cos(Math.toRadians(o.location.latitude)));
        PoiInfo p = new PoiInfo();
        p.name = o.keyword + "(" + (i + 1) + "号店)";
        p.address = String.format(Locale.US, "%.6f,%.6f", lat, lng);
        p.location = new LatLng(lat, lng);
        p.uid = UUID.nameUUIDFromBytes((o.keyword + "@" + p.address).getBytes()).toString().replace("-", "");
        PoiDetailResult d = new PoiDetailResult();
        d.name = p.name;
        d.address = p.address;
        d.location = p.location;
        d.uid = p.uid;
        d.tag = o.keyword;
        d.detailUrl = "http://map.baidu.example/detail?uid=" + p.uid;
        synchronized (FOUND) {
            FOUND.put(p.uid, d);
        }
        return p;
    }
}

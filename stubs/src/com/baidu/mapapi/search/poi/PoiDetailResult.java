// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.poi.PoiDetailResult: one place in full.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
    String name;
    String address;
    String uid;
    String tag;
    String detailUrl;
    LatLng location;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getUid() {
        return uid;
    }

    public String getTag() {
        return tag;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public LatLng getLocation() {
        return location;
    }
}

// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatusUpdate: a change of map centre.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
    private final LatLng target;

    MapStatusUpdate(LatLng target) {
        this.target = target;
    }

    MapStatus apply(MapStatus s) {
        return new MapStatus(target != null ? target : s.target, s.zoom);
    }
}

// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatus: the map's centre and zoom.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {
    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    /** Degrees of latitude/longitude per screen pixel at this zoom (256-pixel world tiles). */
    double degreesPerPixel() {
        return 360.0 / (256.0 * Math.pow(2, zoom));
    }
}

// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Projection: converts between map and
// screen positions, the map centre lying at the middle of the map view.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final MapStatus status;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng ll) {
        double d = status.degreesPerPixel();
        return new Point((int) Math.round(width / 2.0 + (ll.longitude - status.target.longitude) / d),
                (int) Math.round(height / 2.0 - (ll.latitude - status.target.latitude) / d));
    }

    public LatLng fromScreenLocation(Point p) {
        double d = status.degreesPerPixel();
        return new LatLng(status.target.latitude - (p.y - height / 2.0) * d,
                status.target.longitude + (p.x - width / 2.0) * d);
    }
}

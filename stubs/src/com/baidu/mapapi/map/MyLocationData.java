// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MyLocationData: the "my location" dot.
package com.baidu.mapapi.map;

/**
 * Keeps only position and direction; the SDK's builder also takes accuracy and speed.
 */
public class MyLocationData {
    public final double latitude;
    public final double longitude;
    public final float direction;

    MyLocationData(Builder b) {
        latitude = b.latitude;
        longitude = b.longitude;
        direction = b.direction;
    }

    public static class Builder {
        private double latitude;
        private double longitude;
        private float direction;

        public Builder direction(float direction) {
            this.direction = direction;
            return this;
        }

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(this);
        }
    }
}

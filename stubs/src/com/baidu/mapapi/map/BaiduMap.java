// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BaiduMap: keeps the map status, markers,
// info window and location data; tells its listeners of touches, drawn frames and marker taps.
// Nothing is rendered: a "frame" is reported on the main thread after each status change.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class BaiduMap {

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapDrawFrameCallback {
        void onMapDrawFrame(GL10 gl, MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    // The SDK's default centre (Beijing) until the app moves the map.
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private MyLocationData locationData;
    private InfoWindow infoWindow;
    private OnMapTouchListener touchListener;
    private OnMapDrawFrameCallback frameCallback;
    private OnMarkerClickListener markerListener;
    private boolean framePending;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setOnMapTouchListener(OnMapTouchListener l) {
        touchListener = l;
    }

    public void setOnMapDrawFrameCallback(OnMapDrawFrameCallback c) {
        frameCallback = c;
        drawFrame();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener l) {
        markerListener = l;
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.apply(status);
        drawFrame();
    }

    public void animateMapStatus(MapStatusUpdate update) {
        // Jumps to the new status at once, unlike the Baidu SDK, which animates the move.
        setMapStatus(update);
    }

    public Projection getProjection() {
        return new Projection(status, view.getWidth(), view.getHeight());
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay o = options.newOverlay();
        overlays.add(o);
        return o;
    }

    public void setMyLocationData(MyLocationData data) {
        // Only stored: no location dot is drawn and nothing reads it, unlike the SDK, which shows
        // the dot when its location layer is on.
        locationData = data;
    }

    public void showInfoWindow(InfoWindow w) {
        if (infoWindow != null) {
            view.removeView(infoWindow.view);
        }
        infoWindow = w;
        Point p = getProjection().toScreenLocation(w.position);
        w.view.setTranslationX(p.x);
        w.view.setTranslationY(p.y + w.yOffset);
        view.addView(w.view);
    }

    void touched(MotionEvent e) {
        if (touchListener != null) {
            touchListener.onTouch(e);
        }
    }

    /** Moves the centre so the map follows a drag of dx, dy pixels. */
    void pan(float dx, float dy) {
        double d = status.degreesPerPixel();
        status = new MapStatus(new LatLng(status.target.latitude + dy * d, status.target.longitude - dx * d), status.zoom);
        drawFrame();
    }

    /** A tap: the nearest marker within 40 pixels is clicked. */
    void tapped(float x, float y) {
        Projection p = getProjection();
        Marker best = null;
        double bestDist = 40;
        for (Overlay o : overlays) {
            if (o instanceof Marker && ((Marker) o).getPosition() != null) {
                Point s = p.toScreenLocation(((Marker) o).getPosition());
                double dist = Math.hypot(s.x - x, s.y - y);
                if (dist <= bestDist) {
                    best = (Marker) o;
                    bestDist = dist;
                }
            }
        }
        if (best != null && markerListener != null) {
            markerListener.onMarkerClick(best);
        }
    }

    private void drawFrame() {
        if (framePending) {
            return;
        }
        framePending = true;
        main.post(() -> {
            framePending = false;
            if (frameCallback != null) {
                // The GL10 argument is always null in this stub, unlike the SDK, which passes the
                // GL context of the frame it draws.
                frameCallback.onMapDrawFrame(null, status);
            }
        });
    }
}

// Stand-in for the Baidu location SDK's com.baidu.location.LocationClient. There is no positioning:
// the position comes from the system property "baidu.location", written "lat,lng" or
// "lat,lng,address" (e.g. -Dbaidu.location=31.2304,121.4737,上海市黄浦区). Each start() reports one
// fix to the registered listeners on the main thread (unless stopped first); with the property
// unset or unreadable the fix has both coordinates Double.MIN_VALUE (the SDK's failed fix).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.h.l;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
        l.a().b(context);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        main.post(() -> {
            if (!started) {
                return;
            }
            BDLocation fix = fromSetting();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(fix);
            }
        });
    }

    public void stop() {
        started = false;
    }

    private static BDLocation fromSetting() {
        String s = System.getProperty("baidu.location", "");
        String[] p = s.split(",", 3);
        try {
            return new BDLocation(Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim()), p.length > 2 ? p[2].trim() : null);
        } catch (RuntimeException e) {
            return new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, null);
        }
    }
}

// Stand-in for the Baidu location SDK's internal com.baidu.location.h.l: knows the device's
// current network, read from the ConnectivityManager of the context LocationClient or
// SDKInitializer was given (none given: no network known).
package com.baidu.location.h;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class l {
    private static final l INSTANCE = new l();
    private Context context;

    public static l a() {
        return INSTANCE;
    }

    public void b(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    /** The active network, or null. */
    public NetworkInfo dc() {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** Whether the device is connected through Wi-Fi. */
    public boolean da() {
        NetworkInfo n = dc();
        return n != null && n.isConnected() && n.getType() == ConnectivityManager.TYPE_WIFI;
    }
}

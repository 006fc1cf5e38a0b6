// Stand-in for lite-http's com.litesuits.http.network.Network: reads the ConnectivityManager.
package com.litesuits.http.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Network {
    private static NetworkInfo active(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo n = cm == null ? null : cm.getActiveNetworkInfo();
        return n != null && n.isConnected() ? n : null;
    }

    public static boolean isAvailable(Context context) {
        return active(context) != null;
    }

    public static boolean isWifiAvailable(Context context) {
        NetworkInfo n = active(context);
        return n != null && n.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobileAvailable(Context context) {
        NetworkInfo n = active(context);
        return n != null && n.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}

// Stand-in for lite-http's com.litesuits.http.log.HttpLog: writes to android.util.Log.
package com.litesuits.http.log;

import android.util.Log;

public class HttpLog {
    private static final String TAG = "HttpLog";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}

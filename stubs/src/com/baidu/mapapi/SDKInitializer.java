// Stand-in for the Baidu map SDK's com.baidu.mapapi.SDKInitializer: keeps the application context.
package com.baidu.mapapi;

import android.content.Context;

import com.baidu.location.h.l;

public class SDKInitializer {
    public static void initialize(Context context) {
        l.a().b(context);
    }
}

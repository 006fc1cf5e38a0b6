// Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK: one Platform per name.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    public static synchronized Platform getPlatform(Context context, String name) {
        Platform p = PLATFORMS.get(name);
        if (p == null) {
            p = new Platform(context.getApplicationContext() != null ? context.getApplicationContext() : context, name);
            PLATFORMS.put(name, p);
        }
        return p;
    }
}

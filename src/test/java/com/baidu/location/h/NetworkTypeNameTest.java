package com.baidu.location.h;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkTypeNameTest {

    @Test
    public void namesEachNetworkTypeOffWifiAndWifiOnWifi() {
        Context ctx = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        l.a().b(ctx);

        String[] expected = {"unknown", "2G", "2G", "3G", "2G", "3G", "3G", "2G",
                "3G", "3G", "3G", "2G", "3G", "4G", "3G", "3G", "unknown"};
        for (int type = 0; type < expected.length; type++) {
            assertEquals("type " + type, expected[type], c.a(type));
        }
        assertEquals("unknown", c.a(-1));

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        for (int type = -1; type <= 16; type++) {
            assertEquals("type " + type, "WIFI", c.a(type));
        }
    }
}

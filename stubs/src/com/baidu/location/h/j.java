// Stand-in for the Baidu location SDK's internal com.baidu.location.h.j: a snapshot of the
// device's active network (null when none is known).
package com.baidu.location.h;

import android.net.NetworkInfo;

public final class j {
    public final NetworkInfo a;

    j(NetworkInfo a) {
        this.a = a;
    }
}

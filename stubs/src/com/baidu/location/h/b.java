// Stand-in for the Baidu location SDK's internal com.baidu.location.h.b: takes network snapshots.
package com.baidu.location.h;

public final class b {
    public static j cV() {
        return new j(l.a().dc());
    }
}

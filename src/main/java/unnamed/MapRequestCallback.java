package unnamed;

import com.umeng.analytics.pro.f;

class MapRequestCallback extends f {
    final MapRequestTask owner;

    MapRequestCallback(MapRequestTask task) {
        this.owner = task;
    }

    /**
     * A null value throws NullPointerException at the equals call.
     */
    @Override
    public void a(Object value, boolean fromCache) {
        if (value.equals("success")) {
            return;
        }
    }
}

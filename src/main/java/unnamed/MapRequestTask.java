package unnamed;

import com.umeng.analytics.pro.as;
import com.umeng.analytics.pro.bz;
import com.umeng.analytics.pro.m;

import java.util.Map;

public class MapRequestTask extends bz {
    final as manager;
    final Map params;

    /**
     * The params map is kept by reference, so changes the caller makes before a() runs are seen.
     */
    public MapRequestTask(as around, Map params) {
        this.manager = around;
        this.params = params;
    }

    @Override
    public void a() {
        m.a(as.a(manager)).a(new MapRequestCallback(this), params);
    }
}

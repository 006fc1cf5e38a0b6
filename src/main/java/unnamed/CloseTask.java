/*
 * A bz task whose a() calls b() on the object returned by aq.a(manager).
 */
package unnamed;

import com.umeng.analytics.pro.aq;
import com.umeng.analytics.pro.bz;

public class CloseTask extends bz {
    final aq manager;

    public CloseTask(aq manager) {
        this.manager = manager;
    }

    @Override
    public void a() {
        aq.a(manager).b();
    }
}

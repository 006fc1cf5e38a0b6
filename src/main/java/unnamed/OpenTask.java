package unnamed;

import com.umeng.analytics.pro.aq;
import com.umeng.analytics.pro.bz;

public class OpenTask extends bz {
    final aq manager;

    public OpenTask(aq manager) {
        this.manager = manager;
    }

    /**
     * Calls a() on what aq.a returns for this manager. CloseTask calls b() instead.
     */
    @Override
    public void a() {
        aq.a(manager).a();
    }
}

/*
 * A bz task that, when a() runs, calls a() on the ap given at construction.
 */
package unnamed;

import com.umeng.analytics.pro.ap;
import com.umeng.analytics.pro.bz;

public class StartTask extends bz {
    final ap delegate;

    public StartTask(ap delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a() {
        this.delegate.a();
    }
}

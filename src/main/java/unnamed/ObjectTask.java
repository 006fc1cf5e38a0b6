package unnamed;

import com.umeng.analytics.pro.aq;
import com.umeng.analytics.pro.bz;

public class ObjectTask extends bz {
    final aq manager;
    final Object argument;

    /**
     * The argument is kept as given and handed on unchanged when a() runs.
     */
    public ObjectTask(aq manager, Object argument) {
        this.manager = manager;
        this.argument = argument;
    }

    @Override
    public void a() {
        aq.a(manager).a(argument);
    }
}

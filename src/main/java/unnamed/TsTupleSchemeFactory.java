/*
 * A dm factory whose b() returns a new TsTupleScheme on each call. Its TsSchemeAccess argument is
 * ignored.
 */
package unnamed;

import com.umeng.analytics.pro.dl;
import com.umeng.analytics.pro.dm;

public class TsTupleSchemeFactory implements dm {
    private TsTupleSchemeFactory() {
    }

    public TsTupleSchemeFactory(TsSchemeAccess access) {
        this();
    }

    @Override
    public dl b() {
        return getScheme();
    }

    public TsTupleScheme getScheme() {
        return new TsTupleScheme();
    }
}

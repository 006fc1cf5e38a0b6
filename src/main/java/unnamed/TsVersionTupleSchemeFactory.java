/*
 * A dm factory whose b() returns a new TsVersionTupleScheme on each call. The
 * TsVersionSchemeAccess argument only leads to the private constructor.
 */
package unnamed;

import com.umeng.analytics.pro.dl;
import com.umeng.analytics.pro.dm;

public class TsVersionTupleSchemeFactory implements dm {
    private TsVersionTupleSchemeFactory() {
    }

    public TsVersionTupleSchemeFactory(TsVersionSchemeAccess access) {
        this();
    }

    @Override
    public dl b() {
        return getScheme();
    }

    public TsVersionTupleScheme getScheme() {
        return new TsVersionTupleScheme();
    }
}

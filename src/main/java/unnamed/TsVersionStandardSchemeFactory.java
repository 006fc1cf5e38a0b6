/*
 * A dm factory whose b() returns a new TsVersionStandardScheme on each call. The
 * TsVersionSchemeAccess argument only leads to the private constructor.
 */
package unnamed;

import com.umeng.analytics.pro.dl;
import com.umeng.analytics.pro.dm;

public class TsVersionStandardSchemeFactory implements dm {
    private TsVersionStandardSchemeFactory() {
    }

    public TsVersionStandardSchemeFactory(TsVersionSchemeAccess access) {
        this();
    }

    @Override
    public dl b() {
        return getScheme();
    }

    public TsVersionStandardScheme getScheme() {
        return new TsVersionStandardScheme();
    }
}

/*
 * A dm factory whose b() returns a new TsStandardScheme on each call. Its TsSchemeAccess argument
 * is ignored.
 */
package unnamed;

import com.umeng.analytics.pro.dl;
import com.umeng.analytics.pro.dm;

public class TsStandardSchemeFactory implements dm {
    private TsStandardSchemeFactory() {
    }

    public TsStandardSchemeFactory(TsSchemeAccess access) {
        this();
    }

    @Override
    public dl b() {
        return getScheme();
    }

    public TsStandardScheme getScheme() {
        return new TsStandardScheme();
    }
}

package unnamed;

import com.umeng.analytics.pro.dl;
import com.umeng.analytics.pro.dm;

public class PayloadStandardSchemeFactory implements dm {
    private PayloadStandardSchemeFactory() {
    }

    public PayloadStandardSchemeFactory(PayloadSchemeAccess access) {
        this();
    }

    /**
     * Every call returns a new PayloadStandardScheme, so callers never share one instance.
     */
    @Override
    public dl b() {
        return getScheme();
    }

    public PayloadStandardScheme getScheme() {
        return new PayloadStandardScheme();
    }
}

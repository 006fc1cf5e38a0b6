/*
 * A dm factory whose b() returns a new PayloadTupleScheme on each call. The public constructor's
 * PayloadSchemeAccess argument is ignored; the constructor only delegates to the private one.
 */
package unnamed;

import com.umeng.analytics.pro.dl;
import com.umeng.analytics.pro.dm;

public class PayloadTupleSchemeFactory implements dm {
    private PayloadTupleSchemeFactory() {
    }

    public PayloadTupleSchemeFactory(PayloadSchemeAccess access) {
        this();
    }

    @Override
    public dl b() {
        return getScheme();
    }

    public PayloadTupleScheme getScheme() {
        return new PayloadTupleScheme();
    }
}

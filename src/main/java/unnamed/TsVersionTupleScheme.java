/*
 * A compact do_ scheme for bj with no optional bits. a() writes a, b and c in that order, and b()
 * reads them back in the same order through z, x and w, marking each as set. Any reordering must
 * be made on both sides.
 */
package unnamed;

import com.umeng.analytics.pro.bj;
import com.umeng.analytics.pro.ck;
import com.umeng.analytics.pro.dd;
import com.umeng.analytics.pro.dj;
import com.umeng.analytics.pro.do_;

public class TsVersionTupleScheme extends do_ <bj> {
    TsVersionTupleScheme() {
    }

    @Override
    public void a(dd prot, bj struct) throws ck {
        dj oprot = (dj) prot;
        oprot.a(struct.a);
        oprot.a(struct.b);
        oprot.a(struct.c);
    }

    @Override
    public void b(dd prot, bj struct) throws ck {
        dj iprot = (dj) prot;
        struct.a = iprot.z();
        struct.a(true);
        struct.b = iprot.x();
        struct.b(true);
        struct.c = iprot.w();
        struct.c(true);
    }
}

/*
 * A compact do_ scheme for bi. a() writes a, c and d in that order, then a one-bit BitSet, then b
 * only when struct.h() is true. b() reads back in the same order and marks a, c and d set
 * unconditionally. It fills b only when the incoming bit 0 is set, so changing the order on either
 * side breaks the other.
 */
package unnamed;

import com.umeng.analytics.pro.bi;
import com.umeng.analytics.pro.ck;
import com.umeng.analytics.pro.dd;
import com.umeng.analytics.pro.dj;
import com.umeng.analytics.pro.do_;

import java.util.BitSet;

public class TsTupleScheme extends do_ <bi> {
    TsTupleScheme() {
    }

    @Override
    public void a(dd prot, bi struct) throws ck {
        dj oprot = (dj) prot;
        oprot.a(struct.a);
        oprot.a(struct.c);
        oprot.a(struct.d);
        BitSet optionals = new BitSet();
        if (struct.h()) {
            optionals.set(0);
        }
        oprot.a(optionals, 1);
        if (struct.h()) {
            oprot.a(struct.b);
        }
    }

    @Override
    public void b(dd prot, bi struct) throws ck {
        dj iprot = (dj) prot;
        struct.a = iprot.z();
        struct.a(true);
        struct.c = iprot.z();
        struct.c(true);
        struct.d = iprot.x();
        struct.d(true);
        BitSet incoming = iprot.b(1);
        if (incoming.get(0)) {
            struct.b = iprot.z();
            struct.b(true);
        }
    }
}

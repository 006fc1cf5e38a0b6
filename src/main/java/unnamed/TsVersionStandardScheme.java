/*
 * Reads and writes a bj through a dd protocol, one field id at a time. read takes field 1 with b
 * of 11 through iprot.z(), field 2 with b of 10 through iprot.x(), and field 3 with b of 8 through
 * iprot.w(). Anything else goes to dg.a until a header with b of 0 ends the loop. After the loop,
 * struct.h() and struct.k() must both hold, or de is thrown naming 'ts' or 'version'; then
 * struct.l() is called. write calls struct.l() first, writes field 1 only when it is non-null, and
 * always writes fields 2 and 3.
 */
package unnamed;

import com.umeng.analytics.pro.bj;
import com.umeng.analytics.pro.ce;
import com.umeng.analytics.pro.ck;
import com.umeng.analytics.pro.cy;
import com.umeng.analytics.pro.dd;
import com.umeng.analytics.pro.de;
import com.umeng.analytics.pro.dg;
import com.umeng.analytics.pro.dn;

public class TsVersionStandardScheme extends dn {
    TsVersionStandardScheme() {
    }

    // The scheme entry points: a writes, b reads.
    @Override
    public void a(dd oprot, ce struct) throws ck {
        write(oprot, (bj) struct);
    }

    @Override
    public void b(dd iprot, ce struct) throws ck {
        read(iprot, (bj) struct);
    }

    public void read(dd iprot, bj struct) throws ck {
        iprot.j();
        while (true) {
            cy schemeField = iprot.l();
            if (schemeField.b == 0) {
                break;
            }
            switch (schemeField.c) {
                case 1:
                    if (schemeField.b == 11) {
                        struct.a = iprot.z();
                        struct.a(true);
                    } else {
                        dg.a(iprot, schemeField.b);
                    }
                    break;
                case 2:
                    if (schemeField.b == 10) {
                        struct.b = iprot.x();
                        struct.b(true);
                    } else {
                        dg.a(iprot, schemeField.b);
                    }
                    break;
                case 3:
                    if (schemeField.b == 8) {
                        struct.c = iprot.w();
                        struct.c(true);
                    } else {
                        dg.a(iprot, schemeField.b);
                    }
                    break;
                default:
                    dg.a(iprot, schemeField.b);
                    break;
            }
            // iprot.m() follows every field, whether it was stored or passed to dg.a.
            iprot.m();
        }
        iprot.k();
        // h() is checked before k(), so a struct failing both checks reports 'ts'.
        if (!struct.h()) {
            throw new de("Required field 'ts' was not found in serialized data! Struct: " + toString());
        }
        if (!struct.k()) {
            throw new de("Required field 'version' was not found in serialized data! Struct: " + toString());
        }
        struct.l();
    }

    public void write(dd oprot, bj struct) throws ck {
        struct.l();
        oprot.a(bj.m());
        if (struct.a != null) {
            oprot.a(bj.n());
            oprot.a(struct.a);
            oprot.c();
        }
        // Fields 2 and 3 have no null or flag check, so every write emits them.
        oprot.a(bj.o());
        oprot.a(struct.b);
        oprot.c();
        oprot.a(bj.q());
        oprot.a(struct.c);
        oprot.c();
        oprot.d();
        oprot.b();
    }
}

/*
 * Reads and writes a bi through a dd protocol, one field id at a time. read accepts fields 1, 2
 * and 3 only with b of 11, read by iprot.z(), and field 4 only with b of 10, read by iprot.x().
 * Anything else goes to dg.a, and the loop goes on until a header with b of 0 arrives. It then
 * requires struct.n() and calls struct.o(). write calls struct.o() first and emits the fields in
 * id order; field 4 is always present.
 */
package unnamed;

import com.umeng.analytics.pro.bi;
import com.umeng.analytics.pro.ce;
import com.umeng.analytics.pro.ck;
import com.umeng.analytics.pro.cy;
import com.umeng.analytics.pro.dd;
import com.umeng.analytics.pro.de;
import com.umeng.analytics.pro.dg;
import com.umeng.analytics.pro.dn;

public class TsStandardScheme extends dn {
    TsStandardScheme() {
    }

    // The scheme entry points: a writes, b reads.
    @Override
    public void a(dd oprot, ce struct) throws ck {
        write(oprot, (bi) struct);
    }

    @Override
    public void b(dd iprot, ce struct) throws ck {
        read(iprot, (bi) struct);
    }

    public void read(dd iprot, bi struct) throws ck {
        cy schemeField;
        iprot.j();
        while (true) {
            schemeField = iprot.l();
            // A header whose b is 0 ends the loop; any other header is dispatched on its c.
            if (schemeField.b == 0) {
                break;
            } else {
                switch (schemeField.c) {
                    case 1:
                        if (schemeField.b == 11) {
                            struct.a = iprot.z();
                            struct.a(true);
                        } else {
                            // A field 1 with the wrong b goes to dg.a rather than raising an
                            // error, so struct.a keeps its prior value.
                            dg.a(iprot, schemeField.b);
                        }
                        break;
                    case 2:
                        if (schemeField.b == 11) {
                            struct.b = iprot.z();
                            struct.b(true);
                        } else {
                            dg.a(iprot, schemeField.b);
                        }
                        break;
                    case 3:
                        if (schemeField.b == 11) {
                            struct.c = iprot.z();
                            struct.c(true);
                        } else {
                            dg.a(iprot, schemeField.b);
                        }
                        break;
                    case 4:
                        if (schemeField.b == 10) {
                            struct.d = iprot.x();
                            struct.d(true);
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
        }
        iprot.k();
        // The required check runs only after the whole struct is consumed, so a missing field
        // throws de rather than returning a partial result.
        if (!struct.n()) {
            throw new de("Required field 'ts' was not found in serialized data! Struct: " + toString());
        }
        struct.o();
    }

    public void write(dd oprot, bi struct) throws ck {
        // struct.o() runs before writing, as it does at the end of read.
        struct.o();
        oprot.a(bi.q());
        if (struct.a != null) {
            oprot.a(bi.r());
            oprot.a(struct.a);
            oprot.c();
        }
        // Field 2 needs both a non-null value and struct.h(); fields 1 and 3 need only to be
        // non-null.
        if (struct.b != null && struct.h()) {
            oprot.a(bi.s());
            oprot.a(struct.b);
            oprot.c();
        }
        if (struct.c != null) {
            oprot.a(bi.t());
            oprot.a(struct.c);
            oprot.c();
        }
        // Field 4 has no null or flag check, so every write emits it.
        oprot.a(bi.u());
        oprot.a(struct.d);
        oprot.c();
        oprot.d();
        oprot.b();
    }
}

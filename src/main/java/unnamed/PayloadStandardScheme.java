/*
 * Reads and writes a bk through a dd protocol, one field id at a time. read loops over field
 * headers until one has b equal to 0. It fills field 1 as a map from string keys to bj values,
 * field 2 as a list of bi elements and field 3 as a string. Any other id, or a mismatched b, goes
 * to dg.a and is not stored. read throws no de for absent fields and ends with struct.o(). write
 * emits fields in id order: field 1 needs only a non-null map, while fields 2 and 3 also need
 * struct.k() and struct.n().
 */
package unnamed;

import com.umeng.analytics.pro.bi;
import com.umeng.analytics.pro.bj;
import com.umeng.analytics.pro.bk;
import com.umeng.analytics.pro.ce;
import com.umeng.analytics.pro.ck;
import com.umeng.analytics.pro.cy;
import com.umeng.analytics.pro.cz;
import com.umeng.analytics.pro.da;
import com.umeng.analytics.pro.dd;
import com.umeng.analytics.pro.dg;
import com.umeng.analytics.pro.dn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PayloadStandardScheme extends dn {
    PayloadStandardScheme() {
    }

    // The scheme entry points: a writes, b reads.
    @Override
    public void a(dd oprot, ce struct) throws ck {
        write(oprot, (bk) struct);
    }

    @Override
    public void b(dd iprot, ce struct) throws ck {
        read(iprot, (bk) struct);
    }

    public void read(dd iprot, bk struct) throws ck {
        cy schemeField;
        iprot.j();
        while (true) {
            schemeField = iprot.l();
            // A header whose b is 0 ends the loop; any other header is dispatched on its c.
            if (schemeField.b == 0) {
                break;
            }
            switch (schemeField.c) {
                case 1:
                    if (schemeField.b == 13) {
                        da mapHeader = iprot.n();
                        // Capacity is twice the header count. For example, 4 entries ask for 8,
                        // which HashMap rounds up and can fill without a resize at the default
                        // load factor.
                        struct.a = new HashMap<String, bj>(2 * mapHeader.c);
                        for (int i = 0; i < mapHeader.c; ++i) {
                            String key;
                            bj value;
                            key = iprot.z();
                            value = new bj();
                            value.a(iprot);
                            // A repeated key overwrites the earlier value, so the map can end up
                            // smaller than the header count.
                            struct.a.put(key, value);
                        }
                        iprot.o();
                        struct.a(true);
                    } else {
                        dg.a(iprot, schemeField.b);
                    }
                    break;
                case 2:
                    if (schemeField.b == 15) {
                        cz listHeader = iprot.p();
                        // Presized to the header's b count. For example, a count of 3 reads
                        // exactly three bi elements, in wire order.
                        struct.b = new ArrayList<bi>(listHeader.b);
                        for (int i = 0; i < listHeader.b; ++i) {
                            bi element;
                            element = new bi();
                            element.a(iprot);
                            struct.b.add(element);
                        }
                        iprot.q();
                        struct.b(true);
                    } else {
                        // Field 2 with a b other than 15 goes to dg.a, and struct.b stays as it
                        // was.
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
                default:
                    dg.a(iprot, schemeField.b);
                    break;
            }
            // iprot.m() follows every field, whether it was stored or passed to dg.a.
            iprot.m();
        }
        iprot.k();
        // struct.o() runs after every completed read, and again at the start of write.
        struct.o();
    }

    public void write(dd oprot, bk struct) throws ck {
        struct.o();
        oprot.a(bk.q());
        if (struct.a != null) {
            oprot.a(bk.r());
            // The header carries 11, 12 and the entry count; read expects b of 13 for this field.
            oprot.a(new da((byte) 11, (byte) 12, struct.a.size()));
            for (Map.Entry<String, bj> entry : struct.a.entrySet()) {
                oprot.a(entry.getKey());
                entry.getValue().b(oprot);
            }
            oprot.e();
            oprot.c();
        }
        // A non-null list is still left out when struct.k() is false, so both conditions must hold
        // for field 2 to appear.
        if (struct.b != null && struct.k()) {
            oprot.a(bk.s());
            oprot.a(new cz((byte) 12, struct.b.size()));
            for (bi element : struct.b) {
                element.b(oprot);
            }
            oprot.f();
            oprot.c();
        }
        // As with field 2, field 3 needs a non-null value and struct.n() to be written.
        if (struct.c != null && struct.n()) {
            oprot.a(bk.t());
            oprot.a(struct.c);
            oprot.c();
        }
        oprot.d();
        oprot.b();
    }
}

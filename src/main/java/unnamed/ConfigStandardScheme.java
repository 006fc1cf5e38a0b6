/*
 * Reads and writes a bl through a dd protocol, one field id at a time. read loops over field
 * headers until one has b equal to 0. It fills field 1 as a map from string keys to bm values,
 * field 2 through iprot.w() and field 3 through iprot.z(). Any other id, or a known id with an
 * unexpected b, goes to dg.a and is not stored. write emits the fields in id order: it leaves out
 * a null map and a null c, but always writes b.
 */
package unnamed;

import com.umeng.analytics.pro.bl;
import com.umeng.analytics.pro.bm;
import com.umeng.analytics.pro.ce;
import com.umeng.analytics.pro.ck;
import com.umeng.analytics.pro.cy;
import com.umeng.analytics.pro.da;
import com.umeng.analytics.pro.dd;
import com.umeng.analytics.pro.de;
import com.umeng.analytics.pro.dg;
import com.umeng.analytics.pro.dn;

import java.util.HashMap;
import java.util.Map;

public class ConfigStandardScheme extends dn {
    ConfigStandardScheme() {
    }

    // The scheme entry points: a writes, b reads.
    @Override
    public void a(dd oprot, ce struct) throws ck {
        write(oprot, (bl) struct);
    }

    @Override
    public void b(dd iprot, ce struct) throws ck {
        read(iprot, (bl) struct);
    }

    public void read(dd iprot, bl struct) throws ck {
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
                        if (schemeField.b == 13) {
                            da mapHeader = iprot.n();
                            // Capacity is twice the entry count from the header. For example, 5
                            // entries ask for 10, which HashMap rounds to 16, so filling never
                            // triggers a resize at the default load factor.
                            struct.a = new HashMap<String, bm>(2 * mapHeader.c);
                            for (int i = 0; i < mapHeader.c; ++i) {
                                String key;
                                bm value;
                                key = iprot.z();
                                value = new bm();
                                value.a(iprot);
                                // A repeated key overwrites the earlier value, so the map can hold
                                // fewer entries than the header count.
                                struct.a.put(key, value);
                            }
                            iprot.o();
                            struct.a(true);
                        } else {
                            // Field 1 with any b other than 13 goes to dg.a, and struct.a stays as
                            // it was.
                            dg.a(iprot, schemeField.b);
                        }
                        break;
                    case 2:
                        if (schemeField.b == 8) {
                            struct.b = iprot.w();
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
                    default:
                        dg.a(iprot, schemeField.b);
                        break;
                }
                // iprot.m() follows every field, whether it was stored or passed to dg.a.
                iprot.m();
            }
        }
        iprot.k();
        // This is checked only after all fields are consumed. If struct.i() is false, reading
        // fails with de naming 'version', even though a and c may already be filled.
        if (!struct.i()) {
            throw new de("Required field 'version' was not found in serialized data! Struct: " + toString());
        }
        struct.m();
    }

    public void write(dd oprot, bl struct) throws ck {
        // struct.m() runs before anything is written, just as it runs at the end of read.
        struct.m();
        oprot.a(bl.n());
        if (struct.a != null) {
            oprot.a(bl.o());
            // The header carries 11, 12 and the map size; read expects b of 13 for this field.
            oprot.a(new da((byte) 11, (byte) 12, struct.a.size()));
            for (Map.Entry<String, bm> entry : struct.a.entrySet()) {
                oprot.a(entry.getKey());
                entry.getValue().b(oprot);
            }
            oprot.e();
            oprot.c();
        }
        oprot.a(bl.q());
        // b has no null or flag check, so every write emits field 2.
        oprot.a(struct.b);
        oprot.c();
        if (struct.c != null) {
            oprot.a(bl.r());
            oprot.a(struct.c);
            oprot.c();
        }
        oprot.d();
        oprot.b();
    }
}

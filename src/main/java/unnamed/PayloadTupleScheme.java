/*
 * A compact do_ scheme for bk. Field 1 is always present as a count followed by key and value
 * pairs. It is followed by a two-bit BitSet that guards fields 2 and 3. Writer and reader must
 * keep the same order: map, bit set, the list when bit 0 is set, then the string when bit 1 is
 * set.
 */
package unnamed;

import com.umeng.analytics.pro.bi;
import com.umeng.analytics.pro.bj;
import com.umeng.analytics.pro.bk;
import com.umeng.analytics.pro.ck;
import com.umeng.analytics.pro.cz;
import com.umeng.analytics.pro.da;
import com.umeng.analytics.pro.dd;
import com.umeng.analytics.pro.dj;
import com.umeng.analytics.pro.do_;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

public class PayloadTupleScheme extends do_ <bk> {
    PayloadTupleScheme() {
    }

    @Override
    public void a(dd prot, bk struct) throws ck {
        dj oprot = (dj) prot;
        // struct.a is read without a null check, so it must be non-null before writing. An empty
        // map writes only a count of 0.
        oprot.a(struct.a.size());
        for (Map.Entry<String, bj> entry : struct.a.entrySet()) {
            oprot.a(entry.getKey());
            entry.getValue().b(oprot);
        }
        BitSet optionals = new BitSet();
        if (struct.k())
            optionals.set(0);
        if (struct.n())
            optionals.set(1);
        // Bit 0 marks the list and bit 1 the string. For example, with only k() true the bits are
        // {0}, so the list follows and no string does.
        oprot.a(optionals, 2);
        if (struct.k()) {
            oprot.a(struct.b.size());
            for (bi element : struct.b) {
                element.b(oprot);
            }
        }
        if (struct.n()) {
            oprot.a(struct.c);
        }
    }

    @Override
    public void b(dd prot, bk struct) throws ck {
        dj iprot = (dj) prot;
        {
            da mapHeader;
            // No map header is on the wire here. One is built from a single count read by
            // iprot.w(), with the fixed codes 11 and 12.
            mapHeader = new da((byte) 11, (byte) 12, iprot.w());
            struct.a = new HashMap<String, bj>(2 * mapHeader.c);
            for (int i = 0; i < mapHeader.c; ++i) {
                String key;
                bj value;
                key = iprot.z();
                value = new bj();
                value.a(iprot);
                struct.a.put(key, value);
            }
        }
        // Field 1 is marked set unconditionally, because the tuple form always carries it.
        struct.a(true);
        // Reads the two flag bits in the order a() set them, so bit 0 guards the list and bit 1
        // the string.
        BitSet incoming = iprot.b(2);
        if (incoming.get(0)) {
            {
                cz listHeader;
                listHeader = new cz((byte) 12, iprot.w());
                struct.b = new ArrayList<bi>(listHeader.b);
                for (int i = 0; i < listHeader.b; ++i) {
                    bi element;
                    element = new bi();
                    element.a(iprot);
                    struct.b.add(element);
                }
            }
            struct.b(true);
        }
        if (incoming.get(1)) {
            struct.c = iprot.z();
            struct.c(true);
        }
    }
}

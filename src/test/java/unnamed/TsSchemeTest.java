/*
 * Round-trip tests of two tuple schemes from this package. Each test writes an object with the
 * scheme's a into a ByteArrayOutputStream, reads the bytes back into a new object with b, and then
 * compares the fields.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.umeng.analytics.pro.bi;
import com.umeng.analytics.pro.bm;
import com.umeng.analytics.pro.dj;
import com.umeng.analytics.pro.dp;
import com.umeng.analytics.pro.dq;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TsSchemeTest {

    @Test
    public void recordTupleSchemeReadsBackWhatItWrote() throws Exception {
        TsRecordTupleScheme scheme = new TsRecordTupleScheme();
        bm out = new bm(1234567890123L, "guid-1").a("val");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        scheme.a(new dj(new dp(bytes)), out);

        bm in = new bm();
        scheme.b(new dj(new dq(bytes.toByteArray())), in);
        assertEquals("val", in.a);
        assertEquals(1234567890123L, in.b);
        assertEquals("guid-1", in.c);

        // Without the optional field a, the reader leaves it unset.
        bytes.reset();
        // This record is built without the chained a call. The reader is expected to leave that
        // field null and e() false.
        scheme.a(new dj(new dp(bytes)), new bm(7L, "g"));
        bm noA = new bm();
        scheme.b(new dj(new dq(bytes.toByteArray())), noA);
        assertNull(noA.a);
        assertFalse(noA.e());
        assertEquals(7L, noA.b);
        assertEquals("g", noA.c);
    }

    @Test
    public void tupleSchemeReadsBackWhatItWrote() throws Exception {
        TsTupleScheme scheme = new TsTupleScheme();
        // The test expects the constructor's second argument back in c and the chained b call's
        // argument in b.
        bi out = new bi("domain", "new-id", 42L).b("old-id");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        scheme.a(new dj(new dp(bytes)), out);

        bi in = new bi();
        scheme.b(new dj(new dq(bytes.toByteArray())), in);
        assertEquals("domain", in.a);
        assertEquals("old-id", in.b);
        assertEquals("new-id", in.c);
        assertEquals(42L, in.d);
    }
}

/*
 * Reads and writes a bl struct in tuple form: a counted map from string keys to bm values, then
 * fields b and c. No field headers are written, so write and read must keep exactly the same
 * order.
 */
package unnamed;

import com.umeng.analytics.pro.bl;
import com.umeng.analytics.pro.bm;
import com.umeng.analytics.pro.ck;
import com.umeng.analytics.pro.da;
import com.umeng.analytics.pro.dd;
import com.umeng.analytics.pro.dj;
import com.umeng.analytics.pro.do_;

import java.util.HashMap;
import java.util.Map;

/**
 * 基于映射的封装方案实现类。
 */
public class MapEnvelopeScheme extends do_<bl> {

	/**
	 * 创建对象。
	 */
	MapEnvelopeScheme() {
	}

	/**
	 * 向指定的数据协议写入映射封装的内容。
	 */
	@Override
	public void a(dd oprot, bl struct) throws ck {
		// The cast throws ClassCastException unless the protocol is a dj.
		dj   tupleOut = (dj) oprot;
		tupleOut.a(struct.a.size());

		for (Map.Entry<String, bm> entry : struct.a.entrySet()) {
			tupleOut.a(entry.getKey());
			// Each bm value serializes itself onto the same tuple stream, right after its key.
			entry.getValue().b(tupleOut);
		}
		tupleOut.a(struct.b);
		tupleOut.a(struct.c);
	}

	/**
	 * 从指定的数据输入协议读入映射封装的内容。
	 */
	@Override
	public void b(dd iprot, bl struct) throws ck {
		dj    tupleIn = (dj) iprot;
		da map = new da((byte) 11, (byte) 12, tupleIn.w());

		// The initial capacity is twice the entry count, so 3 entries give 6; a repeated key keeps
		// the last value read.
		struct.a = new HashMap<String, bm>(2 * map.c);
		for (int i = 0; i < map.c; ++i) {
			String key;
			bm value;
			key = tupleIn.z();
			value = new bm();
			value.a(tupleIn);
			struct.a.put(key, value);
		}

		struct.a(true);
		struct.b = tupleIn.w();
		struct.b(true);
		struct.c = tupleIn.z();
		struct.c(true);
	}

}

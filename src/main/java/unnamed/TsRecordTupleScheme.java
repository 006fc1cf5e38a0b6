/*
 * Compact form of bm: b and c are written without flags, then a one-bit set says whether a
 * follows. The reader takes them back in exactly that order.
 */
package unnamed;

import com.umeng.analytics.pro.bm;
import com.umeng.analytics.pro.ck;
import com.umeng.analytics.pro.dd;
import com.umeng.analytics.pro.dj;
import com.umeng.analytics.pro.do_;

import java.util.BitSet;

/**
 * 
 * 此类用来处理结构体元组方案。
 * 
 */
public class TsRecordTupleScheme extends do_<bm> {

	/**
	 * 创建对象。
	 */
	TsRecordTupleScheme() {
	}

	/**
	 * 向数据协议写入结构体。
	 */
	@Override
	public void a(dd prot, bm struct)
			throws ck {
		dj oprot = (dj) prot;
		oprot.a(struct.b);
		oprot.a(struct.c);
		// When e() is false, only b, c and a clear bit are written.
		BitSet optionals = new BitSet();
		if (struct.e()) {
			optionals.set(0);
		}
		oprot.a(optionals, 1);
		if (struct.e()) {
			oprot.a(struct.a);
		}
	}

	/**
	 * 从数据输入协议读入结构体。
	 */
	@Override
	public void b(dd prot, bm struct)
			throws ck {
		dj iprot = (dj) prot;
		struct.b = iprot.x();
		struct.b(true);
		struct.c = iprot.z();
		struct.c(true);
		// The width 1 must match the write side.
		BitSet incoming = iprot.b(1);
		if (incoming.get(0)) {
			struct.a = iprot.z();
			struct.a(true);
		}
	}
}

/*
 * Compact form of bo: the nine values a to i are written in fixed order without presence flags,
 * then a one-bit set marks whether j follows. The reader mirrors that order and marks every field
 * it reads as set.
 */
package unnamed;

import com.umeng.analytics.pro.bo;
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
public class SerialRecordTupleScheme extends do_<bo> {

	/**
	 * 创建对象。
	 */
	SerialRecordTupleScheme() {
	}

	/**
	 * 向数据协议写入结构体。
	 */
	@Override
	public void a(dd prot, bo struct)
			throws ck {
		dj oprot = (dj) prot;
		oprot.a(struct.a);
		oprot.a(struct.b);
		oprot.a(struct.c);
		oprot.a(struct.d);
		oprot.a(struct.e);
		oprot.a(struct.f);
		oprot.a(struct.g);
		oprot.a(struct.h);
		oprot.a(struct.i);
		// Only j is optional here, so when H() is false the record ends right after the one-bit
		// set.
		BitSet optionals = new BitSet();
		if (struct.H()) {
			optionals.set(0);
		}
		oprot.a(optionals, 1);
		if (struct.H()) {
			oprot.a(struct.j);
		}
	}

	/**
	 * 从数据输入协议读入结构体。
	 */
	@Override
	public void b(dd prot, bo struct)
			throws ck {
		dj iprot = (dj) prot;
		struct.a = iprot.z();
		struct.a(true);
		struct.b = iprot.z();
		struct.b(true);
		struct.c = iprot.z();
		struct.c(true);
		struct.d = iprot.w();
		struct.d(true);
		struct.e = iprot.w();
		struct.e(true);
		struct.f = iprot.w();
		struct.f(true);
		// g is read with A(), matching field 7 in the standard scheme.
		struct.g = iprot.A();
		struct.g(true);
		struct.h = iprot.z();
		struct.h(true);
		struct.i = iprot.z();
		struct.i(true);
		BitSet incoming = iprot.b(1);
		if (incoming.get(0)) {
			struct.j = iprot.w();
			struct.j(true);
		}
	}
}

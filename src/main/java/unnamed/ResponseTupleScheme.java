/*
 * Compact form of bn: a is always written, then a two-bit presence set for b and c, then only the
 * values that are present. The reader must consume these in the same order.
 */
package unnamed;

import com.umeng.analytics.pro.bl;
import com.umeng.analytics.pro.bn;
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
public class ResponseTupleScheme extends do_<bn> {

	/**
	 * 创建对象。
	 */
	ResponseTupleScheme() {
	}

	/**
	 * 向数据协议写入结构体。
	 */
	@Override
	public void a(dd prot, bn struct)
			throws ck {
		dj oprot = (dj) prot;
		oprot.a(struct.a);
		// Bit 0 marks b and bit 1 marks c; with only c present, bit 1 is set and b is left out
		// entirely.
		BitSet optionals = new BitSet();
		if (struct.h()) {
			optionals.set(0);
		}
		if (struct.k()) {
			optionals.set(1);
		}
		oprot.a(optionals, 2);
		if (struct.h()) {
			oprot.a(struct.b);
		}
		if (struct.k()) {
			struct.c.b(oprot);
		}
	}

	/**
	 * 从数据输入协议读入结构体。
	 */
	@Override
	public void b(dd prot, bn struct) throws ck {
		dj iprot = (dj) prot;
		struct.a = iprot.w();
		struct.a(true);
		// The width must match the 2 used on the write side.
		BitSet incoming = iprot.b(2);
		if (incoming.get(0)) {
			struct.b = iprot.z();
			struct.b(true);
		}
		if (incoming.get(1)) {
			struct.c = new bl();
			struct.c.a(iprot);
			struct.c(true);
		}
	}
}

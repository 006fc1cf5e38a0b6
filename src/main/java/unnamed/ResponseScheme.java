/*
 * Reads and writes a bn struct field by field, with each value preceded by a header from bn's
 * descriptors. The ce overrides cast to bn, so any other struct type throws ClassCastException.
 * Reading accepts fields in any order and skips unknown ids or unexpected type codes through dg.a.
 */
package unnamed;

import com.umeng.analytics.pro.bl;
import com.umeng.analytics.pro.bn;
import com.umeng.analytics.pro.ce;
import com.umeng.analytics.pro.ck;
import com.umeng.analytics.pro.cy;
import com.umeng.analytics.pro.dd;
import com.umeng.analytics.pro.de;
import com.umeng.analytics.pro.dg;
import com.umeng.analytics.pro.dn;

/**
 * 
 * 此类用来处理结构体方案。
 * 
 */
public class ResponseScheme extends dn {

	/**
	 * 创建对象。
	 */
	ResponseScheme() {
	}

	@Override
	public void a(dd oprot, ce struct) throws ck {
		write(oprot, (bn) struct);
	}

	@Override
	public void b(dd iprot, ce struct) throws ck {
		read(iprot, (bn) struct);
	}

	/**
	 * 从数据输入协议读入结构体。
	 */
	public void read(dd iprot, bn recordStruct) throws ck {
		cy schemeField;
		iprot.j();
		while (true) {
			schemeField = iprot.l();
			// A header with type code 0 ends the field list.
			if (schemeField.b == 0) {
				break;
			}
			switch (schemeField.c) {
				case 1:
					// Field 1 is taken only with type code 8; any other type is skipped so the
					// stream stays aligned.
					if (schemeField.b == 8) {
						recordStruct.a = iprot.w();
						recordStruct.a(true);
					} else {
						dg.a(iprot, schemeField.b);
					}
					break;
				case 2:
					if (schemeField.b == 11) {
						recordStruct.b = iprot.z();
						recordStruct.b(true);
					} else {
						dg.a(iprot, schemeField.b);
					}
					break;
				case 3:
					if (schemeField.b == 12) {
						recordStruct.c = new bl();
						recordStruct.c.a(iprot);
						recordStruct.c(true);
					} else {
						dg.a(iprot, schemeField.b);
					}
					break;
				default:
					dg.a(iprot, schemeField.b);
					break;
			}
			iprot.m();
		}
		iprot.k();

		// The only required check runs after the whole struct has been consumed; failing it throws
		// de.
		if (!recordStruct.e()) {
			throw new de("Required field 'resp_code' was not found in serialized data! Struct: " + toString());
		}
		recordStruct.l();
	}

	/**
	 * 向数据协议写入结构体。
	 */
	public void write(dd oprot, bn recordStruct) throws ck {
		recordStruct.l();

		oprot.a(bn.m());
		oprot.a(bn.n());
		oprot.a(recordStruct.a);
		oprot.c();
		// b is written only when it is non-null and h() also holds; a is always written.
		if (recordStruct.b != null) {
			if (recordStruct.h()) {
				oprot.a(bn.o());
				oprot.a(recordStruct.b);
				oprot.c();
			}
		}
		if (recordStruct.c != null) {
			if (recordStruct.k()) {
				oprot.a(bn.q());
				recordStruct.c.b(oprot);
				oprot.c();
			}
		}
		oprot.d();
		oprot.b();
	}

}

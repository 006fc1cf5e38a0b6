/*
 * Reads and writes a bo struct field by field, using headers from bo's descriptors. Reading
 * accepts ids 1 to 10 in any order, each only with its expected type code, and then requires three
 * fields. Writing leaves out null values, always writes d, e and f, and writes j only when H()
 * holds. The ce overrides cast to bo, so any other struct type throws ClassCastException.
 */
package unnamed;

import com.umeng.analytics.pro.bo;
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
public class SerialRecordScheme extends dn {

	/**
	 * 创建对象。
	 */
	SerialRecordScheme() {
	}

	@Override
	public void a(dd oprot, ce struct) throws ck {
		write(oprot, (bo) struct);
	}

	@Override
	public void b(dd iprot, ce struct) throws ck {
		read(iprot, (bo) struct);
	}

	/**
	 * 从数据输入协议读入结构体。
	 */
	public void read(dd iprot, bo recordStruct) throws ck {
		cy schemeField;
		iprot.j();
		while (true) {
			schemeField = iprot.l();
			// Type code 0 ends the field list.
			if (schemeField.b == 0) {
				break;
			}
			switch (schemeField.c) {
				case 1:
					// If an id arrives with a different type code, dg.a skips its value so the
					// later fields stay aligned.
					if (schemeField.b == 11) {
						recordStruct.a = iprot.z();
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
					if (schemeField.b == 11) {
						recordStruct.c = iprot.z();
						recordStruct.c(true);
					} else {
						dg.a(iprot, schemeField.b);
					}
					break;
				case 4:
					if (schemeField.b == 8) {
						recordStruct.d = iprot.w();
						recordStruct.d(true);
					} else {
						dg.a(iprot, schemeField.b);
					}
					break;
				case 5:
					if (schemeField.b == 8) {
						recordStruct.e = iprot.w();
						recordStruct.e(true);
					} else {
						dg.a(iprot, schemeField.b);
					}
					break;
				case 6:
					if (schemeField.b == 8) {
						recordStruct.f = iprot.w();
						recordStruct.f(true);
					} else {
						dg.a(iprot, schemeField.b);
					}
					break;
				case 7:
					if (schemeField.b == 11) {
						// Field 7 is read with A() rather than z(), though it shares type code 11
						// with fields 1 to 3, 8 and 9.
						recordStruct.g = iprot.A();
						recordStruct.g(true);
					} else {
						dg.a(iprot, schemeField.b);
					}
					break;
				case 8:
					if (schemeField.b == 11) {
						recordStruct.h = iprot.z();
						recordStruct.h(true);
					} else {
						dg.a(iprot, schemeField.b);
					}
					break;
				case 9:
					if (schemeField.b == 11) {
						recordStruct.i = iprot.z();
						recordStruct.i(true);
					} else {
						dg.a(iprot, schemeField.b);
					}
					break;
				case 10:
					if (schemeField.b == 8) {
						recordStruct.j = iprot.w();
						recordStruct.j(true);
					} else {
						dg.a(iprot, schemeField.b);
					}
					break;
				// Unknown ids are skipped, so data carrying extra fields still reads.
				default:
					dg.a(iprot, schemeField.b);
					break;
			}
			// m() runs after every field, including skipped ones.
			iprot.m();
		}
		iprot.k();

		// These three presence checks run only after the whole struct has been read; each failure
		// throws de, naming the missing field.
		if (!recordStruct.n()) {
			throw new de("Required field 'serial_num' was not found in serialized data! Struct: " + toString());
		}
		if (!recordStruct.r()) {
			throw new de("Required field 'ts_secs' was not found in serialized data! Struct: " + toString());
		}
		if (!recordStruct.u()) {
			throw new de("Required field 'length' was not found in serialized data! Struct: " + toString());
		}
		// I() runs last here, and write runs the same call before any output.
		recordStruct.I();
	}

	/**
	 * 向数据协议写入结构体。
	 */
	public void write(dd oprot, bo recordStruct) throws ck {
		recordStruct.I();

		oprot.a(bo.J());
		if (recordStruct.a != null) {
			oprot.a(bo.K());
			oprot.a(recordStruct.a);
			oprot.c();
		}
		if (recordStruct.b != null) {
			oprot.a(bo.L());
			oprot.a(recordStruct.b);
			oprot.c();
		}
		if (recordStruct.c != null) {
			oprot.a(bo.M());
			oprot.a(recordStruct.c);
			oprot.c();
		}
		// d, e and f are written every time, with no null check or presence test.
		oprot.a(bo.N());
		oprot.a(recordStruct.d);
		oprot.c();
		oprot.a(bo.O());
		oprot.a(recordStruct.e);
		oprot.c();
		oprot.a(bo.P());
		oprot.a(recordStruct.f);
		oprot.c();
		// g, h and i, like a to c, are left out when null.
		if (recordStruct.g != null) {
			oprot.a(bo.Q());
			oprot.a(recordStruct.g);
			oprot.c();
		}
		if (recordStruct.h != null) {
			oprot.a(bo.R());
			oprot.a(recordStruct.h);
			oprot.c();
		}
		if (recordStruct.i != null) {
			oprot.a(bo.S());
			oprot.a(recordStruct.i);
			oprot.c();
		}
		// j is the only field gated by a presence test rather than a null check.
		if (recordStruct.H()) {
			oprot.a(bo.T());
			oprot.a(recordStruct.j);
			oprot.c();
		}
		oprot.d();
		oprot.b();
	}

}

/*
 * Reads and writes a bm struct field by field, using headers from bm's descriptors. Fields 1 and 3
 * are read with z() under type code 11 and field 2 with x() under type code 10. The ce overrides
 * cast to bm.
 */
package unnamed;

import com.umeng.analytics.pro.bm;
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
public class TsRecordScheme extends dn {

	/**
	 * 创建对象。
	 */
	TsRecordScheme() {
	}

	@Override
	public void a(dd oprot, ce struct) throws ck {
		write(oprot, (bm) struct);
	}

	@Override
	public void b(dd iprot, ce struct) throws ck {
		read(iprot, (bm) struct);
	}

	/**
	 * 从数据输入协议读入结构体。
	 */
	public void read (dd iprot, bm recordStruct) throws ck{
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
					if (schemeField.b == 11) {
						recordStruct.a = iprot.z();
						recordStruct.a(true);
					} else {
						dg.a(iprot, schemeField.b);
					}
					break;
				case 2:
					if (schemeField.b == 10) {
						recordStruct.b = iprot.x();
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
				default:
					// Unknown ids or unexpected types are skipped with dg.a so the stream stays
					// aligned.
					dg.a(iprot, schemeField.b);
					break;
			}
			iprot.m();
		}
		iprot.k();

		// This check runs after the full struct has been read; failing it throws de.
		if (!recordStruct.h()) {
			throw new de("Required field 'ts' was not found in serialized data! Struct: " + toString());
		}
		// l() runs last here, and write runs the same call before any output.
		recordStruct.l();
	}

	/**
	 * 向数据协议写入结构体。
	 */
	public void write (dd oprot, bm recordStruct) throws ck{
		recordStruct.l();

		oprot.a(bm.m());
		if (recordStruct.a != null) {
			// a needs both a non-null value and e() to hold, while c below needs only a non-null
			// value.
			if (recordStruct.e()) {
				oprot.a(bm.n());
				oprot.a(recordStruct.a);
				oprot.c();
			}
		}
		// b is written every time.
		oprot.a(bm.o());
		oprot.a(recordStruct.b);
		oprot.c();
		if (recordStruct.c != null) {
			oprot.a(bm.q());
			oprot.a(recordStruct.c);
			oprot.c();
		}
		oprot.d();
		oprot.b();
	}

}

/*
 * Creates a fresh SerialRecordTupleScheme for each b() call; the public constructor ignores its
 * SerialRecordAccess argument and runs the private one.
 */
package unnamed;

import com.umeng.analytics.pro.dl;
import com.umeng.analytics.pro.dm;

/**
 * 
 * 此类用来处理结构体方案的创建。
 * 
 */
public class SerialRecordTupleSchemeFactory implements dm{

	private SerialRecordTupleSchemeFactory() {
	}

	public SerialRecordTupleSchemeFactory(SerialRecordAccess access) {
		this();
	}

	/**
	 * 获取结构体方案。
	 */
	@Override
	public dl b() {
		return createSerialRecordTupleScheme();
	}

	/**
	 * 创建结构体方案。
	 */
	public SerialRecordTupleScheme createSerialRecordTupleScheme(){
		return new SerialRecordTupleScheme();
	}
}

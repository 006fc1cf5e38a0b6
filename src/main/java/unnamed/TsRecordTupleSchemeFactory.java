/*
 * Creates a fresh TsRecordTupleScheme for each b() call; the public constructor ignores its
 * TsRecordAccess argument and runs the private one.
 */
package unnamed;

import com.umeng.analytics.pro.dl;
import com.umeng.analytics.pro.dm;

/**
 * 
 * 此类用来处理结构体方案的创建。
 * 
 */
public class TsRecordTupleSchemeFactory implements dm{

	private TsRecordTupleSchemeFactory() {
	}

	public TsRecordTupleSchemeFactory(TsRecordAccess access) {
		this();
	}

	/**
	 * 获取结构体方案。
	 */
	@Override
	public dl b() {
		return createTsRecordTupleScheme();
	}

	/**
	 * 创建结构体方案。
	 */
	public TsRecordTupleScheme createTsRecordTupleScheme(){
		return new TsRecordTupleScheme();
	}
}

/*
 * Creates a fresh TsRecordScheme for each b() call; the public constructor ignores its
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
public class TsRecordSchemeFactory implements dm{

	private TsRecordSchemeFactory() {
	}

	public TsRecordSchemeFactory(TsRecordAccess access) {
		this();
	}

	/**
	 * 获取结构体方案。
	 */
	@Override
	public dl b() {
		return createTsRecordScheme();
	}

	/**
	 * 创建结构体方案。
	 */
	public TsRecordScheme createTsRecordScheme(){
		return new TsRecordScheme();
	}
}

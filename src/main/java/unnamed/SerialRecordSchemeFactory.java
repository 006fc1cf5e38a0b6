package unnamed;

import com.umeng.analytics.pro.dl;
import com.umeng.analytics.pro.dm;

/**
 * 
 * 此类用来处理结构体方案的创建。
 * 
 */
public class SerialRecordSchemeFactory implements dm{
	

	/**
	 * The private constructor is reached only through the public one below.
	 */
	private SerialRecordSchemeFactory() {
	}

	/**
	 * The SerialRecordAccess argument is ignored.
	 */
	public SerialRecordSchemeFactory(SerialRecordAccess access) {
		this();
	}

	/**
	 * 获取结构体方案。
	 */
	@Override
	public dl b() {
		return createSerialRecordScheme();
	}

	/**
	 * 创建结构体方案。
	 */
	public SerialRecordScheme createSerialRecordScheme(){
		return new SerialRecordScheme();
	}
}

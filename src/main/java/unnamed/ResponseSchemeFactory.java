/*
 * Creates a fresh ResponseScheme for each b() call; the public constructor ignores its
 * ResponseAccess argument and runs the private one.
 */
package unnamed;

import com.umeng.analytics.pro.dl;
import com.umeng.analytics.pro.dm;

/**
 * 
 * 此类用来处理结构体方案的创建。
 * 
 */
public class ResponseSchemeFactory implements dm{

	private ResponseSchemeFactory() {
	}

	public ResponseSchemeFactory(ResponseAccess access) {
		this();
	}

	/**
	 * 获取结构体方案。
	 */
	@Override
	public dl b() {
		return createResponseScheme();
	}

	/**
	 * 创建结构体方案。
	 */
	public ResponseScheme createResponseScheme(){
		return new ResponseScheme();
	}
}

/*
 * Creates a fresh ResponseTupleScheme for each b() call; the public constructor ignores its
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
public class ResponseTupleSchemeFactory implements dm{

	private ResponseTupleSchemeFactory() {
	}

	public ResponseTupleSchemeFactory(ResponseAccess access) {
		this();
	}

	/**
	 * 获取结构体方案。
	 */
	@Override
	public dl b() {
		return createResponseTupleScheme();
	}

	/**
	 * 创建结构体方案。
	 */
	public ResponseTupleScheme createResponseTupleScheme(){
		return new ResponseTupleScheme();
	}
}

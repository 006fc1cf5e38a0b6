/*
 * Hands out a new MapEnvelopeScheme on each b() call; the public constructor ignores its access
 * argument.
 */
package unnamed;

import com.umeng.analytics.pro.dl;
import com.umeng.analytics.pro.dm;

public class MapEnvelopeSchemeFactory implements dm {

	private MapEnvelopeSchemeFactory() {
	}

	public MapEnvelopeSchemeFactory(MapEnvelopeAccess access) {
		this();
	}

	/**
	 * 获取封装方案。
	 */
	@Override
	public dl b() {
		return createMapEnvelopeScheme();
	}

	/**
	 * 创建封装方案。
	 */
	public MapEnvelopeScheme createMapEnvelopeScheme(){
		return new MapEnvelopeScheme();
	}
}

/*
 * Supplies a new ConfigStandardScheme through the dm factory interface, so each b() call returns a
 * fresh instance.
 */
package unnamed;

public class HeaderSchemeFactory implements com.umeng.analytics.pro.dm {

	private HeaderSchemeFactory() {
	}

	public HeaderSchemeFactory(MapEnvelopeAccess access) {
		// The MapEnvelopeAccess argument is ignored.
		this();
	}
	
	/**
	 * 获取头部构建方案。
	 */
	@Override
	public com.umeng.analytics.pro.dl b (){
		return createHeaderScheme();
	}

	/**
	 * 创建头部构建方案。
	 */
	public ConfigStandardScheme createHeaderScheme(){
		return new ConfigStandardScheme();
	}
}

/*
 * Bitmap cache policy that sizes a bitmap as row bytes times height, ignores cache notifications,
 * and reports every bitmap as not cacheable.
 */
package unnamed;

import android.graphics.Bitmap;

public class DefaultBitmapSizer implements BitmapCacheListener {
	@Override
	public int sizeOf(Bitmap b) {
		return b.getRowBytes() * b.getHeight();
	}

	@Override
	public void onCached(Bitmap value, boolean fromDiskCache) {
	}

	@Override
	public boolean isCacheable(Bitmap value) {
		return false;
	}
}

/*
 * Measures a bitmap for BitmapProcessor by handing it to BitmapSizeUtil.getBitmapSize and
 * returning that result.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapSizeCalculator extends BitmapProcessor {

	@Override
	public int measure(Bitmap bitmap) {
		return BitmapSizeUtil.getBitmapSize(bitmap);
	}

}

/*
 * Implements BitmapBase by passing both the check and the processing step straight to BitmapUtil's
 * static methods.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapProcessor extends BitmapBase {

	@Override
	public boolean checkBitmap(Bitmap bitmap) {
		return BitmapUtil.checkBitmap(bitmap);
	}

	@Override
	public void processBitmap(Bitmap bitmap, boolean blur) {
		BitmapUtil.processBitmap(bitmap, blur);
	}

}

// Stands in for support-v4's BitmapCompatKitKat: the bytes allocated for a bitmap (API 19+).
package unnamed;

import android.graphics.Bitmap;

class BitmapSizeUtil {

    public static int getBitmapSize(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }
}

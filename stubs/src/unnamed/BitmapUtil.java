// Stands in for support-v4's BitmapCompatJellybeanMR2: the bitmap's mipmap hint (API 18+).
package unnamed;

import android.graphics.Bitmap;

class BitmapUtil {

    public static boolean checkBitmap(Bitmap bitmap) {
        return bitmap.hasMipMap();
    }

    public static void processBitmap(Bitmap bitmap, boolean hasMipMap) {
        bitmap.setHasMipMap(hasMipMap);
    }
}

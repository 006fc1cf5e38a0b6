/*
 * Returns a bitmap's size in bytes as reported by Bitmap.getByteCount.
 */
package unnamed;

import android.graphics.Bitmap;

class BitmapUtils {
    /**
     * 获取bitmap的字节数
     */
    static int getBitmapByteCount(Bitmap bitmap) {
        return bitmap.getByteCount();
    }
}

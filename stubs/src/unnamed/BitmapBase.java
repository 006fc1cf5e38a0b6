// Stands in for support-v4's BitmapCompat.BaseBitmapImpl (absent from 19.1.0): before API 18 a
// bitmap has no mipmap hint, and its size is its row bytes times its height.
package unnamed;

import android.graphics.Bitmap;

public class BitmapBase {

    public boolean checkBitmap(Bitmap bitmap) {
        return false;
    }

    public void processBitmap(Bitmap bitmap, boolean hasMipMap) {
    }

    public int measure(Bitmap bitmap) {
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}

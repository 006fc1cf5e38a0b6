// Stands in for the bitmap listener of an image cache library: how much a bitmap weighs in the
// cache, whether it may be kept, and the news that it was cached.
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCacheListener {
    int sizeOf(Bitmap bitmap);

    void onCached(Bitmap value, boolean fromDiskCache);

    boolean isCacheable(Bitmap value);
}

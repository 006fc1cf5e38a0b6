/*
 * Loads one thumbnail off the main thread and stores it in the shared BitmapCache under its key.
 * It then posts the result to the cache's handler so the callback runs on that handler's thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import dy.album.BitmapCache;
import dy.album.BitmapCache.ImageCallback;
import dy.album.ChoosePicActivity;

public class ThumbLoadThread extends Thread {
	
	final BitmapCache cache;
	
    final boolean fromFile;
    final String path;
    final String url;
    final String cacheKey;
    final BitmapCache.ImageCallback callback;
    final ImageView imageView;
    Bitmap bitmap = null;
	
	public ThumbLoadThread(BitmapCache cache, boolean fromFile, String path, String url,
			String cacheKey, BitmapCache.ImageCallback callback, ImageView imageView) {
		this.cache = cache;
		this.fromFile = fromFile;
		this.path = path;
		this.url = url;
		this.cacheKey = cacheKey;
		this.callback = callback;
		this.imageView = imageView;
	}
	
	@Override
	public void run() {
		try {
			// With fromFile set, the file at path is decoded first and the url is used only when
			// that decode returns null; without it, the url is used directly.
			if (fromFile) {
				bitmap = BitmapFactory.decodeFile(path);
				if (bitmap == null) {
					bitmap = cache.revitionImageSize(url);
				}
				
			}else {
				bitmap = cache.revitionImageSize(url);
			}
		} catch (Exception e) {
			bitmap = null;
		}
		
		// Failures and exceptions fall back to the shared ChoosePicActivity.bimap bitmap before
		// caching.
		if (bitmap == null) {
			bitmap = ChoosePicActivity.bimap;
		}
		Log.e(cache.TAG,"-------thumb------"+bitmap);
		cache.put(cacheKey, bitmap);
		// The bitmap field is set before posting, so the runnable reads its final value.
		if (callback != null) {
			cache.handler.post(new ThumbCallbackRunnable(this));
		}
	}
	
}

/*
 * Receives bitmaps from BitmapCache and puts each into its image view only when the first extra
 * parameter, the requested URL, equals the view's tag. This keeps a late reply from overwriting a
 * view that has since been reused for another URL. A mismatch, a null view or a null bitmap is
 * logged under the activity's TAG.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import dy.album.BitmapCache;
import dy.job.PostTopicActivity;

public class ImageLoadCallback implements BitmapCache.ImageCallback{
	
	final PostTopicActivity activity;
	
	public ImageLoadCallback(PostTopicActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void imageLoad(ImageView imageView, Bitmap bitmap, Object... params) {
		if (imageView != null && bitmap != null) {
			// Expects at least one extra parameter, and it must be a String; the cast and the
			// index depend on that.
			String url = (String) params[0];
			if (url != null && url.equals(imageView.getTag())){// 避免不同步（因为返回有延迟）
				imageView.setImageBitmap(bitmap);
			} else {
				Log.e(activity.TAG, "callback, bmp not match");
			}

		} else {
			Log.e(activity.TAG, "callback, bmp null");
		}
	}


}

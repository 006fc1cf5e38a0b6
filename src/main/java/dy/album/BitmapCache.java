package dy.album;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import unnamed.ThumbLoadThread;

/** Thumbnails of local pictures, read off the main thread once and kept by path. */
public class BitmapCache {

    public final String TAG = "BitmapCache";
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Bitmap> cache = Collections.synchronizedMap(new HashMap<String, Bitmap>());

    public interface ImageCallback {
        void imageLoad(ImageView imageView, Bitmap bitmap, Object... params);
    }

    public void put(String path, Bitmap bitmap) {
        if (!TextUtils.isEmpty(path) && bitmap != null) {
            cache.put(path, bitmap);
        }
    }

    /** Shows the thumbnail (or the picture at sourcePath) through the callback, with sourcePath as its param. */
    public void displayBmp(ImageView imageView, String thumbPath, String sourcePath, ImageCallback callback) {
        boolean fromThumb = !TextUtils.isEmpty(thumbPath);
        String key = fromThumb ? thumbPath : sourcePath;
        Bitmap cached = cache.get(key);
        if (cached != null) {
            callback.imageLoad(imageView, cached, sourcePath);
            return;
        }
        imageView.setImageBitmap(null);
        new ThumbLoadThread(this, fromThumb, thumbPath, sourcePath, key, callback, imageView).start();
    }

    /** Reads the picture halved until it is at most 256 pixels a side. */
    public Bitmap revitionImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int scale = 1;
        while (options.outWidth / scale > 256 || options.outHeight / scale > 256) {
            scale *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(path, options);
    }
}

/*
 * Downloads a picture or takes a given bitmap, shrinks it by a whole-number factor and replaces
 * each pixel with the plain average of the square of pixels around it, giving a blurred copy.
 * GetUrlBitmap decodes the download and passes it to toBlur. A failure to connect, read or decode
 * gives null rather than an exception. The blur works on a new mutable ARGB copy, so the caller's
 * bitmap is not changed.
 */
package dy.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Blurred backgrounds: the picture is shrunk by the given factor, then box-blurred. */
public class FastBlurUtil {

    /** Fetches the picture at the address and blurs it; null when it cannot be fetched. */
    public static Bitmap GetUrlBitmap(String url, int scaleRatio) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            try (InputStream in = conn.getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // decodeStream gives null for data that is not a picture, and that case skips the
                // blur.
                return bitmap == null ? null : toBlur(bitmap, scaleRatio);
            } finally {
                // Runs after the stream has been closed, and drops the connection whether decoding
                // succeeded or threw.
                conn.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap toBlur(Bitmap source, int scaleRatio) {
        // A factor of zero or less counts as 1, and each side keeps at least one pixel: a 100x50
        // picture with factor 8 becomes 12x6.
        int w = Math.max(1, source.getWidth() / Math.max(1, scaleRatio));
        int h = Math.max(1, source.getHeight() / Math.max(1, scaleRatio));
        // Unfiltered scaling, then a mutable ARGB_8888 copy, so the pixels read as 32-bit ARGB and
        // setPixels is allowed.
        Bitmap bitmap = Bitmap.createScaledBitmap(source, w, h, false).copy(Bitmap.Config.ARGB_8888, true);
        int[] in = new int[w * h];
        // Reading from in and writing to out keeps every average computed from unblurred pixels.
        int[] out = new int[w * h];
        bitmap.getPixels(in, 0, w, 0, 0, w, h);
        // A radius of 8 gives a window of up to 17x17, so 289 pixels are read for each output
        // pixel.
        int r = 8;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the borders, so n counts only pixels inside the
                // picture: a corner pixel averages 9x9, 81 pixels.
                for (int yy = Math.max(0, y - r); yy <= Math.min(h - 1, y + r); yy++) {
                    for (int xx = Math.max(0, x - r); xx <= Math.min(w - 1, x + r); xx++) {
                        int p = in[yy * w + xx];
                        // The unsigned shift keeps alpha in 0-255, where >> would carry the sign
                        // bit.
                        a += p >>> 24;
                        red += (p >> 16) & 0xff;
                        g += (p >> 8) & 0xff;
                        b += p & 0xff;
                        n++;
                    }
                }
                // Integer division rounds each channel's average down.
                out[y * w + x] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        bitmap.setPixels(out, 0, w, 0, 0, w, h);
        return bitmap;
    }
}

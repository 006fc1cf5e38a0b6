/*
 * Downloads one URL per call on a new thread and skips a URL that is already in progress. It
 * reports start, progress, finish or cancel to the listener from that thread, so listeners must
 * switch to the UI thread themselves.
 */
package dy.download;

import android.content.Context;

import dy.controller.CommonController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads a URL into a file on a background thread, telling the listener how far it got. */
public class DownloadUtils {

    public interface DownloadListener {
        void onStart(int total);

        void onProgress(int progress, float percent);

        void onFinish();

        void onCancel();
    }

    public static void start(Context context, final File file, final String url, final DownloadListener listener) {
        final String target = CommonController.resolveUrl(context, url);
        // The in-progress check uses the caller's url rather than the resolved target, so the same
        // URL under two api_base settings counts once.
        if (!DownloadManager.add(url)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
                    // This is -1 when the server sends no length, and it is passed to onStart
                    // unchanged.
                    int total = connection.getContentLength();
                    listener.onStart(total);
                    file.getParentFile().mkdirs();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int done = 0;
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            // The percent is 0 while the total is unknown. With a total of 200000
                            // and 50000 bytes written, it is 25.0.
                            listener.onProgress(done, total > 0 ? done * 100f / total : 0);
                        }
                    }
                    listener.onFinish();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Removed on failure so the same URL can be started again.
                    DownloadManager.remove(url);
                    listener.onCancel();
                }
            }
        }).start();
    }
}

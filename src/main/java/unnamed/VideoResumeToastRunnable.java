/*
 * Shows a short toast with the fixed text VIDEO_RESUME, using the application context, posted to
 * the UI thread by the video listener.
 */
package unnamed;

import android.widget.Toast;

class VideoResumeToastRunnable implements Runnable {
    final VideoCallStateListener listener;

    VideoResumeToastRunnable(VideoCallStateListener listener) {
        this.listener = listener;
    }

    public void run() {
        Toast.makeText(listener.activity.getApplicationContext(), "VIDEO_RESUME", Toast.LENGTH_SHORT).show();
    }
}

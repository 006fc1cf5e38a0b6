/*
 * Shows a short toast with the fixed text VIDEO_PAUSE, using the application context, posted to
 * the UI thread by the video listener.
 */
package unnamed;

import android.widget.Toast;

class VideoPauseToastRunnable implements Runnable {
    final VideoCallStateListener listener;

    VideoPauseToastRunnable(VideoCallStateListener listener) {
        this.listener = listener;
    }

    public void run() {
        Toast.makeText(listener.activity.getApplicationContext(), "VIDEO_PAUSE", Toast.LENGTH_SHORT).show();
    }
}

/*
 * Sets the activity's call state text to Are_connected_to_each_other when the video listener
 * reports CONNECTING, posted to the UI thread.
 */
package unnamed;

import dy.huanxin.ui.VideoCallActivityBackUp;

class VideoConnectingRunnable implements Runnable {
    final VideoCallStateListener listener;

    VideoConnectingRunnable(VideoCallStateListener listener) {
        this.listener = listener;
    }

    public void run() {
        VideoCallActivityBackUp.getCallStateView(listener.activity).setText(R.string.Are_connected_to_each_other);
    }
}

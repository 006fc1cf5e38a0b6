/*
 * Sets the activity's call state text to In_the_call when the video listener reports CONNECTED, on
 * the UI thread.
 */
package unnamed;

import dy.huanxin.ui.VideoCallActivityBackUp;

class VideoConnectedRunnable implements Runnable {
    final VideoCallStateListener listener;

    VideoConnectedRunnable(VideoCallStateListener listener) {
        this.listener = listener;
    }

    public void run() {
        VideoCallActivityBackUp.getCallStateView(listener.activity).setText(R.string.In_the_call);
    }
}

/*
 * Hides the network status view when the video listener reports NETWORK_NORMAL; INVISIBLE keeps
 * the view's layout space, so nothing shifts.
 */
package unnamed;

import android.view.View;

import dy.huanxin.ui.VideoCallActivityBackUp;

class VideoNetworkNormalRunnable implements Runnable {
    final VideoCallStateListener listener;

    VideoNetworkNormalRunnable(VideoCallStateListener listener) {
        this.listener = listener;
    }

    public void run() {
        VideoCallActivityBackUp.getNetworkStatusView(listener.activity).setVisibility(View.INVISIBLE);
    }
}

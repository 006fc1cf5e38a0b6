/*
 * Shows the network status view when the video listener reports NETWORK_UNSTABLE, choosing its
 * text from the CallError passed through the listener.
 */
package unnamed;

import android.view.View;

import com.hyphenate.chat.EMCallStateChangeListener.CallError;

import dy.huanxin.ui.VideoCallActivityBackUp;

class VideoNetworkUnstableRunnable implements Runnable {
    final VideoCallStateListener listener;
    final CallError error;

    VideoNetworkUnstableRunnable(VideoCallStateListener listener, CallError error) {
        this.listener = listener;
        this.error = error;
    }

    public void run() {
        VideoCallActivityBackUp.getNetworkStatusView(listener.activity).setVisibility(View.VISIBLE);
        // ERROR_NO_DATA gets the no_call_data text; every other error, null included, falls to
        // network_unstable.
        if (error == CallError.ERROR_NO_DATA) {
            VideoCallActivityBackUp.getNetworkStatusView(listener.activity).setText(R.string.no_call_data);
        } else {
            VideoCallActivityBackUp.getNetworkStatusView(listener.activity).setText(R.string.network_unstable);
        }
    }
}

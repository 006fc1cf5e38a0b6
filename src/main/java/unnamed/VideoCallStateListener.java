/*
 * Receives call state changes from the Hyphenate call manager for a video call and maps each state
 * to a small Runnable posted with runOnUiThread, since those runnables touch the activity's views.
 * Each runnable gets this listener and, through it, the shared activity. The network-unstable and
 * disconnected runnables also receive the CallError. States without a case fall to default and are
 * ignored.
 */
package unnamed;

import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMCallStateChangeListener.CallError;
import com.hyphenate.chat.EMCallStateChangeListener.CallState;

import dy.huanxin.ui.VideoCallActivityBackUp;

public class VideoCallStateListener implements EMCallStateChangeListener {
    final VideoCallActivityBackUp activity;

    public VideoCallStateListener(VideoCallActivityBackUp activity) {
        this.activity = activity;
    }

    @Override
    public void onCallStateChanged(CallState callState, CallError error) {

        switch (callState) {

            case CONNECTING: // 正在连接对方
                activity.runOnUiThread(new VideoConnectingRunnable(this));
                break;
            case CONNECTED: // 双方已经建立连接
                activity.runOnUiThread(new VideoConnectedRunnable(this));
                break;

            case ACCEPTED: // 电话接通成功
                // Cancels the activity's pending timeoutRunnable on its handler directly on the
                // callback thread, so the timeout cannot fire once the call is answered.
                activity.handler.removeCallbacks(activity.timeoutRunnable);
                activity.runOnUiThread(new VideoAcceptedRunnable(this));
                break;
            case NETWORK_UNSTABLE: // 网络不稳定
                activity.runOnUiThread(new VideoNetworkUnstableRunnable(this,error));
                break;
            case NETWORK_NORMAL: // 网络恢复正常
                activity.runOnUiThread(new VideoNetworkNormalRunnable(this));
                break;
            case VIDEO_PAUSE:
                activity.runOnUiThread(new VideoPauseToastRunnable(this));
                break;
            case VIDEO_RESUME:
                activity.runOnUiThread(new VideoResumeToastRunnable(this));
                break;
            case VOICE_PAUSE:
                activity.runOnUiThread(new VideoVoicePauseToastRunnable(this));
                break;
            case VOICE_RESUME:
                activity.runOnUiThread(new VideoVoiceResumeToastRunnable(this));
                break;
            case DISCONNECTED: // 电话断了
                // Same timeout cancellation, done before the UI work is posted.
                activity.handler.removeCallbacks(activity.timeoutRunnable);
                activity.runOnUiThread(new VideoDisconnectedRunnable(this,error));
                break;

            default:
                break;
        }
    }
}

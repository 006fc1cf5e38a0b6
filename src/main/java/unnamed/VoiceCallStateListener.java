/*
 * Receives call state changes from the Hyphenate call manager for a voice call and logs each one
 * with EMLog under the EMCallManager tag. It then posts a matching Runnable with runOnUiThread,
 * since those runnables touch the activity's views. Each runnable reaches the activity through
 * this listener, and the disconnected one also gets the CallError. States without a case, such as
 * the video ones, are ignored.
 */
package unnamed;

import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMCallStateChangeListener.CallError;
import com.hyphenate.chat.EMCallStateChangeListener.CallState;
import com.hyphenate.util.EMLog;

import dy.huanxin.ui.VoiceCallActivity;

public class VoiceCallStateListener implements EMCallStateChangeListener {

    final VoiceCallActivity activity;

    public VoiceCallStateListener(VoiceCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallStateChanged(CallState callState, CallError error) {
        EMLog.d("EMCallManager", "onCallStateChanged:" + callState);

        switch (callState) {
            case CONNECTING: // 正在呼叫对方
                activity.runOnUiThread(new VoiceConnectingRunnable(this));
                break;
            case CONNECTED: // 正在等待对方接受呼叫申请（对方申请与你进行通话）
                activity.runOnUiThread(new VoiceWaitingAnswerRunnable(this));
                break;
            case ACCEPTED: // 通话已接通
                // Cancels the pending timeoutRunnable on the activity's handler from the callback
                // thread before posting, so the timeout cannot fire after the call is answered.
                activity.handler.removeCallbacks(activity.timeoutRunnable);
                activity.runOnUiThread(new VoiceAcceptedRunnable(this));
                break;

            case NETWORK_UNSTABLE: // 网络不稳定
                activity.runOnUiThread(new VoiceNetworkUnstableRunnable(this));
                break;
            case NETWORK_NORMAL: // 网络正常
                activity.runOnUiThread(new VoiceNetworkNormalRunnable(this));
                break;
            case VOICE_PAUSE:
                activity.runOnUiThread(new VoicePauseToastRunnable(this));
                break;
            case VOICE_RESUME:
                activity.runOnUiThread(new VoiceResumeToastRunnable(this));
                break;
            case DISCONNECTED: // 通话结束
                // Same timeout cancellation when the call ends.
                activity.handler.removeCallbacks(activity.timeoutRunnable);
                activity.runOnUiThread(new VoiceDisconnectedRunnable(this,error));
                break;

            default:
                break;
        }
    }
}

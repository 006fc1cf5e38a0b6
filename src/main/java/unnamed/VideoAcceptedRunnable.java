/*
 * Runs on the UI thread when the video call state listener reports ACCEPTED, reaching the activity
 * through the listener's field. It stops the sound on the activity's soundPool and turns the
 * speaker on. It labels the link as direct_call or relay_call from the SDK's isDirectCall,
 * restarts the call timer and records the call as NORMAL.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;

import dy.huanxin.ui.VideoCallActivityBackUp;

class VideoAcceptedRunnable implements Runnable {
    final VideoCallStateListener listener;

    VideoAcceptedRunnable(VideoCallStateListener listener) {
        this.listener = listener;
    }

    public void run() {
        // 设置通话标志为接通
        try {
            // Any exception while stopping the sound stream is swallowed so the remaining accept
            // steps still run.
            if(listener.activity.soundPool != null) {
                listener.activity.soundPool.stop(listener.activity.streamID);
            }
        }catch (Exception e){}
        listener.activity.openSpeakerOn();
        ((TextView) listener.activity.findViewById(R.id.tv_is_p2p)).setText(EMClient.getInstance().callManager().isDirectCall()?
                R.string.direct_call : R.string.relay_call);
        VideoCallActivityBackUp.getMuteImage(listener.activity).setImageResource(R.drawable.em_icon_mute_normal);
        VideoCallActivityBackUp.setMuteState(listener.activity, true);
        VideoCallActivityBackUp.setHandsfreeState(listener.activity, true);
        VideoCallActivityBackUp.getChronometer(listener.activity).setVisibility(View.VISIBLE);
        // Chronometer counts from its base in elapsedRealtime, so setting the base to now makes
        // the display start at 00:00.
        VideoCallActivityBackUp.getChronometer(listener.activity).setBase(SystemClock.elapsedRealtime());
        VideoCallActivityBackUp.getChronometer(listener.activity).start();
        VideoCallActivityBackUp.getWaitingView(listener.activity).setVisibility(View.INVISIBLE);
        VideoCallActivityBackUp.getCallStateView(listener.activity).setText(R.string.ring);
        listener.activity.callingState = CallingState.NORMAL;
    }
}

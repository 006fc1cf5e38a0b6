/*
 * Runs on the UI thread when the voice call state listener reports ACCEPTED. It stops the sound on
 * the activity's soundPool and calls closeSpeakerOn unless the speaker flag is on, so an earlier
 * switch to speaker is kept. It then starts the call timer, shows layout_answer and marks the call
 * NORMAL.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

import dy.huanxin.ui.VoiceCallActivity;

    class VoiceAcceptedRunnable implements Runnable {
        final VoiceCallStateListener listener;

        VoiceAcceptedRunnable(VoiceCallStateListener listener) {
            this.listener = listener;
        }

        public void run() {
            // Failures while stopping the stream are ignored so the timer and views still update.
            try {
                if(listener.activity.soundPool != null) {
                    listener.activity.soundPool.stop(listener.activity.streamID);
                }
            } catch (Exception e1) {
            }
            if (!VoiceCallActivity.isSpeakerOn(listener.activity)) {
                // default close speaker
                listener.activity.closeSpeakerOn();
            }

            // Setting the base to elapsedRealtime makes the timer show 00:00 at the moment of
            // acceptance.
            VoiceCallActivity.getChronometer(listener.activity).setBase(SystemClock.elapsedRealtime());
            // duration start
            VoiceCallActivity.getChronometer(listener.activity).start();

            listener.activity.findViewById(R.id.layout_answer).setVisibility(View.VISIBLE);
            VoiceCallActivity.getCallStateView(listener.activity).setText("通话中");
            VoiceCallActivity.getCallStateView(listener.activity).setVisibility(View.INVISIBLE);
            listener.activity.callingState = CallingState.NORMAL;
        }
    }

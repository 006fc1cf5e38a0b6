package unnamed;

import com.hyphenate.chat.EMCallStateChangeListener.CallError;

import dy.huanxin.ui.VoiceCallActivity;

    /**
     * Runs when the voice call ends: stops timing, shows why it ended, and a moment later saves
     * the call record and closes the screen.
     */
    class VoiceDisconnectedRunnable implements Runnable {
        final VoiceCallStateListener listener;
        final CallError error;

        VoiceDisconnectedRunnable(VoiceCallStateListener listener, CallError error) {
            this.listener = listener;
            this.error = error;
        }

        public void run() {
            VoiceCallActivity activity = listener.activity;
            VoiceCallActivity.getChronometer(activity).stop();
            int text;
            if (error == CallError.REJECTED) {
                activity.callingState = CallingState.BEREFUESD;
                text = R.string.Refused;
            } else if (error == CallError.ERROR_UNAVAILABLE) {
                activity.callingState = CallingState.OFFLINE;
                text = R.string.The_other_is_not_online;
            } else if (error == CallError.ERROR_BUSY) {
                activity.callingState = CallingState.BUSY;
                text = R.string.The_other_is_on_the_phone_please;
            } else if (error == CallError.ERROR_NORESPONSE) {
                activity.callingState = CallingState.NORESPONSE;
                text = R.string.The_other_party_did_not_answer_new;
            } else if (activity.callingState == CallingState.NORMAL) {
                text = R.string.hang_up;
            } else {
                activity.callingState = CallingState.CANCED;
                text = R.string.Has_been_cancelled;
            }
            VoiceCallActivity.getCallStateView(activity).setText(text);
            VoiceCallActivity.getCallStateView(activity).setVisibility(android.view.View.VISIBLE);
            activity.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.activity.saveCallRecord();
                    listener.activity.finish();
                }
            }, 200);
        }
    }

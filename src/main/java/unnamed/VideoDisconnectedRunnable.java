/*
 * Handles the end of a video call on the UI thread. It stops the call timer and keeps its shown
 * text as the call duration. It then picks a state message and, in most cases, a callingState
 * value from the CallError and the activity's flags. Every path ends by scheduling
 * VideoFinishRunnable on the activity's UI handler.
 */
package unnamed;

import com.hyphenate.chat.EMCallStateChangeListener.CallError;

import dy.huanxin.ui.VideoCallActivityBackUp;

class VideoDisconnectedRunnable implements Runnable {
    final VideoCallStateListener listener;
    final CallError error;

    VideoDisconnectedRunnable(VideoCallStateListener listener, CallError error) {
        this.listener = listener;
        this.error = error;
    }

    private void scheduleFinish() {
        // postDelayed takes milliseconds, so the finish step runs 200 ms after the message is
        // shown, on that handler's thread.
        VideoCallActivityBackUp.getUiHandler(listener.activity).postDelayed(new VideoFinishRunnable(this), 200);
    }

    public void run() {
        // The timer is stopped before its text is read, so callDruationText holds the final time,
        // such as 01:23 for an 83-second call.
        VideoCallActivityBackUp.getChronometer(listener.activity).stop();
        listener.activity.callDruationText = VideoCallActivityBackUp.getChronometer(listener.activity).getText()
                .toString();
        String st1 = listener.activity.getResources().getString(R.string.Refused);
        String st2 = listener.activity.getResources().getString(R.string.The_other_party_has_refused_to);
        String st3 = listener.activity.getResources().getString(R.string.The_other_is_not_online);
        String st4 = listener.activity.getResources().getString(R.string.The_other_is_on_the_phone_please);
        String st5 = listener.activity.getResources().getString(R.string.The_other_party_did_not_answer_new);
        String st6 = listener.activity.getResources().getString(R.string.hang_up);
        String st7 = listener.activity.getResources().getString(R.string.The_other_is_hang_up);
        String st8 = listener.activity.getResources().getString(R.string.did_not_answer);
        String st9 = listener.activity.getResources().getString(R.string.Has_been_cancelled);
        // Each specific error sets its own state and message; for example REJECTED gives
        // callingState BEREFUESD and the st1 text. ERROR_TRANSPORT changes only the text and
        // leaves callingState as it was.
        if (error == CallError.REJECTED) {
            listener.activity.callingState = CallingState.BEREFUESD;
            VideoCallActivityBackUp.getCallStateView(listener.activity).setText(st1);
        } else if (error == CallError.ERROR_TRANSPORT) {
            VideoCallActivityBackUp.getCallStateView(listener.activity).setText(st2);
        } else if (error == CallError.ERROR_UNAVAILABLE) {
            listener.activity.callingState = CallingState.OFFLINE;
            VideoCallActivityBackUp.getCallStateView(listener.activity).setText(st3);
        } else if (error == CallError.ERROR_BUSY) {
            listener.activity.callingState = CallingState.BUSY;
            VideoCallActivityBackUp.getCallStateView(listener.activity).setText(st4);
        } else if (error == CallError.ERROR_NORESPONSE) {
            listener.activity.callingState = CallingState.NORESPONSE;
            VideoCallActivityBackUp.getCallStateView(listener.activity).setText(st5);
        }else if(error == CallError.ERROR_LOCAL_SDK_VERSION_OUTDATED || error == CallError.ERROR_REMOTE_SDK_VERSION_OUTDATED) {
            listener.activity.callingState = CallingState.VERSION_NOT_SAME;
            VideoCallActivityBackUp.getCallStateView(listener.activity).setText(R.string.call_version_inconsistent);
        } else {
            // Any other error is resolved from the call's history. An answered call becomes NORMAL
            // and shows st7 only when this side did not hang up; otherwise the current text stays.
            if (VideoCallActivityBackUp.isAnswered(listener.activity)) {
                listener.activity.callingState = CallingState.NORMAL;
                if(!VideoCallActivityBackUp.isHangupByMe(listener.activity)){
                    VideoCallActivityBackUp.getCallStateView(listener.activity).setText(st7);
                }
            }else {
                // Unanswered calls split by direction. An incoming call becomes UNANSWERED with
                // st8. An outgoing call becomes CANCED with st9, unless callingState is already
                // NORMAL, in which case only st6 is shown.
                if (listener.activity.isInComingCall) {
                    listener.activity.callingState = CallingState.UNANSWERED;
                    VideoCallActivityBackUp.getCallStateView(listener.activity).setText(st8);
                } else {
                    if (listener.activity.callingState != CallingState.NORMAL) {
                        listener.activity.callingState = CallingState.CANCED;
                        VideoCallActivityBackUp.getCallStateView(listener.activity).setText(st9);
                    } else {
                        VideoCallActivityBackUp.getCallStateView(listener.activity).setText(st6);
                    }
                }
            }

        }
        scheduleFinish();
    }
}

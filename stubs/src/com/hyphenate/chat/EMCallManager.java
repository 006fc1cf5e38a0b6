// Stand-in for Hyphenate chat's com.hyphenate.chat.EMCallManager: no media; making, answering and
// ending a call, and pausing and resuming the voice, tell the registered call-state listeners the
// states they lead to (a made call connects at once and rings at the other side). A test rings
// this user with deliverIncomingCall, which sends the incoming call broadcast as the SDK does.
package com.hyphenate.chat;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

public class EMCallManager {
    private final List<EMCallStateChangeListener> listeners = new ArrayList<EMCallStateChangeListener>();

    public void addCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.add(listener);
    }

    public void removeCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.remove(listener);
    }

    public void makeVoiceCall(String username) {
        tell(EMCallStateChangeListener.CallState.CONNECTING, EMCallStateChangeListener.CallError.ERROR_NONE);
        tell(EMCallStateChangeListener.CallState.CONNECTED, EMCallStateChangeListener.CallError.ERROR_NONE);
    }

    public void makeVideoCall(String username) {
        makeVoiceCall(username);
    }

    public void answerCall() {
        tell(EMCallStateChangeListener.CallState.ACCEPTED, EMCallStateChangeListener.CallError.ERROR_NONE);
    }

    /** Refusing a ringing call ends it as refused. */
    public void rejectCall() {
        tell(EMCallStateChangeListener.CallState.DISCONNECTED, EMCallStateChangeListener.CallError.REJECTED);
    }

    public void endCall() {
        tell(EMCallStateChangeListener.CallState.DISCONNECTED, EMCallStateChangeListener.CallError.ERROR_NONE);
    }

    public void pauseVoiceTransfer() throws HyphenateException {
        tell(EMCallStateChangeListener.CallState.VOICE_PAUSE, EMCallStateChangeListener.CallError.ERROR_NONE);
    }

    public void resumeVoiceTransfer() throws HyphenateException {
        tell(EMCallStateChangeListener.CallState.VOICE_RESUME, EMCallStateChangeListener.CallError.ERROR_NONE);
    }

    public String getIncomingCallBroadcastAction() {
        return "com.hyphenate.action.incomingcall";
    }

    /** Test hook: the user calls this user ("voice" or "video"); the broadcast carries "from" and "type". */
    public void deliverIncomingCall(Context context, String from, String type) {
        context.sendBroadcast(new Intent(getIncomingCallBroadcastAction()).putExtra("from", from).putExtra("type", type));
    }

    /** Calls here never pass through a relay server. */
    public boolean isDirectCall() {
        return true;
    }

    private void tell(EMCallStateChangeListener.CallState state, EMCallStateChangeListener.CallError error) {
        for (EMCallStateChangeListener listener : new ArrayList<EMCallStateChangeListener>(listeners)) {
            listener.onCallStateChanged(state, error);
        }
    }
}

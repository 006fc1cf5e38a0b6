// Stand-in for Hyphenate chat's com.hyphenate.chat.EMCallManager: no media; each call step tells
// the registered call-state listeners the state it leads to.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

public class EMCallManager {
    private final List<EMCallStateChangeListener> listeners = new ArrayList<EMCallStateChangeListener>();
    private String peer;

    public void addCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.add(listener);
    }

    public void removeCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.remove(listener);
    }

    public void makeVoiceCall(String username) throws HyphenateException {
        startCall(username);
    }

    public void makeVideoCall(String username) throws HyphenateException {
        startCall(username);
    }

    private void startCall(String username) throws HyphenateException {
        if (peer != null) {
            throw new HyphenateException("a call with " + peer + " is in progress");
        }
        peer = username;
        tell(EMCallStateChangeListener.CallState.CONNECTING, EMCallStateChangeListener.CallError.ERROR_NONE);
        tell(EMCallStateChangeListener.CallState.CONNECTED, EMCallStateChangeListener.CallError.ERROR_NONE);
    }

    public void answerCall() throws HyphenateException {
        tell(EMCallStateChangeListener.CallState.ACCEPTED, EMCallStateChangeListener.CallError.ERROR_NONE);
    }

    public void endCall() {
        peer = null;
        tell(EMCallStateChangeListener.CallState.DISCONNECTED, EMCallStateChangeListener.CallError.ERROR_NONE);
    }

    public void pauseVoiceTransfer() throws HyphenateException {
        tell(EMCallStateChangeListener.CallState.VOICE_PAUSE, EMCallStateChangeListener.CallError.ERROR_NONE);
    }

    public void resumeVoiceTransfer() throws HyphenateException {
        tell(EMCallStateChangeListener.CallState.VOICE_RESUME, EMCallStateChangeListener.CallError.ERROR_NONE);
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

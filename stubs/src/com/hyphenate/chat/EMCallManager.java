// Stand-in for Hyphenate chat's com.hyphenate.chat.EMCallManager: no media; pausing and resuming
// the voice tells the registered call-state listeners the state it leads to.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

public class EMCallManager {
    private final List<EMCallStateChangeListener> listeners = new ArrayList<EMCallStateChangeListener>();

    public void addCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.add(listener);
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
